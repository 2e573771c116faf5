package com.ca.AzureLibrary;

/**
 * Types of a plug-in property value.
 */
public enum CPropertyTYPE {
	/**
	 * This is the only type, and the tests tag every metadata value with it.
	 */
	CPluginTYPE_STRING
}
