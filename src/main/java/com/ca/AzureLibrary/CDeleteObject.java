package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.error.StorageException;

/***
 * Implements delete specific operations for Azure. 
 */
public class CDeleteObject extends CCloudObject {
	private static final Logger logger = Logger.getLogger(CDeleteObject.class);

	public CDeleteObject() {

	}

	public CDeleteObject(CAzurePlugInConfig config) throws CCloudException {
		super(config);
	}

	public CDeleteObject(String objName, CAzurePlugInConfig config) throws CCloudException {
		super(objName, config);
	}

	/**
	 * Delete the container
	 * @param containerName		Name of the container
	 * @throws CCloudException	Any exception while deleting container
	 */
	public void DeleteContainer(String containerName) throws CCloudException {
		commonValidate();
		try {
			// Holds this instance's monitor so a container delete does not overlap other deletes
			// on the same object.
			synchronized (this) {
				getBlobStorageClient().deleteContainer(containerName);
			}
		} catch (StorageException e) {
			// Storage and runtime failures are handed to the shared helpers, which turn them into
			// the plugin's exception type.
			CAAzureUtils.processStorageException(e);
		} catch (RuntimeException ex) {			
			CAAzureUtils.processRuntimeException(ex);
		}
	}

	/**
	 * Deletes an object from an Azure platform
	 * @throws CCloudException	Any exception while deleting object
	 */
	public void DeleteObject() throws CCloudException {
		commonValidate();
		// Uses the name this object was built with. An empty name is rejected by the overload.
		DeleteObject(m_szObjName);
	}
	
	/***
	 * Deletes an object from an Azure platform. If the object does not exists then silently return
	 * @param objHandle					Object to be deleted
	 * @throws CCloudException			Any exception deleting the object
	 */	
	@Override
	public void DeleteObject(String objHandle) throws CCloudException {
		commonValidate();		
		if (CAAzureUtils.isEmpty(objHandle)) {
			logger.error("The object name is empty!");
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		}
		try {
			synchronized (this) {
				// The existence check keeps a missing blob from raising an error, so a delete of
				// an absent object returns quietly. Both calls sit in one lock so deletes on this
				// instance do not interleave.
				if (getBlobContainer().isBlobExist(objHandle)) {
					getBlobContainer().deleteBlob(objHandle);
				}
			}
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch (RuntimeException ex) {			
			CAAzureUtils.processRuntimeException(ex);
		}
	}
	
	/***
	 * Deletes an objects from an Azure platform. If the object does not exists then silently return
	 * @param listObjectNames			List of objects to be deleted
	 * @throws CCloudException			Any exception while deleting object
	 */
	public void DeleteObject(String[] listObjectNames) throws CCloudException {
		commonValidate();
		// A null list is a no-op. Each name goes through the single-name delete, so an empty entry
		// stops the loop with INVLAID_ARGUMENTS.
		if (listObjectNames == null) {
			return;
		}
		for (String objName : listObjectNames) {
			DeleteObject(objName);
		}
	}

}
