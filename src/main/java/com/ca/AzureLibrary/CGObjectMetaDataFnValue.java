/*
 * Pairs an error value, created empty by the constructor, with an array of metadata entries;
 * values stays null until a caller assigns it.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CGObjectMetaDataFnValue {
	public CErrorValue errorValue;
	public CPluginMetaData[] values;

	public CGObjectMetaDataFnValue() {
		errorValue = new CErrorValue();
	}
	
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue=").append(errorValue);
		// A null values array is left out of the text, and the start flag puts a comma before
		// every entry but the first, e.g. {a,b}.
		if (values != null) {
			strBuf.append(", values={");
			boolean start = true;
			for (CPluginMetaData metadata : values) {
				if (!start) {
					strBuf.append(",");
				}
				strBuf.append(metadata);
				start = false;
			}
			strBuf.append("}");
		}
		strBuf.append("]");
		return strBuf.toString();
	}
}
