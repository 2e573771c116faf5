/*
 * Uploads a byte buffer to Azure blob storage under the object name, as either a block blob or a
 * page blob, with metadata gathered beforehand. Callers first add metadata through
 * SetObjectProperties, which stores URL-encoded values in a shared list, and then call
 * WriteObject. WriteObject checks its inputs and write permission, then picks create or update
 * (from the update switch) and block or page blob (from the config version and flag). Every write
 * path copies the metadata list into the blob properties. For the CACLOUD vendor type, write
 * permission is rechecked before storage calls and may refresh the SAS.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;
import com.ca.azure.AzureSAS;

import java.text.MessageFormat;
import java.util.Map;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.blob.IBlockBlob;
import org.soyatec.windowsazure.blob.IPageBlob;
import org.soyatec.windowsazure.blob.IPageRange;
import org.soyatec.windowsazure.blob.internal.BlobContents;
import org.soyatec.windowsazure.blob.internal.BlobProperties;
import org.soyatec.windowsazure.blob.io.BlobMemoryStream;
import org.soyatec.windowsazure.error.StorageErrorCode;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

/**
 * Cloud Write Object
 * 
 */
public class CWriteObject extends CCloudObject {
    private static final Logger logger = Logger.getLogger(CWriteObject.class);
    /**
     * Metadata collected by SetObjectProperties and copied into the blob properties by each write
     * and update path.
     */
    private JMetaDataList m_MetaDataList = new JMetaDataList();
    /**
     * Must be non-empty for WriteObject to proceed; it is stored as the root property when the
     * object name has no "/".
     */
    private String m_szOriginalObjectName = "";
    /**
     * Selects the blob type in WriteObject and is passed to getObjectActualSize when sizing a new
     * page blob; the default 0 means page blob unless the config version is "2".
     */
    private long flag = 0;
    
    /**
     * When true, WriteObject writes into an existing blob instead of creating one.
     */
    private boolean update = false;
    
    public void setUpdate(boolean update) {
        this.update = update;
    }
    
    public CWriteObject() {
    }
    
    /**
     * Constructor
     * 
     * @param objName
     * @param config
     * @param origObjectName
     * @throws CCloudException
     */
    public CWriteObject(String objName, CAzurePlugInConfig config,
            String origObjectName) throws CCloudException {
        this.m_szObjName = objName;
        this.Init(config);
        this.m_szOriginalObjectName = origObjectName;
    }
    
    /**
     * Constructor
     * 
     * @param objName
     * @param config
     * @param origObjectName
     * @param flag
     *            0: page blob; bit 1 or bit 2 set: block blob
     * @throws CCloudException
     */
    public CWriteObject(String objName, CAzurePlugInConfig config,
            String origObjectName, long flag) throws CCloudException {
        this.m_szObjName = objName;
        this.Init(config);
        this.m_szOriginalObjectName = origObjectName;
        this.flag = flag;
    }
    
    /**
     * A null entry is ignored after the common validation has run.
     */
    public void SetObjectProperties(
            Map.Entry<String, Object> propertyKeyValue)
            throws CCloudException {
        this.commonValidate();
        
        if (propertyKeyValue != null) {
            this.SetObjectProperties(propertyKeyValue.getKey(),
                    propertyKeyValue.getValue().toString());
        }
    }
    
    @Override
    public void SetObjectProperties(String key, String value)
            throws CCloudException {
        this.commonValidate();
        
        // An empty object name is an error, but an empty key or value below is only logged and
        // skipped.
        if (CAAzureUtils.isEmpty(this.m_szObjName)) {
            logger.error("The object name is empty!");
            throw new CCloudException(ERRORID.INVALIDHANDLE);
        }
        
        if (CAAzureUtils.isEmpty(key) || CAAzureUtils.isEmpty(value)) {
            logger.error("The key or the value is empty!");
            return;
        }
        
        // Values are stored URL-encoded, and a second put with the same key replaces the earlier
        // value.
        value = CAAzureUtils.encodeURL(value);
        logger.debug("Key " + key + " Value  " + value);
        try {
            synchronized (this.m_MetaDataList) {
                this.m_MetaDataList.metaDataList.put(key, value);
            }
        } catch (RuntimeException ex) {
            // Runtime failures are turned into the plugin's exception type by the shared helper.
            CAAzureUtils.processRuntimeException(ex);
        }
    }
    
    /**
     * @{inheritDoc}
     */
    @Override
    public void WriteObject(byte[] buffer, long size) throws CCloudException {
        this.commonValidate();
        // Permission is checked before the arguments, so a CACLOUD SAS refresh can happen even for
        // a call that then fails validation.
        checkWritePermission();
        
        if (CAAzureUtils.isEmpty(this.m_szObjName)
                || CAAzureUtils.isEmpty(this.m_szOriginalObjectName)) {
            logger.error("The object name is empty!");
            throw new CCloudException(ERRORID.INVALIDHANDLE);
        }
        
        if (buffer == null || buffer.length == 0) {
            logger.error("The content is empty!");
            throw new CCloudException(ERRORID.NULLBUFFER);
        }
        
        // Because size must be positive here, the whole-buffer branches for size <= 0 in the block
        // blob writers are not reached through this method.
        if (size <= 0) {
            logger.error("The size is less then zero!");
            throw new CCloudException(ERRORID.SIZE_IS_ZERO);
        }
        
        // The root property must be added before the write, since the write paths copy the
        // metadata list at call time.
        if (!this.m_szObjName.contains("/")) {
            this.SetObjectProperties(CAAzureUtils.RootPropertyName,
                    this.m_szOriginalObjectName);
        }
        try {
            // Serializes writes that lock the same name string instance.
            synchronized (this.m_szObjName) {
                // Example: with version not "2", flag 2 gives (2 & 2) == 2 and a block blob; flag
                // 0 fails both tests and gives a page blob.
                if (update) {
                    // 如果是V2版本，一律不需要考虑flag，统一使用blockblob更新
                    if("2".equals(CAAzureUtils.getVersion(m_config)) || (flag & 1) ==1 || (flag & 2) == 2) {
                        //update block blob
                        IBlockBlob blockBlob =  this.getBlobContainer().getBlockBlobReference(this.m_szObjName);
                        updateBlockBlob(blockBlob, buffer, size);
                    } else {
                        IPageBlob pageBlob = this.getBlobContainer().getPageBlobReference(this.m_szObjName);
                        updatePageBlob(pageBlob, buffer, size);
                    }
                } else {
                    // 如果是V2版本，一律不需要考虑flag，统一使用blockblob
                    if("2".equals(CAAzureUtils.getVersion(m_config)) || (flag & 1) ==1 || (flag & 2) == 2) {
                        // write block blob
                        this.writeBlockBlob(buffer, size);
                    }
                    else {
                        // create page blob
                        this.writePageBlob(buffer, size);

                    }
                }
            }
        } catch (StorageException e) {
            // Storage errors from either path are translated by the shared helper.
            CAAzureUtils.processStorageException(e);
        } catch (RuntimeException ex) {
            CAAzureUtils.processRuntimeException(ex);
        }
    }
    
    // writeBlockBlob
    private void writeBlockBlob(byte[] buffer, long size)
            throws CCloudException {
        
        // Builds properties with content type "Binary" and the collected metadata, then creates
        // the block blob from the first size bytes of the buffer.
        logger.debug("buffer.size=" + buffer.length + ", size=" + size);
        
        try {
            checkWritePermission();
            IBlobProperties objBlobProperties = new BlobProperties(
                    this.m_szObjName);
            objBlobProperties.setContentType("Binary");
            if (this.m_MetaDataList.metaDataList.size() > 0) {
                NameValueCollection objMetaData = new NameValueCollection();
                for (Map.Entry<String, Object> temp : this.m_MetaDataList.metaDataList
                        .entrySet()) {
                    objMetaData.put(temp.getKey(), temp.getValue());
                }
                objBlobProperties.setMetadata(objMetaData);
            }
            
            BlobMemoryStream objStream;
            // A positive size limits the stream to buffer[0, size); otherwise the whole buffer is
            // sent.
            if (size > 0) {
                objStream = new BlobMemoryStream(buffer, 0, (int) size);
            } else {
                objStream = new BlobMemoryStream(buffer);
            }
            BlobContents objBlobContents = new BlobContents(objStream);
            this.getBlobContainer().createBlockBlob(objBlobProperties,
                            objBlobContents);
        } catch (StorageException e) {
            CAAzureUtils.processStorageException(e);
        } catch (RuntimeException ex) {
            CAAzureUtils.processRuntimeException(ex);
        }
    }
    
    private void writePageBlob(byte[] buffer, long size)
            throws CCloudException {
        logger.debug("buffer.size=" + buffer.length + ", size=" + size);
        
        // Clamps size to the data actually present; for example, a 100-byte buffer with size 150
        // uploads 100 bytes.
        if (size > buffer.length) {
            size = buffer.length;
        }
        
        try {
            // check the write permission before writing
            checkWritePermission();
            IBlobProperties objBlobProperties = new BlobProperties(
                    this.m_szObjName);
            if (this.m_MetaDataList.metaDataList.size() > 0) {
                NameValueCollection objMetaData = new NameValueCollection();
                for (Map.Entry<String, Object> temp : this.m_MetaDataList.metaDataList
                        .entrySet()) {
                    objMetaData.put(temp.getKey(), temp.getValue());
                }
                objBlobProperties.setMetadata(objMetaData);
            }
            
            NameValueCollection headerParameters = new NameValueCollection();
            
            // The page blob is created at the size derived from flag and size, not necessarily at
            // the data length.
            int blobSize = (int) CAAzureUtils.getObjectActualSize(flag, size);
            IPageBlob pageBlob = this.getBlobContainer().createPageBlob(
                    objBlobProperties, blobSize, headerParameters);
            // A null blob from the create call is reported as an unknown error.
            if (pageBlob == null) {
                logger.error("Create PageBlob failed!");
                throw new CCloudException(ERRORID.UNKNOWN_ERROR);
            }
            
            // Properties, including metadata, are applied again on the created blob before its
            // pages are written.
            pageBlob.setProperties(objBlobProperties);
            
            uploadPageBlob(buffer, size, pageBlob);
            
        } catch (StorageException e) {
            CAAzureUtils.processStorageException(e);
        } catch (RuntimeException ex) {
            CAAzureUtils.processRuntimeException(ex);
        }
    }
    
    /**
     * Splits [0, size) into page ranges and writes them from last to first, each with an explicit
     * x-ms-range header.
     */
    private void uploadPageBlob(byte[] buffer, long size, IPageBlob pageBlob)
            throws CCloudException {
        IPageRange[] pageRanges = CAAzureUtils.splitPageRanges((int) size);
        
        int pageCount = pageRanges.length;
        for (int pageIndex = pageCount - 1; pageIndex >= 0; pageIndex--) {
            IPageRange pageRange = pageRanges[pageIndex];
            if (logger.isDebugEnabled()) {
                logger.debug(MessageFormat.format(
                        "Upload page with range {0}", pageRange));
            }
            
            int startOffset = pageRange.getStartOffset();
            int endOffset = pageRange.getEndOffset();
            // Ranges are inclusive, so 0–511 covers 512 bytes.
            int contentSize = endOffset - startOffset + 1;
            // The last range reads only up to size while its header still names the full range;
            // for a last range 512–1023 and size 700, contentSize is 700 - 512 = 188.
            if (pageIndex == pageCount - 1) {
                contentSize = (int) size - startOffset;
            }
            
            BlobMemoryStream pageData = new BlobMemoryStream(buffer,
                    startOffset, contentSize);
            
            NameValueCollection headerParameters = new NameValueCollection();
            headerParameters.put("x-ms-range", String.format("bytes=%d-%d",
                    startOffset, endOffset));
            
            // Permission is rechecked before every page, so the SAS may be refreshed partway
            // through a large upload.
            checkWritePermission();
            pageBlob.writePages(pageData, pageRange, headerParameters);
        }
    }
    
    /**
     * 更新blockblob
     * 
     * @param blockBlob
     * @param buffer
     * @param size
     * @throws CCloudException
     */
    private void updateBlockBlob(IBlockBlob blockBlob, byte[] buffer, long size)
            throws CCloudException{
        
        // Same steps as writeBlockBlob but calls the container's updateBlockBlob, replacing the
        // content and properties of the existing blob.
        logger.debug("buffer.size=" + buffer.length + ", size=" + size);
        
        try {
            // check the write permission before writing
            checkWritePermission();
            IBlobProperties objBlobProperties = new BlobProperties(
                    this.m_szObjName);
            objBlobProperties.setContentType("Binary");
            if (this.m_MetaDataList.metaDataList.size() > 0) {
                NameValueCollection objMetaData = new NameValueCollection();
                for (Map.Entry<String, Object> temp : this.m_MetaDataList.metaDataList
                        .entrySet()) {
                    objMetaData.put(temp.getKey(), temp.getValue());
                }
                objBlobProperties.setMetadata(objMetaData);
            }
            
            BlobMemoryStream objStream;
            if (size > 0) {
                objStream = new BlobMemoryStream(buffer, 0, (int) size);
            } else {
                objStream = new BlobMemoryStream(buffer);
            }
            BlobContents objBlobContents = new BlobContents(objStream);
            this.getBlobContainer().updateBlockBlob(objBlobProperties,
                            objBlobContents);
        } catch (StorageException e) {
            CAAzureUtils.processStorageException(e);
        } catch (RuntimeException ex) {
            CAAzureUtils.processRuntimeException(ex);
        }
    }
    
    /**
     * @param pageBlob
     * @param buffer
     * @param size
     * @throws CCloudException
     */
    private void updatePageBlob(IPageBlob pageBlob, byte[] buffer, long size)
            throws CCloudException {
        logger.debug("buffer.size=" + buffer.length + ", size=" + size);
        // Existing metadata is replaced only when new metadata was collected; with an empty list
        // the blob's metadata is left as it is.
        if (this.m_MetaDataList.metaDataList.size() > 0) {
            IBlobProperties objBlobProperties = pageBlob.getProperties();
            NameValueCollection objMetaData = new NameValueCollection();
            for (Map.Entry<String, Object> temp : this.m_MetaDataList.metaDataList
                    .entrySet()) {
                objMetaData.put(temp.getKey(), temp.getValue());
            }
            objBlobProperties.setMetadata(objMetaData);
            checkWritePermission();
            pageBlob.setProperties(objBlobProperties);
        }
        
        try {
            // The existing page blob is overwritten in place, keeping its current size.
            uploadPageBlob(buffer, size, pageBlob);
        } catch (StorageException e) {
            // BadRange means the data does not fit the existing blob, so it is deleted and
            // recreated through writePageBlob at a newly computed size; other storage errors are
            // translated.
            if (e.getErrorCode() == StorageErrorCode.BadRange) {
                logger.debug("The size of the pageblob is not enough!");
                this.getBlobContainer().deleteBlob(this.m_szObjName);
                writePageBlob(buffer, size);
            } else {
                CAAzureUtils.processStorageException(e);
            }
        } catch (RuntimeException ex) {
            CAAzureUtils.processRuntimeException(ex);
        }
    }
    
    /**
     * Only the CACLOUD vendor type is checked; other vendors pass without a check. A missing SAS
     * is an initialization error, and one failed permission check triggers a single SAS refresh
     * before failing with NOT_ENOUGH_SPACE or an unknown error.
     */
    private void checkWritePermission() throws CCloudException {
        if(this.m_config.getVendorType() == VendorType.CACLOUD) {
            AzureSAS azureSAS = this.m_config.getAzureSAS();
            if (azureSAS == null) {
                logger.error("The AzureSAS is empty!");
                throw new CCloudException(ERRORID.INITALIZATION_ERROR);
            }
            if(!azureSAS.isHasWritePermission()) {
                azureSAS.updateSAS();
                if(!azureSAS.isHasWritePermission()) {
                    if (azureSAS.getErrorCode() == CAAzureConstants.CACLOUD_ERRORCODE_NOT_ENOUGH_SPACE) {
                        throw new CCloudException(ERRORID.NOT_ENOUGH_SPACE);
                    }
                    throw new CCloudException(ERRORID.UNKNOWN_ERROR);
                }
            }
        }    
    }
}
