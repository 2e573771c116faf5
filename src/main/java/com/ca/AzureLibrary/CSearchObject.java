package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.error.StorageException;

/***
 * Implements object search related functions in Azure.
 */
public class CSearchObject extends CCloudObject {
	private static final Logger logger = Logger.getLogger(CSearchObject.class);

	public CSearchObject() {

	}

	public CSearchObject(String objName, CAzurePlugInConfig config) throws CCloudException {
		super(objName, config);

	}

	public CSearchObject(CAzurePlugInConfig config) throws CCloudException {
		super(config);
	}

	/**
	 * The GetObjectSubList lists all blobs of the container and maps the value
	 * of their root property to their metadata.
	 */
	@Override
	public TreeMap<String, JMetaDataList> GetObjectSubList(String objName) throws CCloudException {
		commonValidate();

		TreeMap<String, JMetaDataList> objDictionary = new TreeMap<String, JMetaDataList>();
		try {
			// Lists every blob in the container. The argument true is passed as a flat listing.
			Iterator<IBlobProperties> blobIterator = getBlobContainer().listBlobs(null, true);

			while (blobIterator.hasNext()) {
				IBlobProperties blobProp = blobIterator.next();
				String blobName = blobProp.getName();
				// Blob names are URL-decoded before use, matching how metadata values are decoded.
				blobName = CAAzureUtils.decodeURL(blobName);

				// A fresh reader per blob, so each blob's metadata is fetched from storage rather
				// than from a shared cache.
				CReadObject readObj = new CReadObject(blobName, m_config);
				JMetaDataList objMetaDataList = new JMetaDataList();
				readObj.GetObjectProperties(objMetaDataList);

				// Blobs without metadata are skipped. The map key is the root property value, and
				// the first blob listed with a root value keeps its entry.
				if (objMetaDataList.metaDataList.size() != 0 && !objDictionary.containsKey(blobName)) {
					Iterator iterator = objMetaDataList.metaDataList.entrySet().iterator();

					while (iterator.hasNext()) {
						Map.Entry<String, Object> kvp = (Map.Entry) iterator.next();

						// The root property name matches case-insensitively, and only the first
						// match is used. A blob without it is left out of the result.
						if (CAAzureUtils.RootPropertyName.equalsIgnoreCase(kvp.getKey())) {
							objDictionary.putIfAbsent(kvp.getValue().toString(), objMetaDataList);
							break;
						}
					}
				}
			}

			return objDictionary;
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		}
		catch(RuntimeException ex)
		{			
			CAAzureUtils.processRuntimeException(ex);
		}
		// This is reached only when the exception helper returns without throwing, and yields
		// whatever was collected so far.
		return objDictionary;
	}

	/**
	 * Checks the existence of an object. Returns true if the object name passed as an input
	 * parameter exists. If the name does not exists returns false.
	 * 
	 * @param objHandle					Object name
	 * @return							true or false
	 * @throws CCloudException			Any exception while checking existance
	 */
	@Override
	public Boolean IsObjectExist(String objHandle) throws CCloudException {
		commonValidate();
		boolean returnValue = false;
		try {
			logger.debug(objHandle);
			// Returns false if the helpers absorb a failure instead of throwing.
			returnValue = getBlobContainer().isBlobExist(objHandle);
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		}
		catch(RuntimeException ex)
		{			
			CAAzureUtils.processRuntimeException(ex);
		}
		return returnValue;
	}

	/***
	 * Method checks if a bucket/container exists at a specific storage location.
	 * @param containerName		Container name
	 * @return					ERRORID
	 * @throws CCloudException	Any exception while checking existance	
	 */
	public ERRORID IsContainerExist(String containerName) throws CCloudException {
		// An empty name is reported as INITALIZATION_ERROR, not as an argument error.
		if (CAAzureUtils.isEmpty(containerName)) {
			throw new CCloudException(ERRORID.INITALIZATION_ERROR);
		}
		ERRORID returnValue = ERRORID.INVLAID_ARGUMENTS;
		// Only the AZURE vendor queries storage. CACLOUD reports NOT_IMPLEMENTED, and any other
		// vendor returns INVLAID_ARGUMENTS.
		if (m_config.getVendorType() == VendorType.AZURE) {
			validateBlobStorageClient();
			logger.debug("check where container exists!");
			try {
				if (getBlobStorageClient().isContainerExist(containerName)) {
					returnValue = ERRORID.BUCKET_EXISTED;
				} else {
					returnValue = ERRORID.BUCKET_NOT_EXISTED;
				}
			} catch (StorageException e) {
				CAAzureUtils.processStorageException(e);
			}  catch(RuntimeException ex) {			
				CAAzureUtils.processRuntimeException(ex);
			}
			return returnValue;
		} else if (m_config.getVendorType() == VendorType.CACLOUD) {

			return ERRORID.NOT_IMPLEMENTED;
		}
		logger.error("Unknown vendor type!");
		return ERRORID.INVLAID_ARGUMENTS;
	}

}
