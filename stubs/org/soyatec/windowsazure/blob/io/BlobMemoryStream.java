// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob.io;

import java.io.ByteArrayOutputStream;

/** Blob bytes in memory: given to a write, or filled by a read. */
public class BlobMemoryStream extends ByteArrayOutputStream {

    public BlobMemoryStream() {
    }

    public BlobMemoryStream(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public BlobMemoryStream(byte[] buffer, int offset, int length) {
        write(buffer, offset, length);
    }

    public byte[] getBytes() {
        return toByteArray();
    }
}
