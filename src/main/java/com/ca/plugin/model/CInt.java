/*
 * Wraps an int result with its error status; toString gives [errorValue: id|msg, value: n].
 */
package com.ca.plugin.model;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CInt {
	public int value;
	/**
	 * Created with the object, so toString gets a non-null errorValue unless the field is
	 * reassigned.
	 */
	public CErrorValue errorValue = new CErrorValue();

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue: ");
		strBuf.append(errorValue.getErrorID());
		strBuf.append("|");
		strBuf.append(errorValue.getErrorMsg());
		strBuf.append(", value: ").append(value).append("]");
		return strBuf.toString();
	}
}
