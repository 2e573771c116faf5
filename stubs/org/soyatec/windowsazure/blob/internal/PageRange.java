// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob.internal;

import org.soyatec.windowsazure.blob.IPageRange;

public class PageRange implements IPageRange {
    private final int startOffset;
    private final int endOffset;

    public PageRange(int startOffset, int endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    @Override
    public String toString() {
        return "bytes=" + startOffset + "-" + endOffset;
    }
}
