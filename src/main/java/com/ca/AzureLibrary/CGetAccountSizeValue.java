/*
 * Carries an account size, starting at 0, with an error value created in the constructor; toString
 * prints both.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CGetAccountSizeValue {
	public long size;
	
	public CGetAccountSizeValue() {
	    errorValue = new CErrorValue();
	    size = 0;
	} 
	 public CErrorValue getErrorValue()
	   {
		   return errorValue;
	   }
	 public long getsize()
	   {
		   return size;
	   }
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[size=").append(size)
					 .append(", errorValue=").append(errorValue)
					 .append("]");
		return strBuf.toString();
	}
	
	/**
	 * errorValue is declared below the constructor but is still assigned there, since field
	 * position does not change initialization order.
	 */
	public CErrorValue errorValue;
}
