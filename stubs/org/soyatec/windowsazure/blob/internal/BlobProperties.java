// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob.internal;

import org.soyatec.windowsazure.blob.BlobType;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

public class BlobProperties implements IBlobProperties {
    private final String name;
    private long contentLength;
    private BlobType blobType;
    private String contentType;
    private NameValueCollection metadata;

    public BlobProperties(String name) {
        this.name = name;
    }

    BlobProperties(String name, long contentLength, BlobType blobType, String contentType, NameValueCollection metadata) {
        this(name);
        this.contentLength = contentLength;
        this.blobType = blobType;
        this.contentType = contentType;
        this.metadata = metadata;
    }

    public String getName() {
        return name;
    }

    public long getContentLength() {
        return contentLength;
    }

    public BlobType getBlobType() {
        return blobType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public NameValueCollection getMetadata() {
        return metadata;
    }

    public void setMetadata(NameValueCollection metadata) {
        this.metadata = metadata;
    }
}
