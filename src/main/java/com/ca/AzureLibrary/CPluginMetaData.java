/*
 * Names a property and holds its value object; the no-argument constructor gives an empty name and
 * a default value object.
 */
package com.ca.AzureLibrary;

public class CPluginMetaData {
	public String szPropertyName;
	public CPluginValue val;

	public CPluginMetaData() {
		szPropertyName = "";
		val = new CPluginValue();
	}

	public CPluginMetaData(String szPropertyName, CPluginValue value) {
		this.szPropertyName = szPropertyName;
		this.val = value;
	}

	public String getPropertyName() {
		return szPropertyName;
	}

	public CPluginValue getPrpType() {
		return val;
	}
	
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		// val must be non-null here, since toString reads val.szProperty directly; a null value
		// passed to the second constructor makes this throw NullPointerException.
		strBuf.append("[").append(szPropertyName).append(",").append(val.szProperty).append("]");
		return strBuf.toString();
	}
}
