/*
 * Holds the plug-in settings (endpoint, credentials, container, proxy, retry policy and vendor
 * type) and builds the storage objects from them on first use. The first call to
 * getBlobStorageClient or getBlobContainer runs the synchronized initiate, which validates the
 * settings. For AZURE it then creates the blob client with a retry policy and opens or creates the
 * named container. For CACLOUD it obtains a SAS through CAAzureUtils and builds a REST container
 * authenticated with it. Settings changed after that are not picked up until
 * ResetBlobStorageClient clears the flag. The vendor type must be set before setContainerName for
 * the CACloud name split to happen.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.azure.AzureSAS;
import com.ca.azure.CACloudAzureSASCredentials;
import com.ca.azure.ClientConfiguration;

import java.net.URI;
import java.security.InvalidParameterException;

import org.apache.http.client.HttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.soyatec.windowsazure.authenticate.SharedKeyCredentials;
import org.soyatec.windowsazure.blob.BlobStorageClient;
import org.soyatec.windowsazure.blob.IBlobContainer;
import org.soyatec.windowsazure.blob.IContainerProperties;
import org.soyatec.windowsazure.blob.internal.BlobContainerRest;
import org.soyatec.windowsazure.blob.internal.RetryPolicies;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.HttpUtilities;
import org.soyatec.windowsazure.internal.util.NameValueCollection;
import org.soyatec.windowsazure.internal.util.TimeSpan;
import org.soyatec.windowsazure.internal.util.Utilities;

public class CAzurePlugInConfig {

    private String vendorName;
    private VendorType vendorType;
    private AzureSAS azureSAS;

    private String baseUrl;
    private String userName;
    private String userPassword;
    private boolean usePathStyleUris = false;

    private String containerName;
    /**
     * machineName and archiveSet are filled only by setContainerName under CACLOUD; otherwise they
     * stay null.
     */
    private String machineName;
    public String getMachineName() {
		return machineName;
	}

	public String getArchiveSet() {
		return archiveSet;
	}

	private String archiveSet;

    public String getContainerName() {
		return containerName;
	}

	/**
	 * Retry count and interval in seconds feed RetryPolicies.retryN when the storage objects are
	 * built; later changes take effect only after a reset.
	 */
	private int numberOfRetries = 5;
    private int intervalBetweenRetries = 2;
    /**
     * Volatile so the unlocked checks in the getters see the value written inside the synchronized
     * initiate.
     */
    private volatile boolean initiated = false;

    /**
     * Built only for AZURE; under CACLOUD it stays null.
     */
    private BlobStorageClient blobStorageClient;
    
    /**
     * For AZURE this is the container named by containerName; for CACLOUD it is the SAS-backed
     * container. It is null when no container name is given.
     */
    private IBlobContainer blobContainer;

    private String proxyDomain;
    private String proxyUsername;
    private String proxyPassword;
    private String proxyHost;
    private int proxyPort;
    
    private int region = 12345;


    /**
     * Starts with an empty endpoint and credentials, so validate rejects the config until they are
     * set.
     */
    public CAzurePlugInConfig() {
        this.baseUrl = "";
        this.userName = "";
        this.userPassword = "";
        this.usePathStyleUris = false;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return this.userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public boolean isUsePathStyleUris() {
        return this.usePathStyleUris;
    }

    public void setUsePathStyleUris(boolean usePathStyleUris) {
        this.usePathStyleUris = usePathStyleUris;
    }

    /**
     * Enables path style URIs for "1", "true", "yes" or "ok" (any case).
     * 
     * @param usePathStyleUris
     */
    public void setUsePathStyleUris(String usePathStyleUris) {
        // Sets true only on a non-empty match; for example "Yes" enables it. Any other value,
        // including null or "no", leaves the current setting unchanged rather than setting it to
        // false.
        if (!CAAzureUtils.isEmpty(usePathStyleUris)
                && (usePathStyleUris.equalsIgnoreCase("1") || usePathStyleUris.equalsIgnoreCase("true") || usePathStyleUris.equalsIgnoreCase("yes") || usePathStyleUris
                .equalsIgnoreCase("ok"))) {
            this.usePathStyleUris = true;
        }

    }

    /**
     * For CACloud the name has the form machineName[#archiveSet].
     * 
     * @param containerName
     */
    public void setContainerName(String containerName) {
        this.containerName = containerName;
        // Splits only when vendorType is already CACLOUD. "host1#set2" gives machineName host1 and
        // archiveSet set2, and "host1" gives an empty archiveSet. With "a#b#c", machineName is a
        // and archiveSet is "b#c", because only the first # divides the two.
        if(containerName != null && vendorType == VendorType.CACLOUD) {
			machineName = containerName.split("#")[0];
			if (containerName.contains("#"))
			{
				archiveSet = containerName.substring(containerName.indexOf("#") + 1);
			}
			else {
				archiveSet = "";
			}
        }
    }
    

    public int getNumberOfRetries() {
        return this.numberOfRetries;
    }

    public void setNumberOfRetries(int numberOfRetries) {
        this.numberOfRetries = numberOfRetries;
    }

    public int getIntervalBetweenRetries() {
        return this.intervalBetweenRetries;
    }

    public void setIntervalBetweenRetries(int intervalBetweenRetries) {
        this.intervalBetweenRetries = intervalBetweenRetries;
    }

    /**
     * Creates the blob storage client and container on first use.
     * 
     * @throws CCloudException
     */
    private synchronized void initiate() throws CCloudException {
        // Rechecked under the lock, so callers that both saw the flag false build the objects only
        // once.
        if (!this.initiated) {
            // Throws the unchecked InvalidParameterException outside the try below, so it reaches
            // the caller and the flag stays false.
            this.validate();

            ClientConfiguration config = getProxyConfig();
            if (this.vendorType == VendorType.AZURE) {
                try {
                    // The account name and key are userName and userPassword. A baseUrl that is
                    // not a valid URI makes URI.create throw IllegalArgumentException, which is
                    // caught below as a RuntimeException.
                    this.blobStorageClient = BlobStorageClient.create(URI.create(this.baseUrl), this.usePathStyleUris, this.userName, this.userPassword, config);
                    this.blobStorageClient.setRetryPolicy(RetryPolicies.retryN(this.numberOfRetries, TimeSpan.fromSeconds(this.intervalBetweenRetries)));

                    if (!CAAzureUtils.isEmpty(this.containerName)) {
                        this.blobContainer = this.blobStorageClient.getBlobContainer(this.containerName);
                        
                        // A container that does not yet exist is created and tagged with
                        // pluginversion=2 metadata.
                        if (blobContainer != null && !this.blobContainer.isContainerExist()) {
                            /* create the container */
                            this.blobStorageClient.createContainer(this.containerName);
                            IContainerProperties containerProperties = this.blobContainer.getProperties();
                            NameValueCollection metadata = containerProperties.getMetadata();
                            metadata.put("pluginversion", "2");
                            this.blobContainer.setMetadata(metadata);
                        }

                        this.blobContainer.setTimeout(TimeSpan.fromSeconds(120));
                    }

                } catch (StorageException e) {
                    CAAzureUtils.processStorageException(e);
                } catch (RuntimeException ex) {
                    CAAzureUtils.processRuntimeException(ex);
                }
            } else if (this.vendorType == VendorType.CACLOUD) {
                try {

                    if (!CAAzureUtils.isEmpty(this.containerName)) {
                        // Under CACLOUD the SAS supplies the endpoint, path style, account and
                        // container name for the REST container; userName is not used.
                        this.azureSAS = CAAzureUtils.getAzureSAS(this);

                        // TODO: whether we need to create httpClient once
                        // and
                        // reuse it in the future...
                        HttpClient httpClient = HttpUtilities.createHttpClient(config);
                        HttpContext httpContext = new BasicHttpContext();
                        // The SAS is wrapped as the credentials object the REST container signs
                        // requests with.
                        SharedKeyCredentials credentials = new CACloudAzureSASCredentials(this.azureSAS);

                        this.blobContainer = new BlobContainerRest(URI.create(this.azureSAS.getBaseUri()), this.azureSAS.isUsePathStyleUris(), this.azureSAS.getAccountName(), this.azureSAS.getContainerName(), Utilities.minTime(), TimeSpan.fromSeconds(120), RetryPolicies.retryN(
                                this.numberOfRetries, TimeSpan.fromSeconds(this.intervalBetweenRetries)), httpClient, httpContext, credentials);
                    } else {
                        // With no container name there is nothing to open, so both the SAS and the
                        // container are cleared.
                        this.azureSAS = null;
                        this.blobContainer = null;
                    }

                } catch (Exception ex) {
                    // Catches any Exception, checked ones included, and hands it to the
                    // CAAzureUtils routine.
                    CAAzureUtils.processException(ex);
                }
            }
            // The flag is set only after the members are built, so a failure is tried again on the
            // next call and an unlocked reader never sees it before the members.
            this.initiated = true;
        }
    }

    /**
     * Builds a new ClientConfiguration on each call; unset proxy fields pass as null, and the port
     * as 0.
     */
    public ClientConfiguration getProxyConfig() {
        ClientConfiguration proxy = new ClientConfiguration();
        proxy.setProxyDomainname(this.proxyDomain);
        proxy.setProxyHost(this.proxyHost);
        proxy.setProxyPort(this.proxyPort);
        proxy.setProxyUsername(this.proxyUsername);
        proxy.setProxyPassword(this.proxyPassword);
        return proxy;
    }

    /**
     * Once initiated, returns the stored client without taking the lock; under CACLOUD this is
     * null.
     */
    public BlobStorageClient getBlobStorageClient() throws CCloudException {
        if (!this.initiated) {
            this.initiate();
        }
        return this.blobStorageClient;
    }

    /**
     * Like getBlobStorageClient, this initiates on first use and afterwards returns the stored
     * container without locking.
     */
    public IBlobContainer getBlobContainer() throws CCloudException {
        if (!this.initiated) {
            this.initiate();
        }
        return this.blobContainer;
    }

    /**
     * The URL and password are required for every vendor, and a user name only for AZURE. For
     * example, an empty user fails under AZURE but passes under CACLOUD.
     */
    public void validate() {
        if (CAAzureUtils.isEmpty(this.baseUrl) || /* when for CACloud, there will be no userName */
        (this.vendorType == VendorType.AZURE && CAAzureUtils.isEmpty(this.userName)) || CAAzureUtils.isEmpty(this.userPassword)) {
            throw new InvalidParameterException();
        }
    }

	/**
     * @return the proxyDomain
     */
    public String getProxyDomain() {
        return this.proxyDomain;
    }

    /**
     * @param proxyDomain the proxyDomain to set
     */
    public void setProxyDomain(String proxyDomain) {
        this.proxyDomain = proxyDomain;
    }

    /**
     * @return the proxyUsername
     */
    public String getProxyUsername() {
        return this.proxyUsername;
    }

    /**
     * @param proxyUsername the proxyUsername to set
     */
    public void setProxyUsername(String proxyUsername) {
        this.proxyUsername = proxyUsername;
    }

    /**
     * @return the proxyPassword
     */
    public String getProxyPassword() {
        return this.proxyPassword;
    }

    /**
     * @param proxyPassword the proxyPassword to set
     */
    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    /**
     * @return the proxyHost
     */
    public String getProxyHost() {
        return this.proxyHost;
    }

    /**
     * @param proxyHost the proxyHost to set
     */
    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    /**
     * @return the proxyPort
     */
    public int getProxyPort() {
        return this.proxyPort;
    }

    /**
     * @param proxyPort the proxyPort to set
     */
    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    /**
     * @return the vendorName
     */
    public String getVendorName() {
        return this.vendorName;
    }

    /**
     * @param vendorName the vendorName to set
     */
    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * @return the vendorType
     */
    public VendorType getVendorType() {
        return this.vendorType;
    }

    /**
     * @param vendorType the vendorType to set
     */
    public void setVendorType(VendorType vendorType) {
        this.vendorType = vendorType;
    }

    /**
     * @return the azureSAS
     */
    public AzureSAS getAzureSAS() {
        return this.azureSAS;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

	/**
     * Reset the blob storage client so it is created again on next use
     */
    public void ResetBlobStorageClient() {
		// The next getter call reruns initiate, which builds a new client and, when a container
		// name is set, a new container. CCloudObject instances that already cached the old client
		// keep it.
		this.initiated=false;
		this.blobStorageClient = null;
	}
}
