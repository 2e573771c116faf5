/*
 * Holds the numeric value and info text from a license check with its error status, printed as
 * [errorValue: id|msg, value: n, licenseInfo: text].
 */
package com.ca.plugin.model;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CCheckLicenseResult {
	public int value;
	public String licenseInfo;
	public CErrorValue errorValue = new CErrorValue();

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue: ");
		strBuf.append(errorValue.getErrorID());
		strBuf.append("|");
		strBuf.append(errorValue.getErrorMsg());
		strBuf.append(", value: ").append(value);
		strBuf.append(", licenseInfo: ").append(licenseInfo);
		strBuf.append("]");
		return strBuf.toString();
	}
}
