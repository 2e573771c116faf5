/*
 * Stores a property value as a string plus its type; both start null, are set only through the
 * setters, and are printed by toString.
 */
package com.ca.AzureLibrary;

public class CObjectPropertyValue {
	private String m_value;
	private CPropertyTYPE valueType;

	public String getValue() {
		return m_value;
	}

	public void setValue(String value) {
		this.m_value = value;
	}

	public CPropertyTYPE getValueType() {
		return valueType;
	}

	public void setValueType(CPropertyTYPE valueType) {
		this.valueType = valueType;
	}

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[m_value=").append(m_value).append(", valueType=").append(valueType).append("]");
		return strBuf.toString();
	}
}
