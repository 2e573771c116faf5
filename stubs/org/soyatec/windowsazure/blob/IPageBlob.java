// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob;

import org.soyatec.windowsazure.blob.io.BlobMemoryStream;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

public interface IPageBlob extends IBlob {
    /** Sets the content type and metadata of the blob. */
    void setProperties(IBlobProperties properties);

    /** Writes the data into the range; data shorter than the range is padded with zeros. */
    void writePages(BlobMemoryStream data, IPageRange range, NameValueCollection headers);
}
