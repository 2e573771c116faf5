/*
 * Holds a property's text and its type; the default is an empty string typed CPluginTYPE_STRING,
 * while the second constructor takes both as given.
 */
package com.ca.AzureLibrary;

public class CPluginValue {
	public String szProperty;
	public CPropertyTYPE prpType;
	
	public CPluginValue() {
		prpType = CPropertyTYPE.CPluginTYPE_STRING;
		szProperty = "";
	}

	public CPluginValue(String szProperty, CPropertyTYPE type) {
		this.szProperty = szProperty;
		this.prpType = type;
	}

	public String getProperty() {
		return szProperty;
	}

	public CPropertyTYPE getPrpType() {
		return prpType;
	}
}
