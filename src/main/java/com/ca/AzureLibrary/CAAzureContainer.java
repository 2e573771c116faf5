package com.ca.AzureLibrary;

/**
 * One container (or, for CACloud, machine or archive set) in a listing.
 */
public class CAAzureContainer {
	/**
	 * This stays null until it is assigned, because the class has no constructor and no checks.
	 */
	public String containerName;
}
