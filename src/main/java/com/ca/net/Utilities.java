/*
 * Builds host keys from URIs, records the proxy settings for the cloud endpoint with
 * CAProxySelector, and tests whether a URL can be reached through a given proxy. registerProxy
 * sets the shared CA_CLOUD_KEY and customerProxy fields. The deprecated lookup methods then fall
 * back from that customer proxy to the first system proxy and finally to a direct connection,
 * using isAvailable as the test at each step. The static fields are shared by every caller with no
 * synchronization.
 */
package com.ca.net;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.soyatec.windowsazure.internal.util.HttpUtilities;

public class Utilities {

    /**
     * Joins scheme, host and port with dashes; the # format prints the port without a grouping
     * separator, so https, example.com, 8080 gives https-example.com-8080 and not 8,080.
     */
    public static final String KEY_PATTERN = "{0}-{1}-{2, number, #}";
    public static final Logger logger = Logger.getLogger(Utilities.class);
    /**
     * Key of the last non-null URL passed to registerProxy; it becomes null if getKey cannot parse
     * that URL.
     */
    public static String CA_CLOUD_KEY;
    @Deprecated
    public static CAProxy customerProxy;

    /**
     * True for null, empty or whitespace-only strings.
     */
    public static boolean isEmpty(String value) {
        return !(value != null && value.trim().length() != 0);
    }

    public static String getKey(String scheme, String host, int port) {
        return MessageFormat.format(KEY_PATTERN, scheme, host, port);
    }

    public static String getKey(URI uri) {
        if (uri == null)
            return null;
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        return getKey(scheme, host, port);
    }

    /**
     * Any failure, including a malformed or null string, is logged and results in a null key.
     */
    public static String getKey(String strUri) {
        try {
            URI uri = new URI(strUri);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            return getKey(scheme, host, port);
        } catch (Exception e) {
            logger.error("The strUri is : " + strUri, e);
            return null;
        }

    }

    public static void registerProxy(String url, String proxyHost, int proxyPort, String proxyDomain,
            String proxyUserName, String proxyPassword) {
        CAProxy proxy = new CAProxy();
        // A null url leaves all shared state and the selector untouched.
        if (url != null) {
            CA_CLOUD_KEY = getKey(url);
            proxy.setStatus(ProxyStatus.Customer);
            // A proxy route needs both a host and a positive port; otherwise the url is registered
            // to connect directly.
            if (proxyHost != null && proxyPort > 0) {
                proxy.setUrl(url);
                proxy.setProxyHost(proxyHost);
                proxy.setProxyPort(proxyPort);
                proxy.setProxyDomainname(proxyDomain);
                proxy.setProxyUsername(proxyUserName);
                proxy.setProxyPassword(proxyPassword);
                CAProxySelector.registerProxy(proxy);
            } else {
                if (logger.isDebugEnabled())
                    logger.debug(MessageFormat.format("Register to use no proxy for url:{0}", url));
                CAProxySelector.registerNoProxy(url);
            }
            // Only the first call sets customerProxy; later calls still update CA_CLOUD_KEY and
            // the selector.
            if (customerProxy == null)
                customerProxy = proxy;
        }
    }

    /**
     * Sends one GET to the proxy's URL through a client built for that proxy. Any response,
     * whatever its status code, counts as available, and any exception gives false. The body is
     * read to the end so the connection can be reused.
     */
    public static boolean isAvailable(CAProxy caProxy) {
        boolean isAvailable = true;
        try {
            HttpClient httpClient = HttpUtilities.createHttpClient(caProxy);
            HttpGet req = new HttpGet(caProxy.getUrl());
            EntityUtils.consume(httpClient.execute(req).getEntity());
            logger.debug(caProxy.toString() + " is available!");
        } catch (Exception e) {
            isAvailable = false;
            logger.error(caProxy.toString() + " is unavailable!", e);
        }
        return isAvailable;
    }

    @Deprecated
    public static CAProxy getSystemProxy(String url) {
        CAProxy caProxy = new CAProxy();
        caProxy.setUrl(url);
        caProxy.setStatus(ProxyStatus.System);
        try {
            URI uri = new URI(url);
            // Only the first proxy in the list supplies host and port; the full list is kept for
            // getAvailableProxyList.
            List<Proxy> list = CAProxySelector.getInstance().getSystemProxyList(uri);
            logger.debug("get system proxy: " + list);
            if (list != null && list.size() > 0) {
                Proxy proxy = list.get(0);
                if (proxy.type() != Proxy.Type.DIRECT) {
                    InetSocketAddress addr = (InetSocketAddress) proxy.address();
                    caProxy.setProxyHost(addr.getHostName());
                    caProxy.setProxyPort(addr.getPort());
                }
                caProxy.setSystemProxyList(list);
            }
        } catch (URISyntaxException e) {
            // On a bad URI the result carries only the url and the System status.
            logger.error("The strUri is : " + url, e);
        }
        return caProxy;
    }

    @Deprecated
    public static CAProxy getAvailableCAProxy(CAProxy caProxy) {
        // Tries the given proxy, then the first system proxy, and returns a direct entry without
        // testing it.
        if (isAvailable(caProxy))
            return caProxy;
        CAProxy systemProxy = getSystemProxy(caProxy.getUrl());
        if (isAvailable(systemProxy))
            return systemProxy;
        else {
            CAProxy noProxy = new CAProxy();
            noProxy.setUrl(caProxy.getUrl());
            noProxy.setStatus(ProxyStatus.NoProxy);
            return noProxy;
        }
    }

    @Deprecated
    public static CAProxyList getAvailableProxyList(CAProxy caProxy) {
        // A customer proxy that responds also becomes customerProxy.
        if (isAvailable(caProxy)) {
            customerProxy = caProxy;
            List<Proxy> proxyList = new ArrayList<Proxy>();
            proxyList.add(caProxy.getProxy());
            return new CAProxyList(ProxyStatus.Customer, proxyList);
        }
        CAProxy systemProxy = getSystemProxy(caProxy.getUrl());
        if (isAvailable(systemProxy))
            return new CAProxyList(ProxyStatus.System, systemProxy.getSystemProxyList());
        // Direct access is tested only when getProxy() on the system entry is not DIRECT.
        if (systemProxy.getProxy().type() != Proxy.Type.DIRECT) {
            CAProxy noProxy = new CAProxy();
            noProxy.setUrl(caProxy.getUrl());
            noProxy.setStatus(ProxyStatus.NoProxy);
            if (isAvailable(noProxy)) {
                List<Proxy> proxyList = new ArrayList<Proxy>();
                proxyList.add(Proxy.NO_PROXY);
                return new CAProxyList(ProxyStatus.NoProxy, proxyList);
            }
        }
        // The Unavailable result carries a null list.
        return new CAProxyList(ProxyStatus.Unavailable, null);
    }

    @Deprecated
    public static void retryAvailableProxyList() {
        // customerProxy must be set first, or this throws NullPointerException; the returned list
        // is not kept, so the only lasting effect is customerProxy being reassigned.
        logger.debug("retryAvailableProxyList: " + customerProxy.toString());
        getAvailableProxyList(customerProxy);
    }
}
