package com.ca.net;

import java.util.Properties;

/**
 * Keeps the JVM's proxy system properties as they were when it was made.
 */
public class SystemProxySetting {

    /**
     * Only these keys are saved and restored; a proxy property not in this list keeps whatever
     * value it has after a reset.
     */
    private static final String[] KEYS = { "java.net.useSystemProxies", "proxySet", "http.proxyHost", "http.proxyPort",
            "https.proxyHost", "https.proxyPort", "http.auth.preference" };

    private final Properties saved = new Properties();

    public SystemProxySetting() {
        for (String key : KEYS) {
            String value = System.getProperty(key);
            // Unset keys are left out, so a reset clears them instead of setting an empty value.
            if (value != null) {
                saved.setProperty(key, value);
            }
        }
    }

    /** Put the saved proxy properties back, removing those that were not set. */
    public void resetProxySetting() {
        for (String key : KEYS) {
            String value = saved.getProperty(key);
            if (value != null) {
                System.setProperty(key, value);
            } else {
                System.clearProperty(key);
            }
        }
    }
}
