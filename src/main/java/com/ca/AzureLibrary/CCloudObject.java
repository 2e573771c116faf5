/*
 * Base for the cloud operation classes: it keeps the plug-in config and an object name, and caches
 * the blob client and container fetched from that config. Subclasses call commonValidate or
 * validateBlobStorageClient before storage calls, so a missing client or container becomes an
 * INITALIZATION_ERROR CCloudException instead of a null dereference. The object operations defined
 * here all throw NOT_IMPLEMENTED, so a subclass must override the ones it supports. The caches are
 * per instance, so resetting the config does not reach objects that already fetched a client or
 * container.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;

import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.BlobStorageClient;
import org.soyatec.windowsazure.blob.IBlobContainer;

/**
 * Base class for the cloud objects; operations not supported here throw NOT_IMPLEMENTED.
 */
public class CCloudObject {

    protected static final Logger logger = Logger.getLogger(CCloudObject.class);

    /**
     * Set to empty by the no-argument constructor; the config-only constructor leaves it null.
     */
    protected String m_szObjName;

    /**
     * Filled from the config on the first non-null fetch and reused after that.
     */
    private BlobStorageClient m_blobStorageClient;

    protected CAzurePlugInConfig m_config;

    private IBlobContainer m_blobContainer;

    /**
     * No config is stored here, so every getter throws INITALIZATION_ERROR until Init is called.
     */
    public CCloudObject() {
        this.m_szObjName = "";
    }

    public CCloudObject(CAzurePlugInConfig config) throws CCloudException {
        this.Init(config);
    }

    public CCloudObject(String objName, CAzurePlugInConfig config) throws CCloudException {
        this.m_szObjName = objName;
        this.Init(config);
    }

    /**
     * Store the plug-in configuration.
     * 
     * @param config plug-in configuration
     */
    public void Init(CAzurePlugInConfig config) throws CCloudException {
        // Replaces the config but keeps any client or container already cached from an earlier
        // one.
        this.m_config = config;
    }

    protected void commonValidate() throws CCloudException {
        this.validateBlobStorageClient();
        this.validateBlobContainer();
    }

    protected void validateBlobStorageClient() throws CCloudException {
        // Only AZURE needs a client; under CACLOUD no client is ever built, so the check is
        // skipped.
        if (this.m_config.getVendorType() == VendorType.AZURE && this.getBlobStorageClient() == null) {
            logger.error("The BlobStorageClient is null");
            throw new CCloudException(ERRORID.INITALIZATION_ERROR);
        }
    }

    protected void validateBlobContainer() throws CCloudException {
        // Applies to every vendor; under CACLOUD a missing container name leaves the container
        // null, and the check fails here.
        if (this.getBlobContainer() == null) {
            logger.error("The BlobContainer is null or is not exists!");
            throw new CCloudException(ERRORID.INITALIZATION_ERROR);
        }
    }

    /**
     * Each object operation below throws NOT_IMPLEMENTED whatever its arguments.
     */
    public void SetObjectProperties(String Key, String Value) throws CCloudException {
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }

    public void WriteObject(byte[] buffer, long size) throws CCloudException {
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    };

    public Object GetObjectProperty(String key) throws CCloudException {
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }

    public void ReadObjectContent(byte[] buffer, long offset, CARefObject<Long> size) throws CCloudException {
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }

    public void GetObjectProperties(JMetaDataList properties) throws CCloudException {
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }

    /**
     * @param objHandle
     * @return
     * @throws CCloudException
     */
    public Boolean IsObjectExist(String objHandle) throws CCloudException {
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }

    /**
     * @param objName
     * @throws CCloudException
     */
    public TreeMap<String, JMetaDataList> GetObjectSubList(String objName) throws CCloudException {
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }

    /**
     * @param objHandle object name / handle (prepended with bucket path info) that is to be deleted
     * @throws CCloudException
     */
    public void DeleteObject(String objHandle) throws CCloudException {
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }

    /**
     * @return the m_blobContainer
     */
    protected IBlobContainer getBlobContainer() throws CCloudException {
        // Without a config there is nothing to fetch from, so the call fails with
        // INITALIZATION_ERROR.
        if (this.m_config == null) {
            throw new CCloudException(ERRORID.INITALIZATION_ERROR);
        }
        // A null result is not cached, so the next call asks the config again and may trigger its
        // initiation again.
        if (this.m_blobContainer == null) {
            this.m_blobContainer = this.m_config.getBlobContainer();
        }
        return this.m_blobContainer;
    }

    protected BlobStorageClient getBlobStorageClient() throws CCloudException {
        if (this.m_config == null) {
            throw new CCloudException(ERRORID.INITALIZATION_ERROR);
        }
        // Fetched once per instance; this cached copy outlives a ResetBlobStorageClient on the
        // config.
        if (this.m_blobStorageClient == null) {
            this.m_blobStorageClient = this.m_config.getBlobStorageClient();
        }
        return this.m_blobStorageClient;
    }
}
