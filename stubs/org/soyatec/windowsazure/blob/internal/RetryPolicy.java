// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.blob.internal;

import com.azure.storage.common.policy.RequestRetryOptions;
import com.azure.storage.common.policy.RetryPolicyType;

/** How often a failed request is tried again, and how long to wait between tries. */
public class RetryPolicy {
    private final int retries;
    private final long intervalMillis;

    RetryPolicy(int retries, long intervalMillis) {
        this.retries = retries;
        this.intervalMillis = intervalMillis;
    }

    public RequestRetryOptions toOptions() {
        java.time.Duration delay = java.time.Duration.ofMillis(Math.max(1, intervalMillis));
        return new RequestRetryOptions(RetryPolicyType.FIXED, Math.max(1, retries + 1), null, delay, delay, null);
    }
}
