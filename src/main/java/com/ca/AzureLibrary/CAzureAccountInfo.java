/*
 * Answers account-level queries against the configured storage, choosing a path by the config's
 * vendor type. Azure requests go through the blob client or container fetched by the inherited
 * CCloudObject helpers. CACloud requests are passed to CAAzureUtils together with the plug-in
 * config. Storage and runtime exceptions are handed to the CAAzureUtils processing routines, and
 * the method then returns whatever value it had reached. Region and archive-set queries are
 * answered only for CACloud; any other vendor gets NOT_IMPLEMENTED.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.error.StorageException;

/**
 * class deal with the account information
 */
public class CAzureAccountInfo extends CCloudObject {

    private static final Logger logger = Logger.getLogger(CAzureAccountInfo.class);

    public CAzureAccountInfo() {
        super();
    }

    public CAzureAccountInfo(CAzurePlugInConfig config) throws CCloudException {
        super(config);
    }

    public CAzureAccountInfo(String objName, CAzurePlugInConfig config) throws CCloudException {
        super(objName, config);
    }

    /**
     * get the azure account name by account information, often on the format: https://<account name>.blob.core.windows.net
     */
    public String GetUniqueAccountName() throws CCloudException {
        // This empty value is what the caller gets if an exception is caught and its handler does
        // not throw.
        String accountName = "";
        try {
            if (this.m_config.getVendorType() == VendorType.AZURE) {
                // Throws INITALIZATION_ERROR if the Azure client could not be built, before the
                // client is dereferenced.
                this.validateBlobStorageClient();
                accountName = this.getBlobStorageClient().getAccountName();
            } else if (this.m_config.getVendorType() == VendorType.CACLOUD) {
                // For CACloud the name comes from the config through CAAzureUtils, without
                // touching a blob client.
                accountName = CAAzureUtils.getAccountName(this.m_config);
            } else {
                logger.error("Unknown vendor type!");
                throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
            }
        } catch (StorageException e) {
            CAAzureUtils.processStorageException(e);
        } catch (RuntimeException ex) {
            CAAzureUtils.processRuntimeException(ex);
        }
        return accountName;
    }

    /**
     * Get the total size of all blobs in the configured container.
     * 
     * @return size
     */
    public Long GetAllObjectsSize() throws CCloudException {
        // For Azure this requires both a client and a container; for any vendor it requires a
        // container. Either missing object fails with INITALIZATION_ERROR.
        this.commonValidate();
        long nSize = 0;
        if (CAAzureUtils.isEmpty(this.m_config.getContainerName())) {
            throw new CCloudException(ERRORID.INVALID_BUKET_NAME);
        }
        try {
            Iterator<IBlobProperties> blobIterator = null;
            // Only the listing call is made under this object's lock; iterating over the blobs
            // happens outside it.
            synchronized (this) {
                /* get all blob properties */
                blobIterator = this.getBlobContainer().listBlobs();
            }
            /* sum the content length of every blob */
            if (blobIterator != null) {
                while (blobIterator.hasNext()) {
                    IBlobProperties blobProp = blobIterator.next();
                    long length = blobProp.getContentLength();
                    if (logger.isDebugEnabled()) {
                        logger.debug("size of " + blobProp.getName() + " is:" + blobProp.getContentLength());
                    }
                    // Sums the lengths as a long; for example, blobs of 100 and 250 bytes give
                    // 350.
                    nSize += length;
                }
            }
        } catch (StorageException e) {
            /* process all the storage exception */
            CAAzureUtils.processStorageException(e);
        } catch (RuntimeException ex) {
            /* process all the runtime exception */
            CAAzureUtils.processRuntimeException(ex);
        }
        // Boxed as a Long on return. It stays 0 for an empty container, or if an exception is
        // caught and its handler does not rethrow.
        return nSize;
    }

    public String[] getRegions() throws CCloudException {
        // Any type other than CACLOUD, AZURE included, falls through to NOT_IMPLEMENTED.
        if (this.m_config.getVendorType() == VendorType.CACLOUD) {
            String[] regions = CAAzureUtils.getRegions(this.m_config);
            return regions;
        }
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }

    public List<String> getArchiveSet() throws CCloudException {
        if (this.m_config.getVendorType() == VendorType.CACLOUD) {
            List<String> archiveSet = CAAzureUtils.getArchiveSet(this.m_config);
            return archiveSet;
        }
        throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
    }
}
