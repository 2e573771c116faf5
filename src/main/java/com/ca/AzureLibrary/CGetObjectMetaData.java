/*
 * Holds one string value beside an error value; value stays null until set, and toString then
 * prints it as null.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CGetObjectMetaData {
	public CErrorValue errorValue;
	public String value;

	public CGetObjectMetaData() {
		errorValue = new CErrorValue();
	}

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue=").append(errorValue).append(", value=").append(value).append("]");
		return strBuf.toString();
	}
}
