/*
 * Reports whether an object exists together with an error value; isExist is false until a caller
 * sets it, and toString prints both fields.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CIsObjectExistFnValue {

	public boolean isExist;
	public CErrorValue errorValue;

	public CIsObjectExistFnValue() {
		errorValue = new CErrorValue();
	}

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[isExist=").append(isExist).append(", errorValue=").append(errorValue).append("]");
		return strBuf.toString();
	}
}
