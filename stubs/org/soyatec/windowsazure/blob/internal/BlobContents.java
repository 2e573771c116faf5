// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob.internal;

import org.soyatec.windowsazure.blob.io.BlobMemoryStream;

/** The bytes of a blob to write. */
public class BlobContents {
    private final byte[] bytes;

    public BlobContents(BlobMemoryStream stream) {
        this.bytes = stream.getBytes();
    }

    public BlobContents(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
