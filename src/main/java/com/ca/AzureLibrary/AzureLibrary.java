package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.CErrorValue;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;
import com.ca.plugin.model.CCheckLicenseResult;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Entry point of the Azure plug-in. Each public method maps onto the cloud object classes, and
 * most of them catch exceptions and report them as an ERRORID or a CErrorValue instead of
 * throwing.
 */
public class AzureLibrary {

	private static Logger logger = Logger.getLogger(AzureLibrary.class);

	/**
	 * Open objects, keyed by handle, which is the converted object name. A handle maps to at most
	 * one object, shared by readers and writers. Every access is synchronized on this map, and
	 * object I/O runs outside the lock so that one transfer does not hold up the others.
	 */
	private HashMap<String, CCloudObject> objectList = null;

	private CAzurePlugInConfig m_Config;

	/********************************************************************************************
	 * Public Methods
	 ********************************************************************************************/
	public AzureLibrary() {
		objectList = new HashMap<String, CCloudObject>();
		m_Config = new CAzurePlugInConfig();
	}

	public CAzurePlugInConfig getConfig() {
		return m_Config;
	}

	/**
	 * To initialize the configuration read from configuration XML
	 * 
	 * @param cfgXML
	 *            The xml string which contains the cloud-specific information
	 *            for the session
	 * @param szInstallationPath
	 *            The path to the installation directory
	 * @returns ERROR_ID Return value
	 */
	public ERRORID Init(String cfgXML, String szInstallationPath) {
		ERRORID returnValue = ERRORID.NOERROR;
		try {

			logger.debug("Init Is called");
			// parse Config XML and populate Config
			CAAzureUtils.parseConfigXML(cfgXML, m_Config);
			if (m_Config.getVendorType() == VendorType.CACLOUD) {
				CAAzureUtils.prepareTrustAllSSLEnv(szInstallationPath);
				CAAzureUtils.registerProxy(m_Config);
			}
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			returnValue = oException.ErrorValue.ErrorId;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			returnValue = ERRORID.UNKNOWN_ERROR;
		}
		return returnValue;
	}

	/**
	 * To clear the resources allocated in the class
	 * 
	 * @returns ERROR_ID Return value
	 */
	public ERRORID DeInit() {
		ERRORID returnValue = ERRORID.NOERROR;
		try {
			synchronized (objectList) {
				if (objectList != null) {
					objectList.clear();
				}
			}
			// After this the instance cannot be reused. Init parses into m_Config in place, so
			// with it null, Init returns an error, and a new instance is needed.
			m_Config = null;
		} catch (RuntimeException e) {
			logger.error(e.getMessage(), e);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = e.getMessage();
			returnValue = oException.ErrorValue.ErrorId;
		}
		return returnValue;
	}

	/**
	 * Create a single object in the destination for write operation
	 * 
	 * @returns returnval Return value
	 */
	public ERRORID CreateObject(String objName, StringBuilder objectHandle) {
		ERRORID returnValue = ERRORID.NOERROR;
		try {

			if (CAAzureUtils.isEmpty(objName)) {
				logger.error("The object name is empty!");
				returnValue = ERRORID.INVALID_OBJECT_NAME;
				return returnValue;
			}

			String objHandle = CAAzureUtils.StringConversionforAzure(objName);
			// The handle must not be open for any use, read or write, or the call gives
			// OBJECT_OPENED_ALREADY. Two names that convert to the same handle collide here as
			// well.
			synchronized (objectList) {
				if (!objectList.containsKey(objHandle)) {
					CCloudObject cloudObj = new CWriteObject(objHandle,
							m_Config, objName);
					objectList.put(objHandle, cloudObj);
					// Prepended, so the caller's builder should be empty on entry.
					objectHandle.insert(0, objHandle);
				} else {
					returnValue = ERRORID.OBJECT_OPENED_ALREADY;
				}
			}
		} catch (CCloudException ex) {
			CAAzureUtils.PrintStackTrace(ex);
			returnValue = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			CAAzureUtils.PrintStackTrace(oException);
			returnValue = oException.ErrorValue.ErrorId;
		}
		return returnValue;
	}

	/**
	 * Create a single object in the destination for write operation, using
	 * the given flag and update mode
	 * 
	 * @returns returnval Return value
	 */
	public ERRORID CreateObject(String objName, StringBuilder objectHandle,
			long flag, boolean update) {

		logger.debug(MessageFormat.format(
				"objName:{0}, objHandle:{1}, flag:{2}, update:{3}", objName,
				objectHandle, flag, update));
		ERRORID returnValue = ERRORID.NOERROR;
		try {
			if (CAAzureUtils.isEmpty(objName)) {
				logger.error("The object name is empty!");
				returnValue = ERRORID.INVALID_OBJECT_NAME;
				return returnValue;
			}
			String objHandle = CAAzureUtils.StringConversionforAzure(objName);
			synchronized (objectList) {
				if (!objectList.containsKey(objHandle)) {
					CWriteObject writeObj = new CWriteObject(objHandle,
							m_Config, objName, flag);
					// The update mode is set before the object is registered in the map.
					writeObj.setUpdate(update);
					objectList.put(objHandle, writeObj);
					objectHandle.insert(0, objHandle);
				} else {
					returnValue = ERRORID.OBJECT_OPENED_ALREADY;
				}
			}
		} catch (CCloudException ex) {
			returnValue = ex.ErrorValue.ErrorId;
			CAAzureUtils.PrintStackTrace(ex);
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			CAAzureUtils.PrintStackTrace(oException);
			returnValue = oException.ErrorValue.ErrorId;
		}

		logger.debug(returnValue);
		return returnValue;
	}

	/**
	 * Create a single cached object in the destination for write operation
	 * within the source object
	 * 
	 * @returns ERROR_ID Return value
	 */
	public ERRORID CreateCachedObject(String objName, StringBuilder objHandle) {
		return CreateObject(objName, objHandle);
	}

	/**
	 * To write data to a given cloud object
	 * 
	 * @param objHandle
	 *            Object handle to use for writing
	 * @param buffer
	 *            The buffer that contains the data
	 * @param size
	 *            The number of bytes to write
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID WriteObject(String objHandle, byte[] buffer, long size) {
		ERRORID eReturnError = ERRORID.NOERROR;
		CCloudObject writeObj = null;
		try {
			if (objHandle == null || objHandle.length() <= 0) {
				eReturnError = ERRORID.INVALIDHANDLE;
				return eReturnError;
			}

			// Only the lookup holds the lock, and the write runs outside it.
			synchronized (objectList) {
				writeObj = objectList.get(objHandle);
			}
			if (writeObj != null)
				writeObj.WriteObject(buffer, size);
			else
				eReturnError = ERRORID.INVALIDHANDLE;
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			// A failed write unregisters the handle, so the object must be created again before
			// any retry.
			CloseObject(objHandle);
			eReturnError = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CloseObject(objHandle);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * To open an object that backup provider can restore later
	 * 
	 * @param objName
	 *            Object name to open for reading
	 * @param objectHandle
	 *            Receives the object handle to use for reading
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID OpenObject(String objName, StringBuilder objectHandle) {

		logger.debug("objName:" + objName);
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			if (CAAzureUtils.isEmpty(objName)) {
				eReturnError = ERRORID.INVALID_OBJECT_NAME;
				return eReturnError;
			}

			// With no builder the handle could not be returned, so nothing is opened.
			if (objectHandle == null) {
				eReturnError = ERRORID.PROVIDER_PROGRAMMING_ERROR;
				return eReturnError;
			}
			String objHandle = CAAzureUtils.StringConversionforAzure(objName);
			synchronized (objectList) {
				// A handle that is already open is reused, even one created for writing, and the
				// call still returns NOERROR with that handle.
				if (!objectList.containsKey(objHandle)) {
					CCloudObject cloudObj = new CReadObject(objHandle,
							m_Config);
					objectList.put(objHandle, cloudObj);
					if (logger.isDebugEnabled())
						logger.debug("Object handle:" + objHandle);
				} else {
					logger.debug("Object is already opened");
				}
			}
			objectHandle.insert(0, objHandle);
		} catch (CCloudException ex) {
			eReturnError = ex.ErrorValue.ErrorId;
			CAAzureUtils.PrintStackTrace(ex);
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);

			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			CAAzureUtils.PrintStackTrace(oException);
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * Reads data from the object to the buffer for restore.
	 * 
	 * @param objHandle
	 *            Object handle to use for reading
	 * @param buffer
	 *            The buffer that needs to be filled with data to be written to
	 *            the destination
	 * @param offset
	 *            Offset at which the data should be read
	 * @param size
	 *            Indicates the number of actual bytes read. The value should be
	 *            set to 0 to indicate that the end of file has been reached.
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID ReadObject(String objHandle, byte[] buffer,
			long offset, CARefObject<Long> size) {
		ERRORID eReturnError = ERRORID.NOERROR;
		if (CAAzureUtils.isEmpty(objHandle)) {
			logger.error("The object handler is empty!");
			return ERRORID.INVALIDHANDLE;
		}
		CCloudObject readObject = null;
		try {

			synchronized (objectList) {
				readObject = objectList.get(objHandle);
			}
			// size receives the number of bytes read, and 0 marks the end of the object.
			if (readObject != null)
				readObject.ReadObjectContent(buffer, offset, size);
			else
				eReturnError = ERRORID.INVALIDHANDLE;
		} catch (CCloudException ex) {
			logger.error(
					"Read Object failed, message" + ex.getMessage(), ex);
			// A failed read unregisters the handle, so the caller must open the object again.
			CloseObject(objHandle);
			return ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(
					"Read Object failed, message:" + ex.getMessage(), ex);
			CloseObject(objHandle);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * Reads data from the cloud object to the buffer for restore.
	 * 
	 * @param objName
	 *            Name of the object to read
	 * @param buffer
	 *            The buffer that needs to be filled with data to be written to
	 *            the destination
	 * @param offset
	 *            Offset at which the data should be read
	 * @param size
	 *            Indicates the number of actual bytes read. The value should be
	 *            set to 0 to indicate that the end of file has been reached.
	 * @param metaData
	 *            List of metaData names to be queried fr the object
	 * @param metaDataList
	 *            Returns the list of metadata attached with the object
	 * @returns ERROR_ID Return value
	 */
	public ERRORID ReadObject(String objName, byte[] buffer, long offset,
			CARefObject<Long> size, String metaData[],
			JMetaDataList metaDataList) {
		ERRORID returnError = ERRORID.NOERROR;
		StringBuilder objHandle = new StringBuilder();
		try {

			// size is checked first because it is dereferenced for logging below.
			if (size == null) {
				returnError = ERRORID.INVLAID_ARGUMENTS;
				return returnError;
			}

			if (CAAzureUtils.isEmpty(objName)) {
				returnError = ERRORID.INVALIDHANDLE;
				return returnError;
			}

			if (metaData == null || metaDataList == null) {
				logger.debug("Metadata is passed null   " + objName);
			}

			logger.debug("ReadObject is Started size " + size.argvalue);
			// Each call opens the object afresh and closes it at the end, so nothing is kept
			// between chunks and the caller must pass the offset every time. If the handle was
			// already open, OpenObject reuses that object, and the CloseObject below removes it
			// for every user of the handle.
			returnError = OpenObject(objName, objHandle);
			String strObjHandle = objHandle.toString();
			// An empty handle means OpenObject failed before filling it, so its error code is
			// passed on.
			if (CAAzureUtils.isEmpty(strObjHandle)) {
				logger.debug("Open Object is failed:" + strObjHandle);
				return returnError;
			}

			returnError = ReadObject(strObjHandle, buffer, offset, size);
			if (returnError == ERRORID.NOERROR) {
				if (metaData != null && metaDataList != null) {
					// Stops at the first metadata name that cannot be read and returns that error,
					// even though the buffer is already filled. Names read before it stay in
					// metaDataList.
					for (int i = 0; i < metaData.length; i++) {
						CObjectPropertyValue value = new CObjectPropertyValue();
						returnError = GetObjectMetaData(strObjHandle,
								metaData[i], value);

						if (value == null || returnError != ERRORID.NOERROR) {
							logger.debug("GetObjectMetaData is failed:" + objName
									+ " Error ID:" + returnError);
							break;
						}
						metaDataList.metaDataList.put(metaData[i],
								value.getValue());
					}

				} else {
					logger.debug("Metadata is passed null:" + objName);
				}
			} else {
				logger.error("Read Object is Failed:" + returnError);
			}
			// Reached after both success and read failure. A failed ReadObject has already closed
			// the handle, so this call then does nothing.
			CloseObject(strObjHandle);
		} catch (RuntimeException ex) {
			logger.error(
					"Read Object failed" + ex.getMessage(), ex);
			returnError = ERRORID.UNKNOWN_ERROR;
		}
		return returnError;
	}

	/**
	 * Reads data from the cloud object to the buffer for restore.
	 * 
	 * @param objName
	 *            Name of the object to read that equals "filename"
	 *            parameter in savset file
	 * @param buffer
	 *            The buffer that needs to be filled with data to be written to
	 *            the destination
	 * @param offset
	 *            Offset at which the data should be read
	 * @param size
	 *            Indicates the number of actual bytes read. The value should be
	 *            set to 0 to indicate that the end of file has been reached.
	 * @param metaData
	 *            List of metaData names to be queried fr the object
	 * @param metaDataList
	 *            Returns the list of metadata attached with the object
	 * @returns ERROR_ID Return value
	 */
	public ERRORID ReadObjectByName(String objName, byte[] buffer, long offset,
			CARefObject<Long> size, String metaData[],
			JMetaDataList metaDataList) {
		return ReadObject(objName, buffer, offset, size, metaData, metaDataList);
	}

	/**
	 * Reads data from the cloud object to the buffer for restore.
	 * 
	 * @param objName
	 *            Handle for the object ,that have already been returned from
	 *            ListObjectForRestore,that equals "object name" parameter in
	 *            savset file
	 * @param buffer
	 *            The buffer that needs to be filled with data to be written to
	 *            the destination
	 * @param offset
	 *            Offset at which the data should be read
	 * @param size
	 *            Indicates the number of actual bytes read. The value should be
	 *            set to 0 to indicate that the end of file has been reached.
	 * @param metaData
	 *            List of metaData names to be queried fr the object
	 * @param metaDataList
	 *            Returns the list of metadata attached with the object
	 * @returns ERROR_ID Return value
	 */
	public ERRORID ReadObjectByHandle(String objName, byte[] buffer,
			long offset, CARefObject<Long> size, String metaData[],
			JMetaDataList metaDataList) {
		return ReadObject(objName, buffer, offset, size, metaData, metaDataList);
	}

	/**
	 * To close a given handle and free up resources used for reading and
	 * decrypting the object in the stream for restore
	 * 
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID CloseObject(String objHandle) {
		ERRORID eReturnError = ERRORID.NOERROR;
		if (CAAzureUtils.isEmpty(objHandle)) {
			eReturnError = ERRORID.INVALIDHANDLE;
			return eReturnError;
		}

		try {
			CCloudObject cldObj = null;
			// An unknown handle is ignored and still gives NOERROR. Only the map entry is removed,
			// and nothing else is done to the object.
			synchronized (objectList) {
				cldObj = objectList.get(objHandle);
				if (cldObj != null)
					objectList.remove(objHandle);
			}
		} catch (RuntimeException ex) {
			logger.error(
					"CloseObject failed, message:" + ex.getMessage(), ex);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return ERRORID.NOERROR;
	}

	/**
	 * To write data to a given cloud object
	 * 
	 * @param objName
	 *            Object name to use for writing
	 * @param buffer
	 *            The buffer that contains the data
	 * @param size
	 *            The number of bytes to write
	 * @param metaData
	 *            List of metadata KVP for the object
	 * @returns ERROR_ID Return value
	 */
	public ERRORID WriteObject(String objName, byte[] buffer, long size,
			JMetaDataList metaData, StringBuilder objectHandle) {
		logger.debug("objName:" + objName + " size:" + size + " metaData:" + metaData);
		return WriteObject(objName, buffer, size, metaData, objectHandle, 0,
				false);
	}

	/**
	 * To write data to a given cloud object
	 * 
	 * @param objName
	 *            Object name to use for writing
	 * @param buffer
	 *            The buffer that contains the data
	 * @param size
	 *            The number of bytes to write
	 * @param metaData
	 *            List of metadata KVP for the object
	 * @param objectHandle
	 *            the result object handle that need to be set to the value
	 * @returns ERROR_ID Return value
	 */
	public ERRORID WriteObject(String objName, byte[] buffer, long size,
			JMetaDataList metaData, StringBuilder objectHandle, long flag,
			boolean update) {
		logger.debug("objName:" + objName + " size:" + size + " metaData:"
				+ metaData + ", flag=" + flag);
		StringBuilder objHandle = new StringBuilder();
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			// A handle that is already open gives OBJECT_OPENED_ALREADY and leaves objHandle
			// empty. The CloseObject at the end then stops at the empty-handle check, and the
			// other user's object stays open.
			eReturnError = CreateObject(objName, objHandle, flag, update);
			logger.debug(objHandle.toString());
			if (objHandle != null && eReturnError == ERRORID.NOERROR) {
				// Properties are attached to the open object before the data is written. A failing
				// property closes the handle, so the write below then reports INVALIDHANDLE.
				if (metaData != null) {
					for (Map.Entry<String, Object> temp : metaData.metaDataList
							.entrySet()) {
						eReturnError = SetObjectMetaData(objHandle.toString(),
								temp);
					}
				} else {
					logger.debug("No meta Data Set for the object" + objHandle.toString());
				}

				eReturnError = WriteObject(objHandle.toString(), buffer, size);

				// The handle reaches the caller only after a successful write. It is prepended, so
				// the caller's builder should start empty.
				if (eReturnError == ERRORID.NOERROR) {
					logger.debug(objectHandle.toString());
					objectHandle.insert(0, objHandle.toString());
				}
			}
			logger.debug(eReturnError);
			// The whole object is written in this one call. The handle is closed here, so the
			// handle passed back is no longer open and the name can be created again.
			CloseObject(objHandle.toString());
		} catch (RuntimeException ex) {
			logger.error(
					"WriteObject failed, message:" + ex.getMessage(), ex);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * To updte/overlap date into cloud object for cache type.
	 * 
	 * @param objHandle
	 *            Object handle
	 * @param objName
	 *            objectName to update
	 * @param buffer
	 *            the data to be updated
	 * @param size
	 *            the size of data
	 * @param metaData
	 *            List of metadata KVP for the object
	 * @returns ERROR_ID Return value
	 */
	public ERRORID UpdateCachedObjectByHandle(String objHandle,
			String objName, byte[] buffer, long size, JMetaDataList metaData) {
		ERRORID returnValue = ERRORID.NOERROR;
		try {
			// objHandle is not consulted. The target is found from objName, and the new handle is
			// not passed back.
			StringBuilder newObjHandle = new StringBuilder();
			returnValue = WriteObject(objName, buffer, size, metaData, newObjHandle,
					0, true);
		} catch (RuntimeException ex) {
			logger.error(
					"UpdateCachedObjectByHandle failed, message:" + ex.getMessage(), ex);
			returnValue = ERRORID.UNKNOWN_ERROR;
		}
		return returnValue;
	}

	/**
	 * Write a single cached object in the destination for write operation
	 * within the source object
	 * 
	 * @param objName
	 *            Object to be writen
	 * @param buffer
	 *            The buffer that contains the data
	 * @param size
	 *            The number of bytes to write
	 * @param metaData
	 *            List of metaData KVP for the object
	 * @param objHandle
	 *            Receives the object handle that can be used to update the
	 *            object.
	 * @returns ERROR_ID Return value
	 */
	public ERRORID WriteCachedObject(String objName, byte[] buffer, long size,
			JMetaDataList metaData, StringBuilder objHandle) {
		ERRORID returnValue = ERRORID.NOERROR;
		try {
			returnValue = WriteObject(objName, buffer, size, metaData,
					objHandle, 0, false);
		} catch (RuntimeException ex) {
			logger.error(
					"WriteCacheObject failed, message:" + ex.getMessage(), ex);
			returnValue = ERRORID.UNKNOWN_ERROR;
		}
		return returnValue;
	}

	/**
	 * Writes updated data into the object
	 * 
	 * @param oldObjectHandle
	 *            The current version object handle
	 * @param objName
	 *            The name of the object
	 * @param buffer
	 *            The buffer that contains the data
	 * @param size
	 *            The number of bytes to write
	 * @param metaDataList
	 *            List of metaData KVP for the object
	 * @param newObjectHandle
	 *            Receives the object handle that can be used to update the
	 *            object.
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID UpdateObject(String oldObjectHandle, String objName,
			byte[] buffer, long size, JMetaDataList metaDataList,
			StringBuilder newObjectHandle) {
		return UpdateObject(oldObjectHandle, objName, buffer, size,
				metaDataList, newObjectHandle, 0);
	}

	/**
	 * Writes updated data into the object
	 * 
	 * @param oldObjectHandle
	 *            The current version object handle
	 * @param objName
	 *            The name of the object
	 * @param buffer
	 *            The buffer that contains the data
	 * @param size
	 *            The number of bytes to write
	 * @param metaDataList
	 *            List of metaData KVP for the object
	 * @param newObjectHandle
	 *            Receives the object handle that can be used to update the
	 *            object.
	 * @param flag
	 *            Flag passed to the write object
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID UpdateObject(String oldObjectHandle, String objName,
			byte[] buffer, long size, JMetaDataList metaDataList,
			StringBuilder newObjectHandle, long flag) {
		ERRORID eReturnError = ERRORID.NOERROR;

		try {
			// oldObjectHandle is not consulted. With update set, the write goes to the handle
			// derived from objName.
			eReturnError = WriteObject(objName, buffer, size, metaDataList,
					newObjectHandle, flag, true);
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ERRORID.UNKNOWN_ERROR;
		}
		return eReturnError;
	}

	/**
	 * Assigns object tags for the object. The provider may decide to store any
	 * of the KVPs as metadata. Provider may implement this method as dummy.
	 * 
	 * @param objHandle
	 *            Object handle to use for writing
	 * @param szKey
	 *            The metadata name
	 * @param value
	 *            The metadata value
	 * @returns ERROR_ID Return value
	 */
	public ERRORID SetObjectMetaData(String objHandle, String szKey,
			String value) {
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			CCloudObject cloudObject = null;

			synchronized (objectList) {
				cloudObject = objectList.get(objHandle);
			}

			if (cloudObject != null) {
				logger.debug("SetMetaData Key " + szKey + "Value " + value);
				cloudObject.SetObjectProperties(szKey, value);
			} else {
				eReturnError = ERRORID.INVALIDHANDLE;
			}
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			CloseObject(objHandle);
			eReturnError = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CloseObject(objHandle);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			logger.error(ex.getMessage(), ex);
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * Assigns object tags for the object. The provider may decide to store any
	 * of the KVPs as metadata. Provider may implement this method as dummy.
	 * 
	 * @param objHandle
	 *            Object handle to use for writing
	 * @param metaData
	 *            The metadata name and value
	 * @returns ERROR_ID Return value
	 */
	public ERRORID SetObjectMetaData(String objHandle,
			Map.Entry<String, Object> metaData) {
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			CCloudObject cloudObject = null;

			synchronized (objectList) {
				cloudObject = objectList.get(objHandle);
			}

			if (cloudObject != null) {
				// The value's toString is stored. A null value throws, which closes the handle and
				// returns UNKNOWN_ERROR.
				cloudObject.SetObjectProperties(metaData.getKey(),
						metaData.getValue().toString());
			} else {
				eReturnError = ERRORID.INVALIDHANDLE;
			}
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			CloseObject(objHandle);
			eReturnError = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.debug(ex.getMessage(), ex);
			CloseObject(objHandle);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * Write updated cache objects.
	 * 
	 * @param objName
	 *            Object name to use for writing
	 * @param buffer
	 *            The buffer that contains the data
	 * @param size
	 *            The number of bytes to write
	 * @param metaDataList
	 *            List of metadata KVP for the object
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID UpdateCachedObjectByName(String objName, byte[] buffer,
			long size, JMetaDataList metaDataList) {
		ERRORID eReturnError = ERRORID.NOERROR;
		StringBuilder objHandle = new StringBuilder();
		try {
			eReturnError = WriteObject(objName, buffer, size, metaDataList,
					objHandle, 0, true);
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * To check the given destination is available for backup/restore
	 * 
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID IsValidContainer(String containerName) {

		logger.debug("check whether container exists, containerName is:" + containerName);
		ERRORID eReturnError = ERRORID.NOERROR;
		try {

			CAzureMiscFunctions miscObj = new CAzureMiscFunctions(m_Config);
			// An invalid name returns INVALID_BUKET_NAME before any search object is created.
			if (miscObj.validateContainerName(containerName)) {
				CSearchObject srcObj = new CSearchObject(m_Config);
				eReturnError = srcObj.IsContainerExist(containerName);
			} else {
				logger.error("The containerName is not validate:" + containerName);
				eReturnError = ERRORID.INVALID_BUKET_NAME;
			}
		} catch (CCloudException e) {
			logger.error(e.getMessage(), e);
			eReturnError = e.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * Retrieve metadata associated with a cloud object (current version)
	 * 
	 * @param objHandle
	 *            Object handle to use for reading
	 * @param metaDataName
	 *            metaData to be queried
	 * @param value
	 *            The returned value
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID GetObjectMetaData(String objHandle,
			String metaDataName, CObjectPropertyValue value) {
		ERRORID eReturnError = ERRORID.NOERROR;
		try {

			if (CAAzureUtils.isEmpty(objHandle)) {
				eReturnError = ERRORID.UNKNOWN_ERROR;
				return eReturnError;
			}

			if (CAAzureUtils.isEmpty(metaDataName) || value == null) {
				eReturnError = ERRORID.INVALID_PROPERTY_NAME;
				return eReturnError;
			}
			CCloudObject readObject = null;

			synchronized (objectList) {
				readObject = objectList.get(objHandle);
			}

			// Lists the open handles to help diagnose why the lookup failed.
			if (readObject == null || value == null) {
				synchronized (objectList) {
					for (Map.Entry<String, CCloudObject> temp : objectList
							.entrySet()) {
						logger.debug("Object Handles:- " + temp.getKey());
					}
					logger.debug("CloudObject Value :- " + value);
				}
				eReturnError = ERRORID.INVALIDHANDLE;
			} else {
				logger.debug("Key Name:" + metaDataName);
				// A property that comes back null makes toString throw, which closes the handle
				// and returns UNKNOWN_ERROR.
				value.setValue(readObject.GetObjectProperty(metaDataName)
						.toString());
			}
		} catch (CCloudException exception) {
			logger.error("Exception  " + exception.ErrorValue.ErrorId);
			CloseObject(objHandle);
			eReturnError = exception.ErrorValue.ErrorId;
			logger.error(exception.getMessage(), exception);
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CloseObject(objHandle);
			CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
			oException.ErrorValue.ErrorMsg = ex.getMessage();
			eReturnError = oException.ErrorValue.ErrorId;
		}
		return eReturnError;
	}

	/**
	 * To delete the backup bject stored in the cloud Directory destination
	 * 
	 * @returns returnval Return value
	 */
	public ERRORID DeleteObjectByName(String objName) {

		if (logger.isDebugEnabled())
			logger.debug("Delete object, objName=" + objName);

		// The name is converted as in CreateObject and OpenObject, whereas DeleteObjectByHandle
		// passes its argument unchanged.
		String objHandle = CAAzureUtils.StringConversionforAzure(objName);
		return DeleteObject(objHandle);
	}

	/**
	 * To delete the backup bject stored in the cloud Directory destination
	 * 
	 * @param objHandle
	 *            Handle of the object to delete
	 * @returns returnval Return value
	 */
	public ERRORID DeleteObject(String objHandle) {
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			logger.debug("Delete object, objHandle=" + objHandle);

			// Works on storage by handle and leaves objectList alone, so a handle that is still
			// open stays registered.
			CCloudObject deleteObj = new CDeleteObject(m_Config);

			deleteObj.DeleteObject(objHandle);
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ERRORID.UNKNOWN_ERROR;
		}

		return eReturnError;
	}

	/**
	 * To delete the backup bject stored in the cloud Directory destination
	 * 
	 * @param objName
	 *            Object name to delete
	 * @see DeleteObject(objHandle)
	 * @returns returnval Return value
	 */
	public ERRORID DeleteCachedObject(String objName) {

		if (logger.isDebugEnabled())
			logger.debug("Delete cached object, objName=" + objName);

		String objHandle = CAAzureUtils.StringConversionforAzure(objName);

		return DeleteObject(objHandle);
	}

	/**
	 * To delete the backup bject stored in the cloud Directory destination
	 * 
	 * @param objHandle
	 *            Handle of the object to delete
	 * @see DeleteObject(objHandle)
	 * @returns returnval Return value
	 */
	public ERRORID DeleteObjectByHandle(String objHandle) {
		return DeleteObject(objHandle);
	}

	/**
	 * To delete objects in cache type destination
	 * 
	 * @param objHandles
	 *            objHandles of the objects to delete
	 * @see DeleteObject(objHandle)
	 * @returns returnval Return value
	 */
	public ERRORID DeleteObjectByHandle(String[] objHandles) {
		ERRORID eReturnError = ERRORID.NOERROR;

		try {
			if (objHandles != null) {
				// Stops at the first failure, and the objects before it are already deleted. A
				// null or empty array gives NOERROR.
				for (String objHandle : objHandles) {
					eReturnError = DeleteObject(objHandle);
					if (eReturnError != ERRORID.NOERROR) {
						logger.debug("DeleteObjectByHandle is failed" + eReturnError);
						return eReturnError;
					}
				}
			} else {
				logger.debug("The objHandles is null!");
			}
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ERRORID.UNKNOWN_ERROR;
		}
		return eReturnError;
	}

	/**
	 * To delete a object in cache type destination
	 * 
	 * @param objName
	 *            objName of the object to delete
	 * @see DeleteObject(objHandle)
	 * @returns returnval Return value
	 */
	public ERRORID DeleteCachedObjectByName(String objName) {
		String objHandle = CAAzureUtils.StringConversionforAzure(objName);
		return DeleteObject(objHandle);
	}

	/**
	 * To get the list objects for the given search path
	 * 
	 * @param objName
	 *            Location from where objects need to be listed
	 * @param retObjects
	 *            Lists the objects under the given path
	 * @returns ERROR_ID Return value
	 */
	public ERRORID GetObjectSubList(String objName,
			TreeMap<String, JMetaDataList> retObjects) {
		ERRORID returnValue = ERRORID.NOERROR;
		try {
			String objHandle = CAAzureUtils.StringConversionforAzure(objName);
			CSearchObject srchObject = new CSearchObject(m_Config);
			TreeMap<String, JMetaDataList> temp = srchObject
					.GetObjectSubList(objHandle);
			// putAll merges into the caller's map, replacing entries with the same key.
			retObjects.putAll(temp);
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ERRORID.UNKNOWN_ERROR;
		}

		return returnValue;
	}

	/**
	 * Checks whether the given object exists in the bucket directory.
	 * 
	 * @param objName
	 *            Object name to be checked.
	 * @param result
	 *            Result of the check
	 * @returns ERROR_ID Return value
	 */
	public ERRORID IsObjectExist(String objName, CARefObject<Boolean> result) {
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			if (CAAzureUtils.isEmpty(objName)) {
				logger.error("The object name is empty!");
				eReturnError = ERRORID.INVALID_OBJECT_NAME;
				return eReturnError;
			}
			if (result == null) {
				logger.error("The result object to hold the value is null");
				eReturnError = ERRORID.INVLAID_ARGUMENTS;
				return eReturnError;
			}

			String objHandle = CAAzureUtils.StringConversionforAzure(objName);
			CSearchObject srchObject = new CSearchObject(m_Config);
			logger.debug(objHandle);
			// result is set only when the search returns normally.
			result.argvalue = srchObject.IsObjectExist(objHandle);
			logger.debug(result.argvalue);
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			return ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ERRORID.UNKNOWN_ERROR;
		}
		return eReturnError;

	}

	/**
	 * Copies all properties of an open object into metaData. Any failure unregisters the handle.
	 */
	public final ERRORID GetObjectMetaData(String objHandle,
			JMetaDataList metaData) {
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			CCloudObject readObject = null;
			synchronized (objectList) {
				readObject = objectList.get(objHandle);
			}

			if (readObject != null) {
				readObject.GetObjectProperties(metaData);
			} else {
				eReturnError = ERRORID.INVALIDHANDLE;
			}
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			CloseObject(objHandle);
			eReturnError = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			CloseObject(objHandle);
			eReturnError = ERRORID.UNKNOWN_ERROR;
		}
		return eReturnError;
	}

	/**
	 * To check the given destination is available for backup/restore
	 * 
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID CheckConnectivity() {
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			CAzureMiscFunctions misObj = new CAzureMiscFunctions(m_Config);
			// A false result carries no specific code, so it is reported as UNKNOWN_ERROR.
			if (misObj.CheckConnectivity() == true) {
				logger.debug("Connectivity is existed");
				eReturnError = ERRORID.NOERROR;
			} else {
				logger.error("Connectivity return false.");
				eReturnError = ERRORID.UNKNOWN_ERROR;
			}
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ERRORID.UNKNOWN_ERROR;
		}
		return eReturnError;
	}

	/**
	 * To get the total size of backup objects
	 * 
	 * @param objectSize
	 *            Size of all objects with prefix.
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID GetAllObjectsSize(CARefObject<Long> objectSize) {
		ERRORID errorID = ERRORID.NOERROR;
		try {
			CAzureAccountInfo accountInfo = new CAzureAccountInfo(m_Config);
			objectSize.argvalue = accountInfo.GetAllObjectsSize();
		} catch (CCloudException ex) {
			errorID = ex.ErrorValue.ErrorId;
			logger.error(ex.getMessage(), ex);
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			errorID = ERRORID.UNKNOWN_ERROR;
		}
		return errorID;
	}

	/**
	 * Retrieves bucket region for a given bucketname
	 * 
	 * @param bucketName
	 *            Name of the Bucket.
	 * @param bucketRegion
	 *            Region where bucket is available
	 * @returns ERROR_ID Return value
	 */
	public ERRORID GetBucketRegion(String bucketName, StringBuilder bucketRegion) {
		return ERRORID.PROVIDERNOTSUPPORTED;
	}

	/**
	 * Retrieves account name
	 * 
	 * @param szAccountName
	 *            Name of the account
	 * @returns ERROR_ID Return value
	 */

	public final ERRORID GetUniqueAccountName(StringBuilder szAccountName) {
		ERRORID errorID = ERRORID.NOERROR;
		try {
			CAzureAccountInfo misObj = new CAzureAccountInfo(m_Config);
			String accountName = misObj.GetUniqueAccountName();
			// With a null builder the name is fetched but not returned to the caller.
			if (szAccountName == null)
				szAccountName = new StringBuilder();
			szAccountName.insert(0, accountName);
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			errorID = ex.ErrorValue.ErrorId;

		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			errorID = ERRORID.UNKNOWN_ERROR;
		}
		return errorID;
	}

	/**
	 * Same lookup as GetUniqueAccountName, so the owner name and the unique account name are the
	 * same value here.
	 */
	public final ERRORID GetOwnerName(StringBuilder szAccountName) {
		ERRORID errorID = ERRORID.NOERROR;
		try {
			CAzureAccountInfo misObj = new CAzureAccountInfo(m_Config);
			String accountName = misObj.GetUniqueAccountName();
			if (szAccountName == null)
				szAccountName = new StringBuilder();
			szAccountName.insert(0, accountName);
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			errorID = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			errorID = ERRORID.UNKNOWN_ERROR;
		}
		return errorID;
	}

	/**
	 * To check the given XML refers to one which has same cloud account
	 * 
	 * @param cfgXML1
	 *            The xml string which contains the cloud-specific
	 *            information for the session
	 * @param cfgXML2
	 *            The xml string which contains the cloud-specific
	 *            information for the session
	 * @param validate
	 *            of type Boolean to store result whether cfgXML1 and cfgXML2
	 *            refers to same account or not
	 * @returns data Return value
	 */
	public final ERRORID IsSameAccount(String cfgXML1, String cfgXML2,
			CARefObject<Boolean> validate) {
		ERRORID eReturnError = ERRORID.NOERROR;
		try {
			CAzurePlugInConfig config1 = new CAzurePlugInConfig();
			CAzurePlugInConfig config2 = new CAzurePlugInConfig();

			CAAzureUtils.parseConfigXML(cfgXML1, config1);
			CAAzureUtils.parseConfigXML(cfgXML2, config2);
			validate.argvalue = false;
			// Configs of different vendor types never match. AZURE accounts match on user name,
			// ignoring case.
			if (config1.getVendorType() == config2.getVendorType())
				if (config1.getVendorType() == VendorType.AZURE) {
					validate.argvalue = config1.getUserName()
							.equalsIgnoreCase(config2.getUserName());
				} else if (config1.getVendorType() == VendorType.CACLOUD) {
					validate.argvalue = config1.getUserPassword()
							.equalsIgnoreCase(config2.getUserPassword());
				} else {
					logger.error("Unknown vendor type:" + config1.getVendorType());
				}
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ex.ErrorValue.ErrorId;
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			eReturnError = ERRORID.UNKNOWN_ERROR;
		}

		if (validate.argvalue)
			eReturnError = ERRORID.NOERROR;
		return eReturnError;
	}

	/**
	 * List all the containers under a given account
	 * 
	 * @param listOfContainers
	 *            The container and the creation date will be listed here
	 * @returns ERROR_ID Return value
	 */
	public final ERRORID ListContainers(
			CARefObject<CAAzureContainer[]> listOfContainers) {
		ERRORID returnValue = ERRORID.NOERROR;
		try {
			CAzureMiscFunctions obj = new CAzureMiscFunctions(m_Config);
			obj.ListContainers(listOfContainers);
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ERRORID.UNKNOWN_ERROR;
		}
		return returnValue;
	}

	/**
	 * To get the actual size of an object for the given flag and size
	 * 
	 * @returns long Return value
	 */
	public long GetObjectActualSize(long flag, long size) {
		return CAAzureUtils.getObjectActualSize(flag, size);
	}

	/**
	 * To get the region List
	 * 
	 * @param regionList
	 *            The regions of the account will be stored here
	 * @returns ERROR_ID Return value
	 */

	public ERRORID GetRegions(CARefObject<String[]> regionList) {
		ERRORID returnValue = ERRORID.NOERROR;
		try {
			// Vendor types other than AZURE and CACLOUD return NOERROR with regionList unchanged.
			if (VendorType.AZURE == m_Config.getVendorType()) {
				returnValue = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {
				CAzureAccountInfo accountInfo = new CAzureAccountInfo(m_Config);
				String[] regions = accountInfo.getRegions();
				regionList.argvalue = regions;
			}
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ERRORID.UNKNOWN_ERROR;
		}
		return returnValue;
	}

	/**
	 * To get the container Name
	 * 
	 * @param szContainerName
	 *            The container Name will be stored here
	 * @returns ERROR_ID Return value
	 */

	public ERRORID GetContainerName(StringBuilder szContainerName) {
		ERRORID errorID = ERRORID.NOERROR;
		try {
			m_Config.getBlobContainer();
			String containerName = m_Config.getAzureSAS().getContainerName();
			// A missing or empty container name is reported as UNKNOWN_ERROR.
			if (containerName == null || containerName.equals("")) {
				logger.error("The containerName is :" + containerName);
				throw (new CCloudException(ERRORID.UNKNOWN_ERROR));
			}

			if (szContainerName == null)
				szContainerName = new StringBuilder();
			szContainerName.insert(0, containerName);
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			errorID = ex.ErrorValue.ErrorId;

		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			errorID = ERRORID.UNKNOWN_ERROR;
		}
		return errorID;
	}

	/**
	 * To get the archive set information for an account
	 * 
	 * @param listOfContainer
	 *            The containers of the archive set will be stored here
	 * @returns ERROR_ID Return value
	 */

	public ERRORID GetArchiveSet(CARefObject<CAAzureContainer[]> listOfContainer) {
		ERRORID returnValue = ERRORID.NOERROR;
		try {
			CAzureAccountInfo accountInfo = new CAzureAccountInfo(m_Config);
			List<String> archiveSet = accountInfo.getArchiveSet();
			// An empty archive set gives a zero-length array, not null. Only containerName is
			// filled in.
			listOfContainer.argvalue = new CAAzureContainer[archiveSet.size()];
			for (int i = 0; i < archiveSet.size(); i++) {
				listOfContainer.argvalue[i] = new CAAzureContainer();
				listOfContainer.argvalue[i].containerName = archiveSet.get(i);
				logger.debug("archiveSet : " + listOfContainer.argvalue[i].containerName);
			}
		} catch (CCloudException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ex.ErrorValue.ErrorId;
		} catch (RuntimeException ex) {
			logger.error(ex.getMessage(), ex);
			returnValue = ERRORID.UNKNOWN_ERROR;
		}
		return returnValue;
	}

	/**
	 * To get the ServerName List
	 * 
	 * @param refResult
	 *            The list of server names of account
	 * @returns CErrorValue Return value
	 */
	public CErrorValue getServerNameList(CARefObject<String[]> refResult) {
		CErrorValue errorValue = new CErrorValue();
		try {
			// This and the CErrorValue methods below follow one pattern. AZURE gives
			// NOT_IMPLEMENTED. Any other vendor type returns a fresh CErrorValue and leaves
			// refResult untouched. A CCloudException's own ErrorValue is returned as it is.
			if (VendorType.AZURE == m_Config.getVendorType()) {
				errorValue.ErrorId = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {
				refResult.argvalue = CAAzureUtils.getServerNameList(m_Config);
			}
		} catch (CCloudException ex) {
			errorValue = ex.ErrorValue;
		} catch (RuntimeException ex) {
			generateCErrorValue(errorValue, ex);
		}
		return errorValue;
	}

	/**
	 * Fills the CErrorValue in place for unexpected runtime failures. Unlike in the ERRORID
	 * methods, the exception message reaches the caller here.
	 */
	private void generateCErrorValue(CErrorValue errorValue, Exception ex) {
		errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		errorValue.ErrorMsg = ex.getMessage();
	}

	/**
	 * Check if user can back up
	 * 
	 * @param refResult
	 *            result of the check
	 * @returns CErrorValue Return value
	 */

	public CErrorValue canBackup(CARefObject<Integer> refResult) {
		CErrorValue errorValue = new CErrorValue();
		try {
			if (VendorType.AZURE == m_Config.getVendorType()) {
				errorValue.ErrorId = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {
				refResult.argvalue = CAAzureUtils.canBackup(m_Config);
			}
		} catch (CCloudException ex) {
			errorValue = ex.ErrorValue;
		} catch (RuntimeException ex) {
			generateCErrorValue(errorValue, ex);
		}
		return errorValue;
	}

	/**
	 * updateStorageKey
	 * 
	 * @returns CErrorValue Return value
	 */
	public CErrorValue updateStorageKey(CARefObject<String> refResult) {
		CErrorValue errorValue = new CErrorValue();
		try {
			if (VendorType.AZURE == m_Config.getVendorType()) {
				errorValue.ErrorId = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {
				refResult.argvalue = CAAzureUtils.updateStorageKey(m_Config);
			}
		} catch (CCloudException ex) {
			errorValue = ex.ErrorValue;
		} catch (RuntimeException ex) {
			generateCErrorValue(errorValue, ex);
		}
		return errorValue;
	}

	/**
	 * getStorageKey
	 * 
	 * @returns CErrorValue Return value
	 */
	public CErrorValue getStorageKey(String userName, String password,
			CARefObject<String> refResult) {
		CErrorValue errorValue = new CErrorValue();
		try {
			if (VendorType.AZURE == m_Config.getVendorType()) {
				errorValue.ErrorId = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {
				refResult.argvalue = CAAzureUtils.getStorageKey(m_Config,
						userName, password);
			}
		} catch (CCloudException ex) {
			errorValue = ex.ErrorValue;
		} catch (RuntimeException ex) {
			generateCErrorValue(errorValue, ex);
		}
		return errorValue;
	}

	/**
	 * Check if user can consume licence
	 * 
	 * @param serverName
	 *            server names
	 * @param deviceIP
	 *            device IP
	 * @param deviceTypeID
	 *            device type ID
	 * @param refResult
	 *            licenced type ID
	 * @returns CErrorValue Return value
	 */

	public CErrorValue consumeLicense(String serverName, String deviceIP,
			int deviceTypeID, CARefObject<Integer> refResult) {
		CErrorValue errorValue = new CErrorValue();
		try {
			if (VendorType.AZURE == m_Config.getVendorType()) {
				errorValue.ErrorId = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {
				refResult.argvalue = CAAzureUtils.consumeLicense(m_Config,
						serverName, deviceIP, deviceTypeID);
			}
		} catch (CCloudException ex) {
			errorValue = ex.ErrorValue;
		} catch (RuntimeException ex) {
			generateCErrorValue(errorValue, ex);
		}
		return errorValue;
	}

	/*
	 * Get End Point URL
	 */
	public CErrorValue getGeminarePortalURL(CARefObject<String> refResult) {
		CErrorValue errorValue = new CErrorValue();
		try {
			if (VendorType.AZURE == m_Config.getVendorType()) {
				errorValue.ErrorId = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {
				refResult.argvalue = CAAzureUtils.getGeminarePortalURL(m_Config);
			}
		} catch (CCloudException ex) {
			errorValue = ex.ErrorValue;
		} catch (RuntimeException ex) {
			generateCErrorValue(errorValue, ex);
		}
		return errorValue;
	}

	/**
	 * Adds the information of a job
	 * 
	 * @returns CErrorValue Return value
	 */

	public CErrorValue addJobInfo(long startTime, long endTime,
			long jobNumber, long jobType, long status, long sizeUploadInByte) {
		CErrorValue errorValue = new CErrorValue();
		try {
			if (VendorType.AZURE == m_Config.getVendorType()) {
				errorValue.ErrorId = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {
				// jobNumber is narrowed to int, so values beyond Integer.MAX_VALUE wrap:
				// 2147483648 becomes -2147483648.
				CAAzureUtils.addJobInfo(m_Config, startTime, endTime,
						(int) jobNumber, jobType, status, sizeUploadInByte);
			}
		} catch (CCloudException ex) {
			errorValue = ex.ErrorValue;
		} catch (RuntimeException ex) {
			generateCErrorValue(errorValue, ex);
		}
		return errorValue;
	}

	public CErrorValue checkLicenseAndQuota(String version, String serverIP,
			String licenseInfo, boolean isSQLInstalled,
			boolean isExchInstalled, CCheckLicenseResult result) {
		CErrorValue errorValue = new CErrorValue();
		try {
			if (VendorType.AZURE == m_Config.getVendorType()) {
				errorValue.ErrorId = ERRORID.NOT_IMPLEMENTED;
			} else if (VendorType.CACLOUD == m_Config.getVendorType()) {

				CAAzureUtils.checkLicenseAndQuota(m_Config, version, serverIP,
						licenseInfo, isSQLInstalled, isExchInstalled, result);
			}
		} catch (CCloudException ex) {
			errorValue = ex.ErrorValue;
		} catch (RuntimeException ex) {
			generateCErrorValue(errorValue, ex);
		}
		return errorValue;

	}

	/**
	 * Percent-encodes a path for the length check. URLEncoder does form encoding, so several
	 * characters it escapes are put back, and the "+" it uses for a space becomes "%20". For
	 * example, "a b/c=d" first gives "a+b%2Fc%3Dd" and ends as "a%20b/c=d". Other escapes, such as
	 * "%3F" for "?", stay.
	 */
	private static String encode(String input) {
		String output = input;

		try {
			output = URLEncoder.encode(input, "UTF-8");
			output = output.replaceAll("%3D", "=");
			output = output.replaceAll("%2C", ",");
			output = output.replaceAll("%2F", "/");
			output = output.replaceAll("%28", "(");
			output = output.replaceAll("%27", "'");
			output = output.replaceAll("%29", ")");
			// The replacement string of replaceAll treats "$" as a group reference, so the literal
			// dollar sign is escaped.
			output = output.replaceAll("%24", "\\$");
			// The pattern is a regular expression, so "+" is escaped. Every "+" left at this point
			// stands for a space, because a literal plus was already encoded as "%2B".
			output = output.replaceAll("\\+", "\\%20");
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage(), e);
		}

		return (output);
	}

	/**
	 * To check Object path length of the object is supported by Cloud or not
	 * 
	 * @returns ERROR_ID Return value
	 */

	public ERRORID IsObjectPathSupported(String objName,
			int MaxPathSupportedValue, CARefObject<Boolean> result) {
		// result must not be null. Only URISyntaxException is caught, so a NullPointerException
		// reaches the caller.
		ERRORID eReturnError = ERRORID.NOERROR;

		// Zero means no limit was given, and 1024 characters is used instead. The limit applies to
		// the raw path, leading "/" included.
		if (MaxPathSupportedValue == 0) {
			MaxPathSupportedValue = 1024;
		}
		// The length is checked on the converted name that would serve as the handle, not on
		// objName itself.
		String objHandle = CAAzureUtils.StringConversionforAzure(objName);
		String encodedName = (new StringBuilder()).append("/")
				.append(encode(objHandle)).toString();
		URI endPoint = null;
		try {
			endPoint = new URI(m_Config.getBaseUrl());

			// Only the scheme, host and port of the base URL are kept, and its path is replaced by
			// the encoded name. The seven-argument URI constructor quotes "%" again, so each
			// escape made by encode counts two characters more: "/a%20b" is measured as
			// "/a%2520b", length 8.
			URI uri2 = new URI(endPoint.getScheme(), null,
					endPoint.getHost(), endPoint.getPort(), encodedName,
					endPoint.getQuery(), endPoint.getFragment());
			if ((uri2.getRawPath().length()) <= MaxPathSupportedValue) {
				result.argvalue = true;
			} else {
				result.argvalue = false;
				logger.debug("Object name is greater than supported by Cloud. ObjName: "
						+ objName + " EncodedObjName: " + uri2.getRawPath());
			}

		} catch (URISyntaxException e) {
			// A base URL that does not parse marks the name as unsupported. The return code stays
			// NOERROR either way.
			e.printStackTrace();
			result.argvalue = false;
		}

		return eReturnError;
	}
}
