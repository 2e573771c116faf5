package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlob;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.blob.io.BlobMemoryStream;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

public class CReadObject extends CCloudObject {
	private static final Logger logger = Logger.getLogger(CReadObject.class);
	/**
	 * Per-instance metadata cache, filled on the first property read and reused after that. Other
	 * methods lock on it.
	 */
	private JMetaDataList m_MetaDataList;

	public CReadObject() {
		m_MetaDataList = new JMetaDataList();
	}

	public CReadObject(String objName, CAzurePlugInConfig config) throws CCloudException {
		super(objName, config);
		m_MetaDataList = new JMetaDataList();
	}

	/***
	 * Retrieves a specified property value of an object. The property is specified as
	 * part of a data structure. Note that this method will throw
	 * CCloudException with ERRORID.PROPERTY_NOT_FOUND, if the property is not found.
	 * Returns null if the object name or the key is empty.
	 * 
	 * @param key						Property name
	 * @return							Property value
	 * @throws CCloudException			Property is not found or any other exception
	 */
	@Override
	public Object GetObjectProperty(String key) throws CCloudException {
		commonValidate();
		Object value = null;
		JMetaDataList metadataList = new JMetaDataList();
		try {
			// Returns null before any lookup when the name or key is empty, so a missing property
			// is signalled only by the exception below.
			if (CAAzureUtils.isEmpty(m_szObjName) || CAAzureUtils.isEmpty(key)) {
				return null;
			}

			// Only when the cache is empty is the blob fetched, and that fetch fills the cache.
			if (m_MetaDataList.metaDataList.size() == 0) {
				GetObjectProperties(metadataList);
			} else {
				metadataList = m_MetaDataList;
			}
			if (metadataList != null && metadataList.metaDataList.size() != 0) {
				Iterator iterator = metadataList.metaDataList.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<String, Object> temp = (Map.Entry) iterator.next();
					String property = temp.getKey();

					// Property names match case-insensitively. The first match in map order wins.
					if (key.equalsIgnoreCase(property)) {
						value = temp.getValue();
						break;
					}
				}
			}

			// A property found with a null value cannot be told apart from a missing one; both
			// throw PROPERTY_NOT_FOUND.
			if (value == null) {
				logger.error("Property Not found :- " + key + " of " + m_szObjName);
				throw new CCloudException(ERRORID.PROPERTY_NOT_FOUND);
			}
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}

		return value;
	}

	/***
	 * Retrieve all (at a per property level) the property value of an object.
	 * 
	 * @param properties					It will have all the property of an object
	 * @throws CCloudException				Any exception while getting properties
	 */
	@Override
	public void GetObjectProperties(JMetaDataList properties) throws CCloudException {
		commonValidate();
		if (CAAzureUtils.isEmpty(m_szObjName)) {
			properties = null;
			throw new CCloudException(ERRORID.INVALIDHANDLE);
		}

		logger.debug("GetObjectProperties objName:" + m_szObjName);
		try {
			// Locks the cache so concurrent callers do not fill it twice.
			synchronized (m_MetaDataList) {
				if (m_MetaDataList.metaDataList.size() != 0) {
					// The caller's list is filled from the cache.
					properties.metaDataList.putAll(m_MetaDataList.metaDataList);
				} else {
					if (getBlobContainer() == null) {
						logger.error("The BlobContainer is null or is not exists!");
						throw new CCloudException(ERRORID.INVALIDHANDLE);
					}
					if (m_MetaDataList.metaDataList.size() == 0) {
						// The object is read as a page blob reference.
						IBlob blob = getBlobContainer().getPageBlobReference(m_szObjName);
						IBlobProperties objBlobProperties = blob.getProperties();
						NameValueCollection metadata = objBlobProperties.getMetadata();
						if (metadata != null) {
							for (Object key : metadata.keySet()) {

								String strKey = (String) key;
								String value = metadata.getSingleValue(strKey);
								// Stored metadata values are URL-decoded before they are exposed.
								value = CAAzureUtils.decodeURL(value);
								// Each entry is written into both the caller's list and the cache,
								// so later calls can be answered without a storage round trip.
								properties.metaDataList.put(strKey, value);
								m_MetaDataList.metaDataList.put(strKey, value);
							}
						}

					} else {
						properties.metaDataList = m_MetaDataList.metaDataList;
					}
				}

			}
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}
	}

	/***
	 * Read the content of the object. Returned length can be less than requested if the object size is less.
	 * 
	 * @param buffer						Buffer to write the contents 					
	 * @param offset						Offset at which write starting in buffer
	 * @param size							Length of the buffer in bytes
	 * @throws CCloudException				Any exception while reading object
	 */
	@Override
	public void ReadObjectContent(byte[] buffer, long offset, CARefObject<Long> size) throws CCloudException {
		commonValidate();
		if (buffer == null) {
			throw new CCloudException(ERRORID.NULLBUFFER);
		}

		if (logger.isDebugEnabled())
			logger.debug(String.format("ReadObjectContent is called, object name is %s buffer size is %d and offset is %d",
					m_szObjName, buffer.length, offset));

		try {
			// The requested window must fit the buffer. For example, a 100-byte buffer with offset
			// 10 allows a size of at most 90.
			if (buffer.length < offset + size.argvalue) {
				throw new CCloudException(ERRORID.NOT_ENOUGH_BUFFER);
			}
			BlobMemoryStream objStream = new BlobMemoryStream();
			IBlob blob = this.getBlobContainer().getPageBlobReference(m_szObjName);
			// The whole blob is loaded into memory, whatever size was asked for.
			blob.getContents(objStream);
			byte[] content = objStream.getBytes();
			objStream = null;
			// The blob's first bytes, up to the requested size, are copied into the buffer from
			// index offset. With a 90-byte request, a 60-byte blob and offset 10, blob bytes 0 to 59
			// go to buffer indexes 10 to 69 and size is set to 60.
			int copySize = (int) Math.min(size.argvalue, content.length);

			for (int i = 0; i < copySize; i++) {
				buffer[(int) offset + i] = content[i];
			}

			content = null;

			size.argvalue = (long) copySize;
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch (IOException e) {
			CAAzureUtils.processException(e);
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}
	}
}
