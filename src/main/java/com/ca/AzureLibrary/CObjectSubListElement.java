/*
 * Links a file name to its metadata entries; both public fields start null because the constructor
 * sets nothing.
 */
package com.ca.AzureLibrary;

public class CObjectSubListElement {
	public String szFileName;
	public CPluginMetaData[] metaDat;

	public CObjectSubListElement() {

	}

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[szFileName=").append(szFileName);
		// With a null metaDat the braces are left out, so only the name prints, as [szFileName=x].
		if (metaDat != null) {
			boolean start = true;
			strBuf.append(", metaDat={");
			for (CPluginMetaData metadata : metaDat) {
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
