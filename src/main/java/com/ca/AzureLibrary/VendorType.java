package com.ca.AzureLibrary;

/**
 * The cloud vendors named by the configuration XML.
 */
public enum VendorType {
	/**
	 * These are the only two vendors; under AZURE the calls meant for CACLOUD answer
	 * NOT_IMPLEMENTED.
	 */
	AZURE, CACLOUD
}
