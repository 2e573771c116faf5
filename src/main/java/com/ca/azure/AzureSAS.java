/*
 * Caches a shared access signature (SAS) for an Azure blob container, along with its endpoint,
 * container name, lifetime and the request parameters needed to fetch a new one. Callers set the
 * client configuration, service URL, storage key, machine name, region and archive set, then call
 * getSas. getSas returns the cached signature while isValid holds; otherwise it calls updateSAS
 * under the instance's lock. updateSAS fetches a SASResponse through CAAzureUtils.getSAS, and
 * setSASResponse applies it, which restarts the validity window.
 */
package com.ca.azure;

import com.ca.AzureLibrary.CAAzureUtils;
import com.ca.CACloudPluginInterface.CCloudException;

import java.text.MessageFormat;

import org.apache.log4j.Logger;

public class AzureSAS {
    private static final Logger    logger           = Logger.getLogger(AzureSAS.class);
    /**
     * From here to archiveSet are the parameters updateSAS passes unchanged to
     * CAAzureUtils.getSAS, so they must be set before the first refresh.
     */
    private ClientConfiguration    clientConfiguration;
    private String                 serviceURL;
    private String                 storageKey;
    private String                 machineName;
    private int                    region;
    private String                 archiveSet;

    private String                 endPoint;
    private String                 containerName;
    private String                 sas;
    /**
     * validMillis is derived by setValidMinutes and is what isValid compares against; both start
     * at 0, so a new instance counts as expired and its first getSas refreshes.
     */
    private double                 validMinutes;
    private double                 validMillis;
    private long                   retrieveTime;
    private boolean                hasWritePermission;
    private Integer                errorCode;

    /**
     * Derived by setEndPoint; usePathStyleUris has no setter and is only ever turned on.
     */
    private String                 baseUri;
    private String                 accountName;
    private boolean                usePathStyleUris = false;

    /**
     * A lock of this instance's own, so a refresh in one instance does not block the others.
     */
    private String                LOCK            = new String("lock");
    
    public AzureSAS() {

    }

    public AzureSAS(SASResponse resp) {
        setSASResponse(resp);
    }

    /**
     * A null response is ignored and leaves all state as it was. retrieveTime is stamped with the
     * local clock when the response is applied, and the validity window is counted from that
     * moment.
     */
    public void setSASResponse(SASResponse resp) {
        if (resp != null) {
            setRetrieveTime(System.currentTimeMillis());
            setEndPoint(resp.getBlobEndPoint().getValue());
            setContainerName(resp.getContainerName().getValue());
            setSas(resp.getSAS().getValue());
            setValidMinutes(resp.getValidMinutesDuration());
            setHasWritePermission(resp.isIsWritePermission());
            setErrorCode(resp.getErrorCode());
        }
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
        if (endPoint != null) {
            if (endPoint.indexOf("devstoreaccount1") > 0) {
                baseUri = endPoint;
                accountName = "devstoreaccount1";
                usePathStyleUris = true;
            } else {
                int accountNameEndIndex = endPoint.indexOf(".");
                if (accountNameEndIndex == -1) {
                    throw new IllegalArgumentException(MessageFormat.format("The endPoint {0} is not leagal!", endPoint));
                }
                if (endPoint.startsWith("http://") || endPoint.startsWith("https://")) {
                    int accountNameStartIndex = endPoint.indexOf("://");
                    if (accountNameEndIndex == -1) {
                        throw new IllegalArgumentException(MessageFormat.format("The endPoint {0} is not leagal!", endPoint));
                    }
                    accountName = endPoint.substring(accountNameStartIndex + 3, accountNameEndIndex);
                    baseUri = "https://" + endPoint.substring(accountNameEndIndex + 1);
                } else {
                    accountName = endPoint.substring(0, accountNameEndIndex);
                }
            }
        }
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    /**
     * When the refresh fails, this logs the error and returns null, so callers must cope with a
     * null signature.
     */
    public String getSas() {
        if (isValid()){
            return sas;
        }
        // re-check under the lock so concurrent callers refresh the SAS only once
        synchronized(LOCK){
            if (isValid()){
                return sas;
            }
            if (this.updateSAS()) {
                return sas;
            }
            logger.error("Error on get the SAS");
            return null;
        }
        
    }

    public void setSas(String sas) {
        this.sas = sas;
    }

    public double getValidMinutes() {
        return validMinutes;
    }

    /**
     * For example, 60 minutes gives (60 - 2) * 60 * 1000 = 3,480,000 ms; a lifetime of 2 minutes
     * or less gives a window of zero or below, so isValid reports false.
     */
    public void setValidMinutes(double validMinutes) {
        this.validMinutes = validMinutes;
        validMillis = (validMinutes - 2) * 60 * 1000; // -2 minutes to make sure the SAS is valid
    }

    public long getRetrieveTime() {
        return retrieveTime;
    }

    public void setRetrieveTime(long retrieveTime) {
        this.retrieveTime = retrieveTime;
    }

    /**
     * With validMillis at 3,480,000, a signature retrieved 3,000,000 ms ago is valid, while one
     * retrieved 3,480,000 ms ago is not.
     */
    public boolean isValid() {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - retrieveTime;
        if (diff < validMillis) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public String toString() {
        // Masks the signature as ***; updateSAS writes this text to the debug log.
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("[endPoint=").append(this.endPoint).append(", containerName=").append(this.containerName).append(", sas=")
                .append(this.sas == null ? null : "***").append(", validMinutes=").append(this.validMinutes).append(", hasWritePermision=")
                .append(this.hasWritePermission).append(", errorCode=").append(this.errorCode)
                .append("]");

        return strBuf.toString();

    }

    public ClientConfiguration getClientConfiguration() {
        return clientConfiguration;
    }

    public void setClientConfiguration(ClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

    public String getStorageKey() {
        return storageKey;
    }

    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }

    /**
     * Returns true only for a non-null response, which is applied through setSASResponse. A null
     * response or a CCloudException is logged, and the old signature and timing stay in place. The
     * call takes no lock itself; only getSas calls it while holding the lock.
     */
    public boolean updateSAS() {
        if (logger.isDebugEnabled()) {
            logger.debug("Update the SAS!");
        }
        try {
            SASResponse response = CAAzureUtils.getSAS(clientConfiguration, serviceURL, storageKey, machineName, region, archiveSet);
            if (response != null) {
                setSASResponse(response);
                if (logger.isDebugEnabled()) {
                    logger.debug(this);
                }
                return true;
            } else {
                logger.error("update SAS failed!");    
            }
        } catch (CCloudException e) {
            logger.error("Error occurred when update the SAS.", e);
        }
        return false;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean isUsePathStyleUris() {
        return usePathStyleUris;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public boolean isHasWritePermission() {
        return hasWritePermission;
    }

    public void setHasWritePermission(boolean hasWritePermission) {
        this.hasWritePermission = hasWritePermission;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public String getArchiveSet() {
        return archiveSet;
    }

    public void setArchiveSet(String archiveSet) {
        this.archiveSet = archiveSet;
    }
    
}
