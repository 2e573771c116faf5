// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob;

import java.util.Iterator;

import org.soyatec.windowsazure.blob.internal.BlobContents;
import org.soyatec.windowsazure.internal.util.NameValueCollection;
import org.soyatec.windowsazure.internal.util.TimeSpan;

public interface IBlobContainer {
    String getName();

    boolean isContainerExist();

    IContainerProperties getProperties();

    void setMetadata(NameValueCollection metadata);

    void setTimeout(TimeSpan timeout);

    boolean isBlobExist(String name);

    IBlockBlob getBlockBlobReference(String name);

    IPageBlob getPageBlobReference(String name);

    /** Writes a block blob, replacing one of the same name. */
    IBlockBlob createBlockBlob(IBlobProperties properties, BlobContents contents);

    IBlockBlob updateBlockBlob(IBlobProperties properties, BlobContents contents);

    /** Makes an empty page blob of the given size, replacing one of the same name. */
    IPageBlob createPageBlob(IBlobProperties properties, int size, NameValueCollection headers);

    void deleteBlob(String name);

    Iterator<IBlobProperties> listBlobs();

    Iterator<IBlobProperties> listBlobs(String prefix, boolean flat);
}
