/*
 * Holds a read buffer, a count of bytes read that starts at 0, and an error value; toString prints
 * the count but not the buffer.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CReadObjectFnValue {
	public CErrorValue errorValue;
	public byte[] buffer;
	public long sizeRead;

	public CReadObjectFnValue() {
		errorValue = new CErrorValue();
		sizeRead = 0;
	}

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue=").append(errorValue).append(", sizeRead=").append(sizeRead).append("]");
		return strBuf.toString();
	}
}
