package com.ca.AzureLibrary;

/**
 * Holds values shared across the plug-in; only the log backup count can be changed at run time.
 */
public class CAAzureConstants {

	/**
	 * How many plug-in log files are kept; AzurePlugin.properties may change it.
	 */
	public static int AZURE_LOG_MAX_BACKUP_NUMBER = 10;

	/**
	 * The SAS error code of the CACloud service when the account has no space left.
	 */
	public static final int CACLOUD_ERRORCODE_NOT_ENOUGH_SPACE = 2;
}
