/*
 * Holds an array of sub-list elements, each a file name with its metadata, plus an error value;
 * the array stays null until assigned.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CRetGetSubMetaDataList {
	public CObjectSubListElement[] metaDat;
	public CErrorValue errorValue;

	public CRetGetSubMetaDataList() {
		errorValue = new CErrorValue();
	}

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue=").append(errorValue);
		if (metaDat != null) {
			boolean start = true;
			strBuf.append(", metaDat={");
			// Each element prints through its own toString, separated by commas without spaces.
			for (CObjectSubListElement element : metaDat) {
				if (!start) {
					strBuf.append(",");
				}
				strBuf.append(element);
				start = false;
			}
			strBuf.append("}");
		}
		strBuf.append("]");
		return strBuf.toString();
	}
}
