package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlobContainer;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.Utilities;

public class CAzureMiscFunctions extends CCloudObject {
    private static final Logger logger = Logger.getLogger(CAzureMiscFunctions.class);

    public CAzureMiscFunctions(CAzurePlugInConfig config) throws CCloudException {
        super(config);
    }

    /**
     * get all container for the specified account, here we use blob to implement
     * 
     * @param listContainer CAAzureContainer[] to be filled with container name
     * @return errorValue indicates the error value
     * @throws CCloudException
     */
    public ERRORID ListContainers(CARefObject<CAAzureContainer[]> listContainer) throws CCloudException {
        // Fills listContainer.argvalue and returns NOERROR unless an exception escapes; the return
        // value never carries any other code.
        logger.debug("list containers for the specified account");
        ERRORID returnValue = ERRORID.NOERROR;
        if (this.m_config.getVendorType() == VendorType.AZURE) {
            this.validateBlobStorageClient();
            try {
                /* get all blob list,Retrieve the container list */
                List<IBlobContainer> blobContainerList = this.getBlobStorageClient().listBlobContainers();
                List<String> containerNameList = new ArrayList<String>();
                Iterator<IBlobContainer> it = blobContainerList.iterator();
                while (it.hasNext()) {
                    IBlobContainer container = it.next();
                    /* get all blob name */
                    String containerName = container.getName();

                    /* skip names that are not valid Azure container names */
                    if (this.validateContainerName(containerName)) {
                        /* store all blob name to a list */
                        containerNameList.add(containerName);
                    }
                }

                /* save all container to listContainer */
                listContainer.argvalue = new CAAzureContainer[containerNameList.size()];
                // The array is sized from the filtered list, so each slot is filled and none stays
                // null.
                for (int j = 0, n = containerNameList.size(); j < n; j++) {
                    listContainer.argvalue[j] = new CAAzureContainer();
                    /* last step */
                    listContainer.argvalue[j].containerName = containerNameList.get(j);
                    logger.debug("valid container name:" + listContainer.argvalue[j].containerName);
                }
            } catch (StorageException e) {
                /* process all the storage exception */
                CAAzureUtils.processStorageException(e);
            } catch (RuntimeException ex) {
                /* process all the runtime exception */
                CAAzureUtils.processRuntimeException(ex);
            }
        } else if (this.m_config.getVendorType() == VendorType.CACLOUD) {
            try {
                // For CACloud, machine names stand in as container names and are not validated.
                List<String> machineNameList = CAAzureUtils.getMachineList(this.m_config);
                listContainer.argvalue = new CAAzureContainer[machineNameList.size()];
                int index = 0;
                for (String machineName : machineNameList) {
                    listContainer.argvalue[index] = new CAAzureContainer();
                    listContainer.argvalue[index].containerName = machineName;
                    logger.debug("Get machine:" + machineName);
                    index++;
                }
            } catch (RuntimeException e) {
                CAAzureUtils.processRuntimeException(e);
            }
        } else {
            logger.error("Unsupport Vendor Type:" + this.m_config.getVendorType());
            // Unknown vendors throw here rather than returning an error code.
            throw new CCloudException(ERRORID.PROVIDERNOTSUPPORTED);
        }
        return returnValue;
    }

    /**
     * check whether the name is a valid Azure container name
     */
    public boolean validateContainerName(String containerName) {
        return Utilities.isValidContainerOrQueueName(containerName);
    }

    /**
     * check Azure connectivity
     */
    public Boolean CheckConnectivity() throws CCloudException {
        // Returns false for an empty account name or an unknown vendor, and stays false if a
        // handler swallows an exception.
        Boolean resultOp = false;
        try {
            if (this.m_config.getVendorType() == VendorType.AZURE) {
                this.validateBlobStorageClient();
                // use getAccountName avoid of list through all
                // containers
                String accountName = this.getBlobStorageClient().getAccountName();

                if (!CAAzureUtils.isEmpty(accountName)) {
                    logger.info("Account Name is:" + accountName);
                    resultOp = true;
                }
            } else if (this.m_config.getVendorType() == VendorType.CACLOUD) {
                // we didn't check the connectivity for CaCloud for now
                resultOp = true;
            } else {
                logger.error("Unknown vendor type!");
                resultOp = false;
            }
        } catch (StorageException e) {
            /* process all storage exception */
            CAAzureUtils.processStorageException(e);

        } catch (RuntimeException ex) {
            /* process all runtime exception */
            CAAzureUtils.processRuntimeException(ex);
        }
        return resultOp;
    }

    /**
     * test the connection to the cloud with a freshly created client
     * 
     * @return
     * @throws CCloudException
     */
    public Boolean TestConnectionToCloud() throws CCloudException {
        Boolean resultOp = false;
        try {
            if (this.m_config.getVendorType() == VendorType.AZURE) {
                // Dropping the cached client forces a new one built from the current settings, so
                // the test does not reuse an old connection.
                this.m_config.ResetBlobStorageClient();
                this.validateBlobStorageClient();
                /* Retrieve the container list */
                this.getBlobStorageClient().listBlobContainers();
                resultOp = true;
            } else if (this.m_config.getVendorType() == VendorType.CACLOUD) {
                resultOp = true;
            } else {
                logger.error("Unknown vendor type!");
                resultOp = false;
            }
        } catch (StorageException e) {
            /* process all storage exception */
            CAAzureUtils.processStorageException(e);
        } catch (RuntimeException ex) {
            /* process all runtime exception */
            CAAzureUtils.processRuntimeException(ex);
        } finally {
            // Runs on every exit, so the next caller builds its client again and never gets the
            // test client.
            this.m_config.ResetBlobStorageClient();
        }
        return resultOp;
    }
}
