// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob;

import com.azure.storage.blob.BlobServiceClient;
import com.azure.storage.blob.BlobServiceClientBuilder;
import com.azure.storage.blob.models.BlobContainerItem;
import com.azure.storage.common.StorageSharedKeyCredential;
import com.azure.storage.common.policy.RequestRetryOptions;
import com.ca.azure.ClientConfiguration;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.soyatec.windowsazure.blob.internal.BlobContainerRest;
import org.soyatec.windowsazure.blob.internal.RetryPolicy;
import org.soyatec.windowsazure.internal.util.HttpUtilities;

import static org.soyatec.windowsazure.blob.internal.BlobContainerRest.call;

/** The blob service of one storage account, signed with its shared key. */
public class BlobStorageClient {
    private final String endpoint;
    private final String accountName;
    private final String accountKey;
    private final com.azure.core.http.HttpClient httpClient;
    private RequestRetryOptions retryOptions;
    private BlobServiceClient client;

    private BlobStorageClient(String endpoint, String accountName, String accountKey, com.azure.core.http.HttpClient httpClient) {
        this.endpoint = endpoint;
        this.accountName = accountName;
        this.accountKey = accountKey;
        this.httpClient = httpClient;
    }

    /** A client whose requests travel through the proxy the configuration names, if any. */
    public static BlobStorageClient create(URI baseUri, boolean usePathStyleUris, String accountName, String accountKey,
            ClientConfiguration config) {
        return new BlobStorageClient(BlobContainerRest.endpoint(baseUri, usePathStyleUris, accountName), accountName, accountKey,
                HttpUtilities.adapt(HttpUtilities.createHttpClient(config), null));
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryOptions = retryPolicy.toOptions();
        this.client = null;
    }

    private synchronized BlobServiceClient client() {
        if (client == null) {
            client = call(() -> new BlobServiceClientBuilder().endpoint(endpoint)
                    .credential(new StorageSharedKeyCredential(accountName, accountKey)).httpClient(httpClient)
                    .retryOptions(retryOptions).buildClient());
        }
        return client;
    }

    public String getAccountName() {
        return accountName;
    }

    public IBlobContainer getBlobContainer(String name) {
        return new BlobContainerRest(client().getBlobContainerClient(name));
    }

    public IBlobContainer createContainer(String name) {
        return new BlobContainerRest(call(() -> client().createBlobContainer(name)));
    }

    public boolean isContainerExist(String name) {
        return getBlobContainer(name).isContainerExist();
    }

    public void deleteContainer(String name) {
        call(() -> {
            client().deleteBlobContainer(name);
            return null;
        });
    }

    public List<IBlobContainer> listBlobContainers() {
        return call(() -> {
            List<IBlobContainer> containers = new ArrayList<IBlobContainer>();
            for (BlobContainerItem item : client().listBlobContainers()) {
                containers.add(getBlobContainer(item.getName()));
            }
            return containers;
        });
    }
}
