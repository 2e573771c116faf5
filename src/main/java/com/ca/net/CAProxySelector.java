/*
 * ProxySelector that picks proxies per key from a shared static map of CAProxyList entries.
 * Entries come from registerProxy, registerNoProxy or the CA Cloud path, or from an Observer
 * update carrying proxy settings. registerProxy installs this instance as the JDK default
 * selector, and the credential helper installs CAAuthenticatorProvider as the default
 * Authenticator. select returns the stored list, or defers to the selector that was the default
 * when this instance was built, whenever the entry is missing or marked Unavailable.
 * markProxyStatus marks the CA Cloud entry Unavailable and asks Utilities to retry.
 */
package com.ca.net;

import java.io.IOException;
import java.net.Authenticator;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class CAProxySelector extends ProxySelector implements Observer{

    private static final Logger logger = Logger.getLogger(CAProxySelector.class);
    /**
     * Static fields initialize in text order, so this constructor runs while noProxyList and
     * proxyMap are still null and must not touch them.
     */
    private static CAProxySelector instance = new CAProxySelector();
    /**
     * Shared one-element list holding Proxy.NO_PROXY, returned for fallbacks and stored for
     * NoProxy entries.
     */
    private static List<Proxy> noProxyList = new ArrayList<Proxy>();
    /**
     * Captured when the singleton is built, before it replaces the default, so the fallback in
     * select does not call back into this selector.
     */
    private ProxySelector defaultSelector = ProxySelector.getDefault();
    private static Map<String, CAProxyList> proxyMap = Collections.synchronizedMap(new TreeMap<String, CAProxyList>(String.CASE_INSENSITIVE_ORDER));
    
    static {
	noProxyList.add(Proxy.NO_PROXY);
    }
    
    private CAProxySelector() {
	// Tells the JDK's HTTP client to prefer Basic authentication when a proxy offers several
	// schemes.
	System.setProperty("http.auth.preference", "BASIC");
    }
    
    public static CAProxySelector getInstance() {
	return instance;
    }
    
    /**
     * Null proxies, blank URLs and URLs with no key are logged and skipped. Otherwise the entry
     * for the URL's key is overwritten with a one-proxy Customer list, credentials are registered,
     * and this selector becomes the JDK default if it is not already.
     */
    public static void registerProxy(CAProxy caProxy) {
	if (caProxy == null) {
	    logger.error("The proxy object is null!");
	    return;
	}
	String strUri = caProxy.getUrl();
	if (strUri == null || strUri.trim().length() < 1) {
	    logger.error("The url in proxy object is empty!");
	    return;
	}
	String key = Utilities.getKey(strUri);
	if (key == null) {
	    logger.error("Error on get the key.");
	    return;
	}
        logger.info("start to register proxy to url : " + key);

        Proxy proxy = caProxy.getProxy();
        List<Proxy> list = new ArrayList<Proxy>();
        list.add(proxy);
        proxyMap.put(key, new CAProxyList(ProxyStatus.Customer, list));
        registerAuthenticator(caProxy);
        
	ProxySelector defaultProxySelector = ProxySelector.getDefault();
        if (!(defaultProxySelector instanceof CAProxySelector)) {
	    ProxySelector.setDefault(CAProxySelector.getInstance());
        }      
    }
    
    /**
     * An existing CA Cloud entry is reused unless it is marked Unavailable. Otherwise Utilities
     * builds a new list, which is stored and then drives which proxy's credentials are registered:
     * the given proxy's for Customer status, a fresh CAProxy's for any other status.
     */
    private static void registerCACloudProxy(CAProxy caProxy) {
	CAProxyList calist = proxyMap.get(Utilities.CA_CLOUD_KEY);
	if (calist != null && calist.getStatus() != ProxyStatus.Unavailable) {
	    logger.info("use exist available proxy for CA Cloud : " + calist.toString());
	} else {
            calist = Utilities.getAvailableProxyList(caProxy);
	
            proxyMap.put(Utilities.CA_CLOUD_KEY, calist); 
            logger.info("register proxy for CA Cloud : " + calist.toString());
            
            // register authenticator
            if (calist.getStatus() == ProxyStatus.Customer) {
                registerAuthenticator(caProxy);
            } else {
                registerAuthenticator(new CAProxy());
            }
	}
    }
    
    /**
     * Replaces any entry for the URI's key with a NoProxy entry backed by the shared noProxyList.
     * Empty or malformed URIs are logged and ignored.
     */
    public static void registerNoProxy(String strUri) {
	if (Utilities.isEmpty(strUri)) {
	    logger.error("The strUri is empty!");
	    return;
	}
	try {
	    URI uri = new URI(strUri);
	    String key = Utilities.getKey(uri);
	    if (key != null) {
		if (proxyMap.containsKey(key)) {
		    proxyMap.remove(key);
		}
                proxyMap.put(key, new CAProxyList(ProxyStatus.NoProxy, noProxyList));
		logger.info("register no proxy for " + key + " :" + proxyMap.get(key).toString());
	    }
	} catch (URISyntaxException e) {
	    logger.error(MessageFormat.format("Error on registerNoProxy with uri:{0}", strUri));
	}
    }
    
    /**
     * Credentials are registered only when both user name and password are non-empty, and the
     * provider then becomes the default Authenticator. Otherwise any authenticator under this
     * scheme, host and port is removed, so old credentials stop being used.
     */
    private static void registerAuthenticator(CAProxy proxy) {
	String proxyDomain = proxy.getProxyDomainname();
	String proxyUserName = proxy.getProxyUsername();
	String proxyPassword = proxy.getProxyPassword();
	String proxyScheme = proxy.getProxyTypeValue();
	String proxyHost = proxy.getProxyHost();
	int proxyPort = proxy.getProxyPort();
	if (!Utilities.isEmpty(proxyUserName)
                && !Utilities.isEmpty(proxyPassword)) {
            CAAuthenticator caAuthenticator = new CAAuthenticator(proxyScheme, proxyHost, proxyPort, proxyDomain, proxyUserName, proxyPassword);
	    CAAuthenticatorProvider.registerAuthenticator(caAuthenticator);
	    Authenticator.setDefault(CAAuthenticatorProvider.getInstance());
	} else {
	    String key = Utilities.getKey(proxyScheme, proxyHost, proxyPort);
	    CAAuthenticatorProvider.unregisterAuthenticator(key);
	} 
    }
    
    /**
     * A URI with no key gets a direct connection. A missing or Unavailable entry defers to the
     * captured default selector, or goes direct if there is none. Any other entry returns its
     * stored list as is.
     */
    @Override
    public List<Proxy> select(URI uri) {
	String key = Utilities.getKey(uri);
	if (key == null) {
	    logger.error("[select(URI uri)]Error on get the key with URI:" + uri);
	    return noProxyList;
	}
	CAProxyList calist = proxyMap.get(key);
	if (key.equals(Utilities.CA_CLOUD_KEY)) {
	    logger.debug("[select(URI uri)] proxyMap.get(" + key + ") return:" + calist);
	}
	if (calist == null || calist.getStatus() == ProxyStatus.Unavailable) {
	    if (defaultSelector !=null){
		logRetrieveProxyList("defaultSelector", key, defaultSelector.select(uri));  
	    	return defaultSelector.select(uri);
	    }
	    return noProxyList;
	} 
	logRetrieveProxyList("caSelector", key, calist.getProxyList());
	return calist.getProxyList();
    }

    /**
     * Logs each proxy only when the key is the CA Cloud key; all other keys produce no output.
     */
    private void logRetrieveProxyList(String selector, String key, List<Proxy> list) {
	if (key.equals(Utilities.CA_CLOUD_KEY)) {
	    for (Proxy proxy : list) {
	        logger.debug(MessageFormat.format(selector + " retrieve proxy:{0}", proxy));
	    }
	}
	return;
    }
    
    /**
     * Only logs the failure; entry status is unchanged, so select keeps returning the same list.
     */
    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        logger.error(MessageFormat.format("connect failed, uri:{0} socket address:{1}", uri, sa), ioe);
    }

    /**
     * For CA Cloud URIs, marking the entry Unavailable makes select fall back to the default
     * selector and lets registerCACloudProxy rebuild the entry. Utilities.retryAvailableProxyList
     * is then called.
     */
    public void markProxyStatus(URI uri){
	if(Utilities.getKey(uri).equals(Utilities.CA_CLOUD_KEY)){
	    CAProxyList calist = proxyMap.get(Utilities.CA_CLOUD_KEY);
	    calist.setStatus(ProxyStatus.Unavailable);
	    logger.debug("markProxyStatus :" + calist.toString());
	    Utilities.retryAvailableProxyList();
	}
    }

    /**
     * Observer hook expecting a Map with the keys "url", "proxyHost", "proxyPort" as an Integer,
     * "proxyDomain", "proxyUserName", "proxyPassword" and "proxType". Arguments that are not Maps
     * are ignored. Any failure, such as a missing port or a wrong value type, is logged and not
     * rethrown.
     */
    @Override
    public void update(Observable observable, Object obj) {
        if(logger.isInfoEnabled()){
	    logger.info("start to register proxy with Observer method.");
	}
	try{
	    if(obj instanceof Map){
		Map proxyParam = (Map)obj;
		String url = (String)proxyParam.get("url");
		String proxyHost = (String)proxyParam.get("proxyHost");
		int proxyPort = ((Integer)proxyParam.get("proxyPort")).intValue();
		String proxyDomain = (String)proxyParam.get("proxyDomain");
		String proxyUserName = (String)proxyParam.get("proxyUserName");
		String proxyPassword = (String)proxyParam.get("proxyPassword");
		Proxy.Type proxyType = (Proxy.Type)proxyParam.get("proxType");
		if (logger.isDebugEnabled()) {
		    logger.debug(MessageFormat.format("The parameter is:[url:{0} proxyHost:{1} proxyPort:{2,number,#} proxyDomain:{3} proxyUserName:{4} proxyType:{5}]", url, proxyHost, proxyPort, proxyDomain, proxyUserName, proxyType));
		}
		CAProxy proxy = new CAProxy();
		proxy.setUrl(url);
		proxy.setProxyHost(proxyHost);
		proxy.setProxyPort(proxyPort);
		proxy.setProxyDomainname(proxyDomain);
		proxy.setProxyUsername(proxyUserName);
		proxy.setProxyPassword(proxyPassword);
		proxy.setProxyType(proxyType);
		registerProxy(proxy);
	    }
	} catch(Throwable t) {
	    logger.error("update the proxy information failed!", t);
	}   
    }
    
    /**
     * Sets java.net.useSystemProxies for the whole JVM, then queries the selector captured at
     * construction rather than this one.
     */
    @Deprecated
    public List<Proxy> getSystemProxyList(URI uri) {
	System.setProperty("java.net.useSystemProxies", "true");
	List<Proxy> list = defaultSelector.select(uri);		
        return list;	
    }
}
