/*
 * Returns an object handle string with an error value; the handle stays null until assigned, and
 * toString prints both fields.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

/***
 * For Object Handles model
 */
public class CWObjectHandleFnValue {
	public String objHandle;
	public CErrorValue errorValue;

	public CWObjectHandleFnValue() {
		errorValue = new CErrorValue();
	}

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[objHandle=").append(objHandle).append(", errorValue=").append(errorValue).append("]");
		return strBuf.toString();
	}
}
