/*
 * Carries an account name, starting empty rather than null, with an error value; the fields are
 * package-private and read through getters, and toString prints both.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CUniqueAccountValue {
	CErrorValue errorValue;

	String accountName;

	public CUniqueAccountValue() {

		this.errorValue = new CErrorValue();
		this.accountName = "";
	}

	public String getAccountName() {
		return accountName;
	}

	public CErrorValue getErrorValue() {
		return errorValue;
	}
	
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[errorValue=").append(errorValue).append(", accountName=").append(accountName).append("]");
		return strBuf.toString();
	}
	
}
