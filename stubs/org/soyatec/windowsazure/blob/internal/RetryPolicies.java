// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob.internal;

import org.soyatec.windowsazure.internal.util.TimeSpan;

public class RetryPolicies {

    /** Tries a failed request again up to n times, waiting the interval between tries. */
    public static RetryPolicy retryN(int n, TimeSpan interval) {
        return new RetryPolicy(n, interval.toDuration().toMillis());
    }
}
