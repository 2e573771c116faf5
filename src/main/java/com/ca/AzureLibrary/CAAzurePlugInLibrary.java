/*
 * Wraps an AzureLibrary instance with a plug-in API that never lets a Throwable escape its storage
 * calls: each call becomes an ERRORID in a result object. AzureInit reads AzurePlugin.properties,
 * points log4j's file appender at a file under the installation path, then initialises the shared
 * azureLibrary. Every other method forwards to that same azureLibrary and copies out-parameters
 * (StringBuilder handles, CARefObject holders, JMetaDataList maps) into the result. Metadata is
 * converted between CPluginMetaData arrays and JMetaDataList maps in both directions by private
 * helpers. AzureInit is expected to run first, since it sets the installation path and the log
 * configuration.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;
import com.ca.plugin.model.CArrayOfString;
import com.ca.plugin.model.CCheckLicenseResult;
import com.ca.plugin.model.CInt;
import com.ca.plugin.model.CString;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * One instance owns one AzureLibrary, created in either constructor, and all calls on the instance
 * share it and its state.
 */
public class CAAzurePlugInLibrary {
	/**
	 * Initialised here so logging works even before AzureInit. configLogger fetches it again once
	 * log4j has been configured.
	 */
	Logger azureLogger = Logger.getLogger(CAAzurePlugInLibrary.class);
	/**
	 * Created in both constructors and never replaced, so it is never null after construction.
	 */
	private AzureLibrary azureLibrary;

	public AzureLibrary getAzureLibrary() {
		return (this.azureLibrary);
	}

	/**
	 * Load properties
	 */
	private void loadProperties() {
		// A missing file is not an error: defaults stay in place. Failures are printed to stderr
		// because log4j may not be configured yet.
		try {
			// Built by plain string concatenation with no separator added. The installation path
			// and CAAzureUtils.configurationFolder together must therefore form the directory, and
			// a null path becomes the text "null".
			String propertiesFile = m_SzInstallationPath + CAAzureUtils.configurationFolder
					+ "AzurePlugin.properties";
			File file = new File(propertiesFile);
			if (file.exists()) {
				FileInputStream fis = new FileInputStream(file);
				Properties prop = new Properties();
				prop.load(fis);
				fis.close();

				// Only this one key is read. Any other entries in the file are ignored here.
				String value = prop.getProperty("azure.log.MaxBackupNumber");
				if (!CAAzureUtils.isEmpty(value)) {
					// The constant is static, so the value applies to every instance in the JVM. A
					// non-numeric value throws NumberFormatException, which the catch below
					// prints, and the previous value stays.
					CAAzureConstants.AZURE_LOG_MAX_BACKUP_NUMBER = Integer.parseInt(value);
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Config logger
	 */
	private void configLogger() {
		try {
			// Uses the same concatenation rule as the properties file, under the same
			// configuration folder.
			String log4jFile = m_SzInstallationPath + CAAzureUtils.configurationFolder
					+ "log4j-Azure.properties";
			File file = new File(log4jFile);
			// Only the parent directory is created, not the file. If the file is absent, the
			// FileInputStream below throws and the catch leaves log4j as it was.
			if (!file.exists()) {
				File parent = new File(file.getParent());
				if (!parent.exists()) {
					parent.mkdirs();
				}
			}
			
			// Written to stdout because the plug-in's log file is not set up at this point.
			String temp = new File(log4jFile).getAbsolutePath();
			System.out.println(temp);

			// The log file lives directly under the installation path, using
			// CAAzureUtils.szlogFileName appended without a separator.
			String logFilePath = m_SzInstallationPath
					+ CAAzureUtils.szlogFileName;

			InputStream input = new FileInputStream(log4jFile);
			Properties props = new Properties();
			props.load(input);
			input.close();
			// Whatever file name log4j-Azure.properties gives the "logout" appender is replaced,
			// so the log always follows the installation path passed to AzureInit.
			props.setProperty("log4j.appender.logout.File", logFilePath);
			System.out.println(logFilePath);
			// Applies the edited Properties in memory. The file on disk is not rewritten.
			PropertyConfigurator.configure(props);

			azureLogger = Logger.getLogger(CAAzurePlugInLibrary.class);

			// clear the old log files
			CAAzureUtils.clearOldLogFiles(m_SzInstallationPath);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Leaves m_SzInstallationPath null. AzureInit assigns it before anything reads it.
	 */
	public CAAzurePlugInLibrary() {
		azureLibrary = new AzureLibrary();
	}

	/**
	 * Installation directory prefix for the config folder and log file. It is overwritten by every
	 * AzureInit call, even when a constructor already set it.
	 */
	String m_SzInstallationPath;

	/**
	 * The path given here is replaced by AzureInit's szInstallationPath argument, so it only
	 * matters if code reads the field before AzureInit.
	 */
	public CAAzurePlugInLibrary(String installationPath) {
		m_SzInstallationPath = installationPath;
		azureLibrary = new AzureLibrary();
	}

	/**
	 * Order matters: the installation path must be set before loadProperties and configLogger read
	 * it, and configLogger must run before azureLogger logs to the plug-in's log file. If
	 * configLogger fails, the log4j configuration is left as it was.
	 */
	public CErrorValue AzureInit(String configXML, String szInstallationPath) {
		CErrorValue errorValue = new CErrorValue();
		// Set explicitly so the value is defined even if a step before azureLibrary.Init throws.
		errorValue.ErrorId = ERRORID.NOERROR;
		try {
			// Runs before the installation path is stored, so it cannot depend on this instance's
			// path.
			CAAzureUtils.init();
			m_SzInstallationPath = szInstallationPath;
			this.loadProperties();
			this.configLogger();
			// Init receives the raw arguments, so the config XML is passed through without
			// inspection. Its ERRORID becomes the result unless an exception follows.
			errorValue.ErrorId = azureLibrary.Init(configXML,
					szInstallationPath);
			// Every other public method logs through azureLogger, to the log file AzureInit
			// configures.
			azureLogger.debug("AzureInit is ended");
		} catch (Throwable t) {
			// An exception thrown before configLogger finishes is logged under whatever log4j
			// setup existed before.
			azureLogger.error("Error occurred in AzureInit.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}

		return (errorValue);
	}
	
	/**
	 * Forwards to azureLibrary.DeInit. This instance stays usable afterward, since neither the
	 * logger nor the library is reset here.
	 */
	public CErrorValue AzureDeInit() {
		CErrorValue errorValue = new CErrorValue();

		try {
			azureLogger.debug("AzureDeInit is called");
			errorValue.ErrorId = azureLibrary.DeInit();
			azureLogger.debug("AzureDeInit is Ended" + errorValue.ErrorId);
		} catch (Throwable t) {
			azureLogger.error("Error occurred in AzureDeInit.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}

		return errorValue;
	}

	/**
	 * Returns the handle only on success. On any error objHandle keeps the value CCreateFnValue
	 * was constructed with.
	 */
	public CCreateFnValue CreateObject(String objName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("CreateObject is called. The objName is:"
					+ objName);
		}

		CCreateFnValue returnValue = new CCreateFnValue();

		try {
			// azureLibrary writes the new handle into this builder as an out-parameter.
			StringBuilder objectHandle = new StringBuilder();
			returnValue.errorValue.ErrorId = azureLibrary.CreateObject(objName,
					objectHandle);
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
				returnValue.objHandle = objectHandle.toString();
			}

			azureLogger.debug("CreateObject is Ended. the return value is:"
					+ returnValue);
		} catch (Throwable t) {
			azureLogger.error("Error occurred in CreateObject.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Writes a buffer to an already open handle. size is passed through unchanged, so it states
	 * how many bytes of buffer count, not buffer.length.
	 */
	public CErrorValue WriteObject(String objHandle, byte buffer[], long size) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("objHandle:" + objHandle + " size:" + size);
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			azureLogger.debug("WriteObject is called");
			errorValue.ErrorId = azureLibrary.WriteObject(objHandle, buffer,
					size);
			azureLogger.debug("WriteObject is ended");
		} catch (Throwable t) {
			azureLogger.error("Error occurred in WriteObject.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Sets one key/value pair on an open handle. A repeated key is handled by azureLibrary, not
	 * here.
	 */
	public CErrorValue SetObjectMetaData(String objHandle, String szKey,
			String value) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("objHandle=" + objHandle + ", key=" + szKey
					+ ", value=" + value);
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			errorValue.ErrorId = azureLibrary.SetObjectMetaData(objHandle,
					szKey, value);
			azureLogger.debug("Return Error" + errorValue.ErrorId);
		} catch (Throwable t) {
			azureLogger.error("Error occurred in SetObjectMetaData.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Closes a handle obtained from CreateObject or OpenObject. The result is azureLibrary's code,
	 * or UNKNOWN_ERROR on an exception.
	 */
	public CErrorValue CloseObject(String objHandle) {
		CErrorValue errorValue = new CErrorValue();
		try {
			azureLogger.debug("CloseObject is called. objHandle=" + objHandle);
			errorValue.ErrorId = azureLibrary.CloseObject(objHandle);
			azureLogger.debug("CloseOjbect is ended");
		} catch (Throwable t) {
			azureLogger.error("Error occurred in CloseObject.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Mirrors CreateObject but opens an existing object, and copies the handle out only on
	 * NOERROR.
	 */
	public CCreateFnValue OpenObject(String objName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("OpenObject is called, objName:" + objName);
		}

		CCreateFnValue returnValue = new CCreateFnValue();
		try {
			StringBuilder objectHandle = new StringBuilder();
			returnValue.errorValue.ErrorId = azureLibrary.OpenObject(objName,
					objectHandle);
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
				returnValue.objHandle = objectHandle.toString();
			}

			if (azureLogger.isDebugEnabled()) {
				azureLogger.debug("OpenObject is ended, return objHandle:"
						+ returnValue.objHandle);
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in OpenObject.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Here size comes before offset, but azureLibrary.ReadObject takes offset before the size
	 * holder, so keep that order when changing either call.
	 */
	public CReadObjectFnValue ReadObject(String objHandle, byte buffer[],
			long size, long offset) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("ReadObject is called objHandle is:" + objHandle
					+ " size is:" + size);
		}

		CReadObjectFnValue returnValue = new CReadObjectFnValue();
		try {
			// With a null buffer azureLibrary is never called, and sizeRead and the error code
			// keep their constructed values.
			if (buffer != null) {
				// The holder carries the requested size in. Whatever azureLibrary leaves in it
				// becomes sizeRead, so if it is left unchanged sizeRead equals the request.
				CARefObject<Long> refSize = new CARefObject<Long>(size);
				returnValue.errorValue.ErrorId = azureLibrary.ReadObject(
						objHandle, buffer, offset, refSize);
				returnValue.sizeRead = refSize.argvalue;
				if (azureLogger.isDebugEnabled()) {
					azureLogger
							.debug("ReadObject is ended, sizeRead is:"
									+ returnValue.sizeRead);
				}
			} else {
				azureLogger.debug("ReadObject is called  Buffer is Coming Null.");
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in ReadObject.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}

		return (returnValue);
	}

	/**
	 * Fetches every metadata pair for a handle into a JMetaDataList, then converts the map into a
	 * CPluginMetaData array that the caller receives as values.
	 */
	public CGObjectMetaDataFnValue GetObjectMetaData(String objHandle) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetObjectMetaData is called, objHandle is:"
					+ objHandle);
		}

		CGObjectMetaDataFnValue returnValue = new CGObjectMetaDataFnValue();
		try {

			JMetaDataList jmetaData = new JMetaDataList();

			/* make the call to azure api */
			returnValue.errorValue.ErrorId = azureLibrary.GetObjectMetaData(
					objHandle, jmetaData);

			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {

				// The converter fills existing elements and never allocates them, so each slot
				// gets an empty CPluginMetaData first. The array length equals the map size, one
				// slot per entry.
				CPluginMetaData[] plgMetadata = new CPluginMetaData[jmetaData.metaDataList
						.size()];
				for (int i = 0; i < jmetaData.metaDataList.size(); i++) {
					plgMetadata[i] = new CPluginMetaData();
				}

				/*
				 * converting the java object to jni object
				 */
				returnValue.errorValue.ErrorId = convertJavaObjectToJniJNIMDataObject(
						jmetaData, plgMetadata);

				// values is set only when both the fetch and the conversion succeed. Otherwise it
				// keeps its constructed value.
				if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
					returnValue.values = plgMetadata;
				}
			}

			if (azureLogger.isDebugEnabled()) {
				azureLogger
						.debug("GetObjectMetaData is ended, returnValue is:"
								+ returnValue);
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetObjectMetaData.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Single-property lookup. value.getValue() is copied even when azureLibrary reports an error,
	 * so callers must check the error code before trusting value.
	 */
	public CGetObjectMetaData GetObjectMetaData(String objHandle,
			String metaDataName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetObjectMetaData is called, objHandle="
					+ objHandle + ", metaDataName=" + metaDataName);
		}

		CGetObjectMetaData returnValue = new CGetObjectMetaData();
		try {
			CObjectPropertyValue value = new CObjectPropertyValue();
			returnValue.errorValue.ErrorId = azureLibrary.GetObjectMetaData(
					objHandle, metaDataName, value);
			returnValue.value = value.getValue();

			if (azureLogger.isDebugEnabled()) {
				azureLogger.debug("GetObjectMetaData is ended.");
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetObjectMetaData.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}

		return (returnValue);
	}

	public CErrorValue DeleteObjectByName(String objName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("DeleteObjectByName is called, objName="
					+ objName);
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			// The name goes through CAAzureUtils.StringConversionforAzure, and its result is used
			// as the handle for azureLibrary.DeleteObject.
			String objHandle = CAAzureUtils.StringConversionforAzure(objName);
			errorValue.ErrorId = azureLibrary.DeleteObject(objHandle);

			if (azureLogger.isDebugEnabled()) {
				azureLogger.debug("DeleteObjectByName is ended.");
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in DeleteObjectByName.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Deletes several handles in one azureLibrary call, and returns one error code for the whole
	 * batch.
	 */
	public CErrorValue DeleteObjectByHandle(String[] objHandles) {
		if (azureLogger.isDebugEnabled()) {
			// Concatenating an array logs its type and identity hash, not its elements. The same
			// applies to the metaData arguments logged elsewhere in this class.
			azureLogger.debug("DeleteObjectByHandle is called, objHandles="
					+ objHandles);
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			errorValue.ErrorId = azureLibrary.DeleteObjectByHandle(objHandles);
		} catch (Throwable t) {
			azureLogger.error("Error occurred in DeleteObjectByHandle.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Single-handle overload. It goes to a different azureLibrary overload than the array form.
	 */
	public CErrorValue DeleteObjectByHandle(String objHandle) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("DeleteObjectByHandle is called, objHandle="
					+ objHandle);
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			errorValue.ErrorId = azureLibrary.DeleteObjectByHandle(objHandle);
		} catch (Throwable t) {
			azureLogger.error("Error occurred in DeleteObjectByHandle.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Forwards the name unchanged, without the StringConversionforAzure step that
	 * DeleteObjectByName uses.
	 */
	public CErrorValue DeleteCachedObjectByName(String objName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("DeleteCachedObjectByName is called, objName="
					+ objName);
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			errorValue.ErrorId = azureLibrary.DeleteCachedObjectByName(objName);
		} catch (Throwable t) {
			azureLogger.error("Error occurred in DeleteCachedObjectByName.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Builds one CObjectSubListElement per file name returned by azureLibrary, each carrying that
	 * file's metadata as a CPluginMetaData array.
	 */
	public CRetGetSubMetaDataList GetObjectSubList(String objName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetObjectSubList is called, objName=" + objName);
		}

		CRetGetSubMetaDataList returnValue = new CRetGetSubMetaDataList();
		try {

			// A TreeMap iterates keys in ascending order, so metaDat[i] follows sorted file names.
			// For example, keys "b" and "a" give metaDat[0] "a" and metaDat[1] "b".
			TreeMap<String, JMetaDataList> retObject = new TreeMap<String, JMetaDataList>();

			/* make the call to azure api */
			returnValue.errorValue.ErrorId = azureLibrary.GetObjectSubList(
					objName, retObject);

			// When the call succeeds with an empty map, metaDat is not assigned and keeps its
			// constructed value.
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR
					&& retObject.size() > 0) {

				// Allocated to the map size and filled before iteration, so the index i used below
				// stays within bounds.
				returnValue.metaDat = new CObjectSubListElement[retObject
						.size()];
				for (int j = 0; j < retObject.size(); j++) {
					returnValue.metaDat[j] = new CObjectSubListElement();
				}

				/*
				 * converting the java object to jni object
				 */
				Iterator<Map.Entry<String, JMetaDataList>> it = retObject
						.entrySet().iterator();
				int i = 0;
				JMetaDataList values;
				while (it.hasNext()) {

					Map.Entry<String, JMetaDataList> temp = it.next();

					// i advances once per entry, in the same order the array was sized for.
					returnValue.metaDat[i].szFileName = temp.getKey();

					values = temp.getValue();

					returnValue.metaDat[i].metaDat = new CPluginMetaData[values.metaDataList
							.size()];
					for (int k = 0; k < values.metaDataList.size(); k++) {
						returnValue.metaDat[i].metaDat[k] = new CPluginMetaData();
					}

					// Uses the toString-based converter, so metadata values of any type are
					// accepted here.
					convertJavaObjectToJniJNIMDataObjectString(
							temp.getValue(),
							returnValue.metaDat[i].metaDat);
					i++;

				}

			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetObjectSubList.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}

		return (returnValue);
	}

	/**
	 * Metadata is converted first. azureLibrary is called only if the conversion leaves NOERROR,
	 * and with null metaData it receives a null JMetaDataList.
	 */
	public CErrorValue UpdateCachedObjectByName(String objName,
			byte buffer[], long size, CPluginMetaData[] metaData) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("UpdateCachedObjectByName is called, objName="
					+ objName + ", size=" + size + ", metaData=" + metaData);
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			JMetaDataList jmetaData = null;

			/*
			 * converting the jni metadata object to java
			 */
			if (metaData != null) {

				jmetaData = new JMetaDataList();
				errorValue.ErrorId = convertJNIMDataObjecttoJava(metaData,
						jmetaData);
			}

			if (errorValue.ErrorId == ERRORID.NOERROR) {
				errorValue.ErrorId = azureLibrary.UpdateCachedObjectByName(
						objName, buffer, size, jmetaData);
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in UpdateCachedObjectByName.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Copies each element's szPropertyName and val.szProperty into javaData.metaDataList. The map
	 * owns the result, so its order is that map's and not the array's.
	 */
	private ERRORID convertJNIMDataObjecttoJava(CPluginMetaData[] jniData,
			JMetaDataList javaData) {
		ERRORID returnError = ERRORID.NOERROR;
		try {
			if (jniData != null) {
				azureLogger.debug("Length " + jniData.length);
			} else {
				azureLogger.debug("jniData is null");
			}

			if (jniData == null || javaData == null) {
				returnError = ERRORID.INVLAID_ARGUMENTS;
			}

			for (int i = 0; i < jniData.length; i++) {
				if (azureLogger.isDebugEnabled()) {
					azureLogger.debug("Property" + jniData[i].szPropertyName
							+ "Value " + jniData[i].val.szProperty);
				}

				// put replaces a repeated name, so [{k,"1"},{k,"2"}] yields a single entry k="2"
				// and the array's length no longer matches the map size.
				javaData.metaDataList.put(jniData[i].szPropertyName,
						jniData[i].val.szProperty);
			}
		} catch (Throwable t) {
			azureLogger.error(
					"Error occurred in convertJNIMDataObjecttoJava.", t);
			returnError = ERRORID.UNKNOWN_ERROR;
		}
		return (returnError);
	}

	/**
	 * Fills the pre-allocated metaData array in map iteration order, converting each value with
	 * toString. The array must have at least as many elements as the map.
	 */
	private ERRORID convertJavaObjectToJniJNIMDataObjectString(
			final JMetaDataList jmetaData, CPluginMetaData[] metaData) {
		ERRORID returnError = ERRORID.NOERROR;
		try {
			if (jmetaData == null || metaData == null) {
				azureLogger.debug("Invalid Handle ");
				returnError = ERRORID.INVLAID_ARGUMENTS;
			}

			Iterator<Map.Entry<String, Object>> it = jmetaData.metaDataList
					.entrySet().iterator();
			int i = 0;
			while (it.hasNext()) {

				Map.Entry<String, Object> temp = it.next();

				metaData[i].szPropertyName = temp.getKey();

				// toString lets non-String values such as numbers pass through. For example, an
				// Integer 5 becomes "5".
				metaData[i].val.szProperty = temp.getValue().toString();

				if (azureLogger.isDebugEnabled()) {
					azureLogger.debug("Property name"
							+ metaData[i].szPropertyName + "Value "
							+ metaData[i].val.szProperty);
				}

				i++;
			}
		} catch (Throwable t) {
			azureLogger
					.error("Error occurred in convertJavaObjectToJniJNIMDataObjectString.",
							t);
			returnError = ERRORID.UNKNOWN_ERROR;
		}
		return (returnError);
	}

	/**
	 * Same fill as the String variant, but the cast below requires every value to already be a
	 * String.
	 */
	private ERRORID convertJavaObjectToJniJNIMDataObject(
			final JMetaDataList jmetaData, CPluginMetaData[] metaData) {
		ERRORID returnError = ERRORID.NOERROR;
		try {
			if (jmetaData == null || metaData == null) {
				azureLogger.debug("Invalid Handle ");
				returnError = ERRORID.INVLAID_ARGUMENTS;
			}

			Iterator<Map.Entry<String, Object>> it = jmetaData.metaDataList
					.entrySet().iterator();
			int i = 0;
			while (it.hasNext()) {
				Map.Entry<String, Object> temp = it.next();
				// A non-String value throws ClassCastException, which the catch turns into
				// UNKNOWN_ERROR. Slots filled before that point keep their data.
				String value = (String) temp.getValue();

				metaData[i].szPropertyName = temp.getKey();
				metaData[i].val.szProperty = value;

				if (azureLogger.isDebugEnabled()) {
					azureLogger.debug("Property name="
							+ metaData[i].szPropertyName + " Value="
							+ metaData[i].val.szProperty);
				}
				i++;
			}
		} catch (Throwable t) {
			azureLogger.error(
					"Error occurred in convertJavaObjectToJniJNIMDataObject.", t);
			returnError = ERRORID.UNKNOWN_ERROR;
		}
		return (returnError);
	}

	/**
	 * Same conversion-then-call flow as UpdateCachedObjectByName, but it also passes the object
	 * handle through to azureLibrary.
	 */
	public CErrorValue UpdateCachedObjectByHandle(String objHandle,
			String objName, byte buffer[], long size, CPluginMetaData[] metaData) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("UpdateCachedObjectByHandle is called, objName="
					+ objName + ", size=" + size + ", metaData=" + metaData);
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			JMetaDataList jmetaData = null;

			/*
			 * converting the jni metadata object to java
			 */
			if (metaData != null) {
				jmetaData = new JMetaDataList();
				errorValue.ErrorId = convertJNIMDataObjecttoJava(metaData,
						jmetaData);
			}

			if (errorValue.ErrorId == ERRORID.NOERROR) {
				errorValue.ErrorId = azureLibrary.UpdateCachedObjectByHandle(
						objHandle, objName, buffer, size, jmetaData);
			}
		} catch (Throwable t) {
			azureLogger.error(
					"Error occurred in UpdateCachedObjectByHandle.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);

	}

	/**
	 * Delegates entirely to CreateObject, so cached and plain creation take the same azureLibrary
	 * path. The return code is logged twice, once in each method.
	 */
	public CCreateFnValue CreateCachedObject(String objName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("CreateCachedObject is called, objName="
					+ objName);
		}

		CCreateFnValue returnValue = this.CreateObject(objName);

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Converts the metadata, writes buffer and metadata in one azureLibrary call, and returns the
	 * new handle only when the write reports NOERROR.
	 */
	public CWObjectHandleFnValue WriteCachedObject(String objName,
			byte buffer[], long size, CPluginMetaData[] metaData) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("WriteCachedObject is called, objName=" + objName
					+ ", size=" + size + ", metaData=" + metaData);
		}

		CWObjectHandleFnValue returnValue = new CWObjectHandleFnValue();
		try {

			JMetaDataList jmetaData = null;
			StringBuilder objHandle = new StringBuilder();

			/*
			 * converting the jni metadata object to java
			 */
			if (metaData != null) {
				jmetaData = new JMetaDataList();
				returnValue.errorValue.ErrorId = convertJNIMDataObjecttoJava(
						metaData, jmetaData);

			}
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {

				returnValue.errorValue.ErrorId = azureLibrary
						.WriteCachedObject(objName, buffer, size, jmetaData,
								objHandle);
				if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
					returnValue.objHandle = objHandle.toString();
				}
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in WriteCachedObject.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * isExist is copied from the holder even on failure. The holder starts at false, so it reads
	 * false unless azureLibrary set it.
	 */
	public CIsObjectExistFnValue IsObjectExist(String objName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("IsObjectExist is called, objName=" + objName);
		}

		CIsObjectExistFnValue returnValue = new CIsObjectExistFnValue();
		try {
			azureLogger.debug("Object Name " + objName);
			CARefObject<Boolean> result = new CARefObject<Boolean>(false);
			returnValue.errorValue.ErrorId = azureLibrary.IsObjectExist(
					objName, result);
			returnValue.isExist = result.argvalue;

			azureLogger.debug("IsObjectExist return Value" + result.argvalue);
		} catch (Throwable t) {
			azureLogger.error("Error occurred in IsObjectExist.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Shortcut for the flagged overload, with flag 0.
	 */
	public CWObjectHandleFnValue WriteObject(String objName, byte buffer[],
			long size, CPluginMetaData[] metaData) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("WriteObject is called, objName:" + objName
					+ " size:" + size + " metaData:" + metaData);
		}

		return (this.WriteObject(objName, buffer, size, metaData, 0L));
	}

	/**
	 * Passes flag through, and always passes false as azureLibrary.WriteObject's last argument.
	 */
	public CWObjectHandleFnValue WriteObject(String objName, byte buffer[],
			long size, CPluginMetaData[] metaData, long flag) {
		if (azureLogger.isDebugEnabled()) {
			// MessageFormat formats numbers by locale, so a size of 1048576 appears as "1,048,576"
			// in the log, and the metaData array appears as its identity string.
			azureLogger.debug(MessageFormat.format("WriteObject is called, objName:{0} size:{1} metaData:{2} flag:{3}", objName, size, metaData, flag));
		}

		CWObjectHandleFnValue returnValue = new CWObjectHandleFnValue();
		try {

			JMetaDataList jmetaData = null;
			StringBuilder objHandle = new StringBuilder();

			if (metaData != null) {
				jmetaData = new JMetaDataList();
				returnValue.errorValue.ErrorId = convertJNIMDataObjecttoJava(
						metaData, jmetaData);
			} else {
				azureLogger.debug("Property not set");
			}

			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {

				// objHandle is an out-parameter. It is copied to the result only on NOERROR.
				returnValue.errorValue.ErrorId = azureLibrary.WriteObject(
						objName, buffer, size, jmetaData, objHandle, flag, false);

				if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
					returnValue.objHandle = objHandle.toString();
				}
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in WriteObject.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Here offset precedes size, the reverse of ReadObject. Only the metadata keys named in the
	 * metaData array are requested, and they come back in jmetaData.
	 */
	public CRObjectByNameFnValue ReadObjectByName(String objName,
			byte buffer[], long offset, long size, String[] metaData) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("ReadObjectByName is called, objName:" + objName
					+ ", offset=" + offset + " size:" + size + " metaData:"
					+ metaData);
		}

		CRObjectByNameFnValue returnValue = new CRObjectByNameFnValue();
		try {

			JMetaDataList jmetaData = new JMetaDataList();
			// Starts at the requested size. bytesRead is reported from it only when the read
			// returns NOERROR.
			CARefObject<Long> bytesRead = new CARefObject<Long>(size);

			returnValue.errorValue.ErrorId = azureLibrary.ReadObjectByName(
					objName, buffer, offset, bytesRead, metaData, jmetaData);
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
				returnValue.bytesRead = bytesRead.argvalue;

				// When the object has no metadata, values is left unset rather than given an empty
				// array. ReadObjectByHandle does the reverse.
				if (jmetaData.metaDataList.size() > 0) {

					CPluginMetaData[] plgMetadata = new CPluginMetaData[jmetaData.metaDataList
							.size()];
					for (int i = 0; i < jmetaData.metaDataList.size(); i++) {
						plgMetadata[i] = new CPluginMetaData();
					}

					/*
					 * converting the java object to jni object
					 */
					returnValue.errorValue.ErrorId = convertJavaObjectToJniJNIMDataObject(
							jmetaData, plgMetadata);

					if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
						returnValue.values = plgMetadata;
					}

				} else {
					azureLogger.debug("No meta data for this object" + objName);
				}
			} else {
				azureLogger.error("Read Object by Name is failed "
						+ returnValue.errorValue.ErrorId);
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in ReadObjectByName.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);

	}

	/**
	 * The first parameter, despite its name, is passed to azureLibrary as the handle.
	 */
	public CRObjectByNameFnValue ReadObjectByHandle(String objName,
			byte buffer[], long offset, long size, String[] metaData) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("ReadObjectByHandle is called, objName:" + objName
					+ ", offset=" + offset + " size:" + size + " metaData:"
					+ metaData);
		}

		CRObjectByNameFnValue returnValue = new CRObjectByNameFnValue();
		try {

			JMetaDataList jmetaData = new JMetaDataList();
			CARefObject<Long> bytesRead = new CARefObject<Long>(size);

			// Arguments follow the same order as ReadObjectByName: offset, then the size holder.
			returnValue.errorValue.ErrorId = azureLibrary.ReadObjectByHandle(
					objName, buffer, offset, bytesRead, metaData, jmetaData);
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
				returnValue.bytesRead = bytesRead.argvalue;

				// No empty check here, so an object without metadata gets a zero-length values
				// array.
				int metaDataCount = jmetaData.metaDataList.size();
				CPluginMetaData[] plgMetadata = new CPluginMetaData[metaDataCount];

				for (int j = 0; j < metaDataCount; j++) {
					plgMetadata[j] = new CPluginMetaData();
				}

				/*
				 * converting the java object to jni object
				 */
				returnValue.errorValue.ErrorId = convertJavaObjectToJniJNIMDataObject(
						jmetaData, plgMetadata);

				if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
					returnValue.values = plgMetadata;
				}
			} else {
				azureLogger.error("Read Object by Name is failed "
						+ returnValue.errorValue.ErrorId);
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in ReadObjectByHandle.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);

	}

	/**
	 * Just forwards the library's connectivity result and maps exceptions to UNKNOWN_ERROR.
	 */
	public CErrorValue CheckConnectivity() {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("CheckConnectivity is called.");
		}

		CErrorValue errorValue = new CErrorValue();
		try {
			errorValue.ErrorId = azureLibrary.CheckConnectivity();
		} catch (Throwable t) {
			azureLogger.error("Error occurred in CheckConnectivity.", t);
			errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ errorValue.ErrorId.name());
		}
		return (errorValue);
	}

	/**
	 * Returns a freshly constructed value without consulting azureLibrary, so its fields are
	 * whatever CGDefaultObjSizeRangeValue's constructor sets.
	 */
	public CGDefaultObjSizeRangeValue GetDefaultObjectSizeRange() {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetDefaultObjectSizeRange is called.");
		}

		CGDefaultObjSizeRangeValue returnValue = new CGDefaultObjSizeRangeValue();
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Delegates to the flagged overload with flag 0.
	 */
	public CCreateFnValue UpdateObject(String oldObjectHandle, String objName,
			byte buffer[], long size, CPluginMetaData[] metaData) {

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("UpdateObject is called, oldObjHandle="
					+ oldObjectHandle + ", objName=" + objName + ", size="
					+ size + ", metadata=" + metaData);
		}

		return (this.UpdateObject(oldObjectHandle, objName, buffer, size,
				metaData, 0L));
	}

	/**
	 * Replaces an object and returns the new handle, which may differ from oldObjectHandle.
	 * Callers should switch to the returned objHandle.
	 */
	public CCreateFnValue UpdateObject(String oldObjectHandle, String objName,
			byte buffer[], long size, CPluginMetaData[] metaData, long flag) {

		if (azureLogger.isDebugEnabled()) {
			azureLogger
					.debug("UpdateObject is called, oldObjHandle="
							+ oldObjectHandle + ", objName=" + objName
							+ ", size=" + size + ", metadata=" + metaData
							+ ", flag=" + flag);
		}

		CCreateFnValue returnValue = new CCreateFnValue();

		try {
			JMetaDataList jmetaData = null;
			StringBuilder newObjectHandle = new StringBuilder();

			if (metaData != null) {
				jmetaData = new JMetaDataList();
				returnValue.errorValue.ErrorId = convertJNIMDataObjecttoJava(
						metaData, jmetaData);
			}

			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {

				// The old handle, the name, the data, the converted metadata and the flag all go
				// to azureLibrary in one call. newObjectHandle is filled only by that call.
				returnValue.errorValue.ErrorId = azureLibrary.UpdateObject(
						oldObjectHandle, objName, buffer, size, jmetaData,
						newObjectHandle, flag);

				if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
					returnValue.objHandle = newObjectHandle.toString();
					azureLogger.debug(" Update Object succeded "
							+ returnValue.objHandle);
				}

				else {
					azureLogger.debug("Update Object Failed"
							+ returnValue.errorValue.ErrorId);
				}
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in UpdateObject.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Reports a total size summed by azureLibrary. size is set only on NOERROR.
	 */
	public CGetAccountSizeValue GetAllObjectsSize() {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetAllObjectsSize is called.");
		}

		CGetAccountSizeValue returnValue = new CGetAccountSizeValue();
		try {
			// Starts at zero, so a success that never touches the holder reports 0.
			CARefObject<Long> totalSize = new CARefObject<Long>(0L);
			returnValue.errorValue.ErrorId = azureLibrary
					.GetAllObjectsSize(totalSize);
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
				azureLogger.info("Account size" + totalSize.argvalue);

				returnValue.size = totalSize.argvalue;
			}

		} catch (Throwable t) {
			azureLogger.error("Error occurred in RuntimeException.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * The name is copied out of the builder only on NOERROR.
	 */
	public CUniqueAccountValue GetUniqueAccountName() {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetUniqueAccountName is called.");
		}

		CUniqueAccountValue returnValue = new CUniqueAccountValue();
		try {
			StringBuilder szAccountName = new StringBuilder();
			returnValue.errorValue.ErrorId = azureLibrary
					.GetUniqueAccountName(szAccountName);
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
				returnValue.accountName = szAccountName.toString();
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetUniqueAccountName.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Reuses CUniqueAccountValue, so the owner name is returned in its accountName field.
	 */
	public CUniqueAccountValue GetOwnerName() {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetOwnerName is called.");
		}

		CUniqueAccountValue returnValue = new CUniqueAccountValue();
		try {
			StringBuilder szAccountName = new StringBuilder();
			returnValue.errorValue.ErrorId = azureLibrary
					.GetOwnerName(szAccountName);
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
				returnValue.accountName = szAccountName.toString();
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetOwnerName.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Containers are copied from the holder even on error. The holder starts null, so containers
	 * is null unless azureLibrary filled it.
	 */
	public CAListContainers GetListContainers() {
		CAListContainers returnValue = new CAListContainers();
		try {
			CARefObject<CAAzureContainer[]> listOfContainer = new CARefObject<CAAzureContainer[]>(
					null);
			returnValue.errorValue.ErrorId = azureLibrary
					.ListContainers(listOfContainer);

			returnValue.containers = listOfContainer.argvalue;
		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetListContainers.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}

		return (returnValue);
	}

	/**
	 * Maps azureLibrary's container-check codes to an existence flag. Codes other than the three
	 * tested pass through with isExist left as constructed.
	 */
	public CIsObjectExistFnValue IsValidContainer(String containerName) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("IsValidContainer is called, containerName="
					+ containerName);
		}

		CIsObjectExistFnValue returnValue = new CIsObjectExistFnValue();
		try {
			returnValue.errorValue.ErrorId = ERRORID.NOERROR;

			returnValue.errorValue.ErrorId = azureLibrary
					.IsValidContainer(containerName);

			// An existing container reports isExist true but keeps BUCKET_EXISTED as the code, so
			// callers treat it as not being NOERROR.
			if (returnValue.errorValue.ErrorId == ERRORID.BUCKET_EXISTED) {

				azureLogger
						.debug("Isvalid Container existed with the same account"
								+ returnValue.errorValue.ErrorId);
				returnValue.isExist = true;
				returnValue.errorValue.ErrorId = returnValue.errorValue.ErrorId;
			} else if (returnValue.errorValue.ErrorId == ERRORID.BUCKET_NOT_EXISTED) {
				azureLogger
						.debug("Isvalid Container is noy existed with the account"
								+ returnValue.errorValue.ErrorId);
				// BUCKET_NOT_EXISTED is turned into NOERROR and reports isExist as false.
				returnValue.isExist = false;
				returnValue.errorValue.ErrorId = ERRORID.NOERROR;
			} else if (returnValue.errorValue.ErrorId == ERRORID.INVALID_BUKET_NAME) {
				azureLogger.debug("Isvalid Container is invalid buket name"
						+ returnValue.errorValue.ErrorId);
				// An invalid name keeps its error code and reports isExist false.
				returnValue.isExist = false;
				returnValue.errorValue.ErrorId = ERRORID.INVALID_BUKET_NAME;
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in IsValidContainer.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

	/**
	 * Reuses CIsObjectExistFnValue, so isExist here means the two configurations refer to the same
	 * account.
	 */
	public CIsObjectExistFnValue IsSameAccount(String cfgXML1, String cfgXML2) {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("IsSameAccount is called");
		}

		CIsObjectExistFnValue returnValue = new CIsObjectExistFnValue();

		try {
			CARefObject<Boolean> isSame = new CARefObject<Boolean>(false);
			returnValue.errorValue.ErrorId = azureLibrary.IsSameAccount(cfgXML1,
					cfgXML2, isSame);
			// Copied regardless of the code. The holder starts at false.
			returnValue.isExist = isSame.argvalue;
		} catch (Throwable t) {
			azureLogger.error("Error occurred in IsSameAccount.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}

		return (returnValue);
	}

	/**
	 * No try/catch here, unlike most methods, so an exception from azureLibrary reaches the
	 * caller.
	 */
	public long GetObjectActualSize(long flag, long size) {

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetObjectActualSize is called, flag=" + flag
					+ ", aize=" + size);
		}

		long objectActualSize = azureLibrary.GetObjectActualSize(flag, size);

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:" + objectActualSize);
		}

		return (objectActualSize);
	}

	/**
	 * On an exception, ErrorMsg also carries the exception's message, which may be null.
	 */
	public CAListRegions GetRegions() {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetRegions is called.");
		}

		CAListRegions returnValue = new CAListRegions();
		try {

			CARefObject<String[]> regionList = new CARefObject<String[]>(null);
			returnValue.errorValue.ErrorId = azureLibrary.GetRegions(regionList);

			returnValue.regionsList = regionList.argvalue;

		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetRegions.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
			// Only GetRegions and GetArchiveSet fill ErrorMsg in their catch blocks.
			returnValue.errorValue.ErrorMsg = t.getMessage();

		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}

		return (returnValue);
	}

	/**
	 * Returns the container name through CUniqueAccountValue's accountName field. It stays as
	 * constructed on failure.
	 */
	public CUniqueAccountValue GetContainerName() {

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetContainerName is called.");
		}

		CUniqueAccountValue returnValue = new CUniqueAccountValue();
		try {
			StringBuilder szContainerName = new StringBuilder();
			returnValue.errorValue.ErrorId = azureLibrary
					.GetContainerName(szContainerName);
			if (returnValue.errorValue.ErrorId == ERRORID.NOERROR) {
				returnValue.accountName = szContainerName.toString();
			}
		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetContainerName.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name() + " | "
					+ returnValue.getAccountName());
		}

		return (returnValue);
	}

	/**
	 * Same holder pattern as GetListContainers, but on an exception it also records the message.
	 */
	public CAListContainers GetArchiveSet() {
		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("GetArchiveSet is called.");
		}

		CAListContainers returnValue = new CAListContainers();
		try {
			CARefObject<CAAzureContainer[]> listOfContainer = new CARefObject<CAAzureContainer[]>(
					null);
			returnValue.errorValue.ErrorId = azureLibrary
					.GetArchiveSet(listOfContainer);

			returnValue.containers = listOfContainer.argvalue;
		} catch (Throwable t) {
			azureLogger.error("Error occurred in GetArchiveSet.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
			returnValue.errorValue.ErrorMsg = t.getMessage();
		}

		if (azureLogger.isDebugEnabled()) {
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}

		return (returnValue);
	}

	/**
	 * From here to the end, several methods have no try/catch, so exceptions from azureLibrary
	 * propagate. The password is forwarded but not written to the log.
	 */
	public CString getStorageKey(String userName, String password) {
		azureLogger.debug("getStorageKey is called. userName: " + userName);

		CString result = new CString();
		CARefObject<String> refResult = new CARefObject<String>(null);
		CErrorValue errorValue = azureLibrary.getStorageKey(userName, password, refResult);
		result.errorValue = errorValue;
		result.value = refResult.argvalue;
		azureLogger.debug("getStorageKey() return: " + result);
		return result;
	}

	/**
	 * The integer out-value is copied only when azureLibrary set the holder, which starts null.
	 * Otherwise result.value stays as constructed.
	 */
	public CInt consumeLicense(String serverName, String deviceIP, int deviceTypeID) {
		azureLogger.debug("consumeLicense is called.");
		azureLogger.debug("[consumeLicense]Parameter is :" + serverName + " | " + deviceIP + " | " + deviceTypeID);

		CInt result = new CInt();
		CARefObject<Integer> refResult = new CARefObject<Integer>(null);
		CErrorValue errorValue = azureLibrary.consumeLicense(serverName, deviceIP, deviceTypeID, refResult);
		result.errorValue = errorValue;

		if (refResult.argvalue != null) {
			result.value = refResult.argvalue.intValue();
		}

		azureLogger.debug("consumeLicense() return: " + result);
		return result;
	}

	/**
	 * The error value and the string come straight from azureLibrary. value is null if the holder
	 * was not set.
	 */
	public CString updateStorageKey() {
		azureLogger.debug("updateGeminareStorageKey() is called");

		CString result = new CString();
		CARefObject<String> refResult = new CARefObject<String>(null);
		CErrorValue errorValue = azureLibrary.updateStorageKey(refResult);
		result.errorValue = errorValue;
		result.value = refResult.argvalue;
		azureLogger.debug("updateGeminareStorageKey() return: " + result);
		return result;
	}

	/**
	 * Same null-guarded integer copy as consumeLicense.
	 */
	public CInt canBackup() {
		azureLogger.debug("canBackup() is called");

		CInt result = new CInt();
		CARefObject<Integer> refResult = new CARefObject<Integer>(null);
		CErrorValue errorValue = azureLibrary.canBackup(refResult);
		result.errorValue = errorValue;

		if (refResult.argvalue != null) {
			result.value = refResult.argvalue.intValue();
		}
		azureLogger.debug("canBackup() return: " + result);
		return result;
	}

	/**
	 * The array is copied as returned. It stays null when azureLibrary leaves the holder unset.
	 */
	public CArrayOfString getServerNameList() {
		azureLogger.debug("getServerNameList() is called");

		CArrayOfString result = new CArrayOfString();
		CARefObject<String[]> refResult = new CARefObject<String[]>((String[]) null);
		CErrorValue errorValue = azureLibrary.getServerNameList(refResult);
		result.errorValue = errorValue;
		result.arrayOfString = refResult.argvalue;

		azureLogger.debug("getServerNameList() return:" + result.toString());
		return result;
	}

	public CString getGeminarePortalURL() {
		azureLogger.debug("getGeminarePortalURL() is called");
		CString result = new CString();
		CARefObject<String> refResult = new CARefObject<String>(null);
		CErrorValue errorValue = azureLibrary.getGeminarePortalURL(refResult);
		result.errorValue = errorValue;
		result.value = refResult.argvalue;
		azureLogger.debug("getGeminarePortalURL() return: " + result);
		return result;
	}

	/**
	 * The error value is returned exactly as azureLibrary produced it.
	 */
	public CErrorValue addJobInfo(long startTime, long endTime, long jobNumber, long jobType, long status, long sizeUploadInByte) {
		// {0,time} and {0,date} format the long as epoch milliseconds, and "number, #" prints it
		// without grouping. For example, 1500 for sizeUploadInByte prints as "1500".
		azureLogger.debug(MessageFormat.format(
			"AddJobInfo is called, [startTime: {0,time} on {0,date}| endTime: {1,time} on {1,date}| jobNumber:{2, number, #}| jobType:{3, number, #}| status:{4, number, #}| sizeUploadInByte:{5, number, #}]",
			startTime, endTime, jobNumber, jobType, status, sizeUploadInByte));
		CErrorValue errorValue = azureLibrary.addJobInfo(startTime, endTime, jobNumber, jobType, status, sizeUploadInByte);
		azureLogger.debug("addJobInfo() return: [errorValue: " + errorValue.getErrorID() +"|"+ errorValue.getErrorMsg());
		return errorValue;
	}

	/**
	 * azureLibrary fills the result object passed to it, then its errorValue field is set from the
	 * returned value.
	 */
	public CCheckLicenseResult checkLicenseAndQuota(String version, String serverIP, String licenseInfo, boolean isSQLInstalled, boolean isExchInstalled){
		azureLogger.debug("checkLicenseAndQuota() is called");
		CCheckLicenseResult result = new CCheckLicenseResult();
		CErrorValue errorValue=azureLibrary.checkLicenseAndQuota(version, serverIP, licenseInfo, isSQLInstalled, isExchInstalled, result);
		result.errorValue=errorValue;
		azureLogger.debug("checkLicenseAndQuota() return: " + result.toString());
		return result;
	}
	
	/**
	 * Same shape as IsObjectExist. isExist here carries azureLibrary's verdict on the name against
	 * MaxPathSupportedValue, and it starts as false.
	 */
	public CIsObjectExistFnValue IsObjectPathSupported(String objName, int MaxPathSupportedValue)
	{
		CIsObjectExistFnValue returnValue = new CIsObjectExistFnValue();
		try
		{
			azureLogger.debug("Object Name " + objName);
			CARefObject<Boolean> result = new CARefObject<Boolean>(false);
			returnValue.errorValue.ErrorId = azureLibrary.IsObjectPathSupported(objName, MaxPathSupportedValue, result);
			returnValue.isExist = result.argvalue;

			azureLogger.debug("IsObjectExist return Value" + result.argvalue);
		}
		catch (Throwable t)
		{
			azureLogger.error("Error occurred in IsObjectExist.", t);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if (azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:"
					+ returnValue.errorValue.ErrorId.name());
		}
		return (returnValue);
	}

}
