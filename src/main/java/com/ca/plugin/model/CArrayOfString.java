/*
 * Carries a string array together with the error status of the call that filled it, and formats
 * both for logging.
 */
package com.ca.plugin.model;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CArrayOfString {
	public CErrorValue errorValue = new CErrorValue();
	public String[] arrayOfString;

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue:");
		strBuf.append(errorValue.getErrorID());
		strBuf.append("|");
		strBuf.append(errorValue.getErrorMsg());
		strBuf.append(" Array:{");
		int index = 0;
		if (this.arrayOfString != null) {
			for (String element : arrayOfString) {
				// The index only decides where commas go: two elements print as {a,b}, an empty
				// array as {} and a null array as {null}.
				strBuf.append(index++ == 0 ? "" : ",");
				strBuf.append(element);
			}
		} else
			strBuf.append("null");
		strBuf.append("}]");
		return strBuf.toString();
	}

}
