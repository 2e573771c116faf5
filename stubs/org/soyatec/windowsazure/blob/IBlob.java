// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob;

import java.io.IOException;

import org.soyatec.windowsazure.blob.io.BlobMemoryStream;

public interface IBlob {
    IBlobProperties getProperties();

    /** Reads the whole blob into the stream. */
    void getContents(BlobMemoryStream stream) throws IOException;
}
