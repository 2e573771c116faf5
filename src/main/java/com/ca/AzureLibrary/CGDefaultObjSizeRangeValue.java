/*
 * Holds a fixed minimum of 1024 and a default and maximum of 4096 * 1024 * 1024, together with an
 * error value, read through package-private getters.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CGDefaultObjSizeRangeValue {
	CErrorValue errorValue;
	long minValue;
	long defaultValue;
	long maxValue;
	
	public CGDefaultObjSizeRangeValue() {
		errorValue = new CErrorValue();
		minValue = 1024;
		// The L on the last factor makes the final multiply long, giving 4294967296; in int
		// arithmetic the product would wrap to 0.
		defaultValue = 4096 * 1024 * 1024L;
		maxValue = 4096 * 1024 * 1024L;
	}
	
	long getMinValue()
	{
		return minValue;
	}
	
	long getdefaultValue()
	{
		return defaultValue;
	}
	
	long getmaxValue()
	{
		return maxValue;
	}
	
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("[minValue=").append(minValue)
				.append(", defaultValue=").append(defaultValue)
				.append(",maxValue=").append(maxValue)
				.append(", errorValue").append(errorValue)
				.append("]");
		return strBuf.toString();
	} 
	
	
	
}
