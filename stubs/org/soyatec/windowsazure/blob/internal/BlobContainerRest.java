// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob.internal;

import com.azure.core.http.HttpPipelineNextPolicy;
import com.azure.core.http.policy.HttpPipelinePolicy;
import com.azure.core.http.HttpResponse;
import com.azure.core.util.Context;
import com.azure.storage.blob.BlobClient;
import com.azure.storage.blob.BlobContainerClient;
import com.azure.storage.blob.BlobContainerClientBuilder;
import com.azure.storage.blob.models.BlobHttpHeaders;
import com.azure.storage.blob.models.BlobItem;
import com.azure.storage.blob.models.ListBlobsOptions;
import com.azure.storage.blob.options.BlockBlobSimpleUploadOptions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HttpContext;
import org.soyatec.windowsazure.authenticate.SharedAccessSignatureCredentials;
import org.soyatec.windowsazure.authenticate.SharedKeyCredentials;
import org.soyatec.windowsazure.blob.BlobType;
import org.soyatec.windowsazure.blob.IBlobContainer;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.blob.IBlockBlob;
import org.soyatec.windowsazure.blob.IContainerProperties;
import org.soyatec.windowsazure.blob.IPageBlob;
import org.soyatec.windowsazure.blob.IPageRange;
import org.soyatec.windowsazure.blob.io.BlobMemoryStream;
import org.soyatec.windowsazure.error.StorageErrorCode;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.HttpUtilities;
import org.soyatec.windowsazure.internal.util.NameValueCollection;
import org.soyatec.windowsazure.internal.util.TimeSpan;

/** A blob container reached over REST. */
public class BlobContainerRest implements IBlobContainer {
    private final BlobContainerClient client;
    private Duration timeout;

    public BlobContainerRest(BlobContainerClient client) {
        this.client = client;
    }

    /**
     * A container whose requests travel through the given client and carry the credentials'
     * shared access signature, asked for anew on every request.
     */
    public BlobContainerRest(URI baseUri, boolean usePathStyleUris, String accountName, String containerName, Date lastModified,
            TimeSpan timeout, RetryPolicy retryPolicy, HttpClient httpClient, HttpContext httpContext, SharedKeyCredentials credentials) {
        final SharedAccessSignatureCredentials sas = (SharedAccessSignatureCredentials) credentials;
        this.timeout = timeout.toDuration();
        this.client = new BlobContainerClientBuilder().endpoint(endpoint(baseUri, usePathStyleUris, accountName))
                .containerName(containerName).httpClient(HttpUtilities.adapt(httpClient, httpContext))
                .retryOptions(retryPolicy.toOptions()).addPolicy(new HttpPipelinePolicy() {
                    public reactor.core.publisher.Mono<HttpResponse> process(com.azure.core.http.HttpPipelineCallContext context,
                            HttpPipelineNextPolicy next) {
                        String url = context.getHttpRequest().getUrl().toString();
                        context.getHttpRequest().setUrl(url + (url.contains("?") ? "&" : "?") + sas.getSas());
                        return next.process();
                    }
                }).buildClient();
    }

    /** The account's endpoint: in the path for path-style URIs (unless already there), else in the host. */
    public static String endpoint(URI baseUri, boolean usePathStyleUris, String accountName) {
        String base = baseUri.toString().replaceAll("/+$", "");
        if (!usePathStyleUris) {
            return baseUri.getScheme() + "://" + accountName + "." + baseUri.getAuthority();
        }
        return base.endsWith("/" + accountName) ? base : base + "/" + accountName;
    }

    /** Runs a request of the blob SDK, turning its failures into StorageException. */
    public static <T> T call(Callable<T> request) {
        try {
            return request.call();
        } catch (RuntimeException e) {
            throw StorageException.from(e);
        } catch (Exception e) {
            throw StorageException.from(new RuntimeException(e));
        }
    }

    static BlobType blobType(com.azure.storage.blob.models.BlobType type) {
        return type == com.azure.storage.blob.models.BlobType.PAGE_BLOB ? BlobType.PageBlob : BlobType.BlockBlob;
    }

    public String getName() {
        return client.getBlobContainerName();
    }

    public boolean isContainerExist() {
        return call(() -> client.exists());
    }

    public IContainerProperties getProperties() {
        final NameValueCollection metadata = call(() -> NameValueCollection.of(client.getProperties().getMetadata()));
        return () -> metadata;
    }

    public void setMetadata(NameValueCollection metadata) {
        call(() -> client.setMetadataWithResponse(metadata.toStringMap(), null, timeout, Context.NONE));
    }

    public void setTimeout(TimeSpan timeout) {
        this.timeout = timeout.toDuration();
    }

    public boolean isBlobExist(String name) {
        return call(() -> client.getBlobClient(name).exists());
    }

    public IBlockBlob getBlockBlobReference(String name) {
        return new Blob(client.getBlobClient(name));
    }

    public IPageBlob getPageBlobReference(String name) {
        return new Blob(client.getBlobClient(name));
    }

    public IBlockBlob createBlockBlob(IBlobProperties properties, BlobContents contents) {
        BlobClient blob = client.getBlobClient(properties.getName());
        byte[] bytes = contents.getBytes();
        BlockBlobSimpleUploadOptions options = new BlockBlobSimpleUploadOptions(new ByteArrayInputStream(bytes), bytes.length)
                .setHeaders(new BlobHttpHeaders().setContentType(properties.getContentType()))
                .setMetadata(properties.getMetadata() == null ? null : properties.getMetadata().toStringMap());
        call(() -> blob.getBlockBlobClient().uploadWithResponse(options, timeout, Context.NONE));
        return new Blob(blob);
    }

    public IBlockBlob updateBlockBlob(IBlobProperties properties, BlobContents contents) {
        return createBlockBlob(properties, contents);
    }

    public IPageBlob createPageBlob(IBlobProperties properties, int size, NameValueCollection headers) {
        BlobClient blob = client.getBlobClient(properties.getName());
        call(() -> blob.getPageBlobClient().createWithResponse(size, null,
                new BlobHttpHeaders().setContentType(properties.getContentType()),
                properties.getMetadata() == null ? null : properties.getMetadata().toStringMap(), null, timeout, Context.NONE));
        return new Blob(blob);
    }

    public void deleteBlob(String name) {
        call(() -> client.getBlobClient(name).deleteWithResponse(null, null, timeout, Context.NONE));
    }

    public Iterator<IBlobProperties> listBlobs() {
        return listBlobs(null, true);
    }

    public Iterator<IBlobProperties> listBlobs(String prefix, boolean flat) {
        ListBlobsOptions options = new ListBlobsOptions().setPrefix(prefix);
        return call(() -> {
            List<IBlobProperties> list = new ArrayList<IBlobProperties>();
            for (BlobItem item : flat ? client.listBlobs(options, timeout) : client.listBlobsByHierarchy("/", options, timeout)) {
                if (!Boolean.TRUE.equals(item.isPrefix())) {
                    list.add(new BlobProperties(item.getName(), item.getProperties().getContentLength(),
                            blobType(item.getProperties().getBlobType()), item.getProperties().getContentType(),
                            NameValueCollection.of(item.getMetadata())));
                }
            }
            return list.iterator();
        });
    }

    /** One blob, block or page. */
    class Blob implements IBlockBlob, IPageBlob {
        private final BlobClient blob;

        Blob(BlobClient blob) {
            this.blob = blob;
        }

        public IBlobProperties getProperties() {
            com.azure.storage.blob.models.BlobProperties p = call(() -> blob.getProperties());
            return new BlobProperties(blob.getBlobName(), p.getBlobSize(), blobType(p.getBlobType()), p.getContentType(),
                    NameValueCollection.of(p.getMetadata()));
        }

        public void getContents(BlobMemoryStream stream) throws IOException {
            call(() -> blob.downloadStreamWithResponse(stream, null, null, null, false, timeout, Context.NONE));
        }

        public void setProperties(IBlobProperties properties) {
            call(() -> blob.setHttpHeadersWithResponse(new BlobHttpHeaders().setContentType(properties.getContentType()), null,
                    timeout, Context.NONE));
            if (properties.getMetadata() != null) {
                call(() -> blob.setMetadataWithResponse(properties.getMetadata().toStringMap(), null, timeout, Context.NONE));
            }
        }

        /** A range past the blob's size fails with BadRange, as the service answers it. */
        public void writePages(BlobMemoryStream data, IPageRange range, NameValueCollection headers) {
            long size = call(() -> blob.getProperties()).getBlobSize();
            if (range.getEndOffset() >= size) {
                throw new StorageException(416, StorageErrorCode.BadRange, "Range Not Satisfiable: page range " + range
                        + " is past the blob size " + size, null);
            }
            byte[] page = Arrays.copyOf(data.getBytes(), range.getEndOffset() - range.getStartOffset() + 1);
            call(() -> blob.getPageBlobClient().uploadPagesWithResponse(
                    new com.azure.storage.blob.models.PageRange().setStart(range.getStartOffset()).setEnd(range.getEndOffset()),
                    new ByteArrayInputStream(page), null, null, timeout, Context.NONE));
        }
    }
}
