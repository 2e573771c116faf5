/*
 * Returns metadata entries, a byte count and an error value from one call; only errorValue is set
 * by the constructor, so values starts null and bytesRead 0.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CRObjectByNameFnValue {
	public CErrorValue errorValue;
	public CPluginMetaData[] values;
	public long bytesRead;

	public CRObjectByNameFnValue() {
		errorValue = new CErrorValue();
	}

	public CErrorValue getErrorValue() {
		return errorValue;
	}

	public CPluginMetaData[] getValues() {
		return values;
	}

	public long getbytesRead() {
		return bytesRead;
	}
	
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue=").append(errorValue);
		// Entries print comma-separated inside braces only when values is set, while bytesRead is
		// always appended, e.g. [errorValue=e, values={[a,1]}, bytesRead=60].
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
		strBuf.append(", bytesRead=").append(bytesRead);
		strBuf.append("]");
		return strBuf.toString();
	}
}
