// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob;

/** Bytes start to end, both included, of a page blob. */
public interface IPageRange {
    int getStartOffset();

    int getEndOffset();
}
