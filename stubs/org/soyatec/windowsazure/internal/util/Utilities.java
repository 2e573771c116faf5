// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.internal.util;

import java.util.Date;

public class Utilities {

    /**
     * Azure's container naming rules: 3 to 63 lower-case letters, digits and single hyphens,
     * starting and ending with a letter or digit.
     */
    public static boolean isValidContainerOrQueueName(String name) {
        return name != null && name.length() >= 3 && name.length() <= 63
                && name.matches("[a-z0-9](-?[a-z0-9])*");
    }

    /** The earliest time, for a container whose last change is not known. */
    public static Date minTime() {
        return new Date(0);
    }
}
