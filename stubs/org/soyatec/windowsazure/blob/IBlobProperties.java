// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob;

import org.soyatec.windowsazure.internal.util.NameValueCollection;

public interface IBlobProperties {
    String getName();

    long getContentLength();

    BlobType getBlobType();

    String getContentType();

    void setContentType(String contentType);

    NameValueCollection getMetadata();

    void setMetadata(NameValueCollection metadata);
}
