// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.internal.util;

import java.time.Duration;

/** A length of time. */
public class TimeSpan {
    private final Duration duration;

    private TimeSpan(Duration duration) {
        this.duration = duration;
    }

    public static TimeSpan fromSeconds(long seconds) {
        return new TimeSpan(Duration.ofSeconds(seconds));
    }

    public Duration toDuration() {
        return duration;
    }
}
