// Stand-in for the backup host's plug-in interface type CProxyStore, which the host hands in at run time.
package com.ca.CACloudPluginInterface;

import java.util.Map;
import java.util.TreeMap;

/** The configured proxies by preference order, and the first of them that works. */
public class CProxyStore {
    private final Map<Integer, ProxyDetails> proxies = new TreeMap<Integer, ProxyDetails>();
    private ProxyDetails defaultProxy;

    public void RegisterProxy(int preferenceOrder, ProxyDetails proxy) {
        proxies.put(preferenceOrder, proxy);
    }

    /** Tries the proxies in preference order and keeps the first that passes. */
    public void CheckDefaultProxy(ITestProxy tester) {
        defaultProxy = null;
        for (ProxyDetails proxy : proxies.values()) {
            if (tester.TestProxy(proxy)) {
                defaultProxy = proxy;
                return;
            }
        }
    }

    /** The proxy that passed, or null when none did. */
    public ProxyDetails GetDefaultProxy() {
        return defaultProxy;
    }
}
