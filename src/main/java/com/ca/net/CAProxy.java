/*
 * Proxy settings for one target URL, built on ClientConfiguration's host, port and credential
 * settings and adding a java.net.Proxy type, a status and a system proxy list. getProxy turns the
 * settings into a java.net.Proxy. getProxyTypeValue gives the scheme string that CAProxySelector
 * uses when keying credentials.
 */
package com.ca.net;

import com.ca.azure.ClientConfiguration;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.util.List;

public class CAProxy extends ClientConfiguration {
    private static final String PROXY_TYPE_DIRECT =""; 
    private static final String PROXY_TYPE_HTTP = "http";
    private static final String PROXY_TYPE_SOCKS = "socks";
    
    private String url;
    /**
     * HTTP is the default type until setProxyType changes it.
     */
    private Proxy.Type proxyType = Proxy.Type.HTTP;
    private ProxyStatus status;
    private List<Proxy> systemProxyList;
    
    public ProxyStatus getStatus() {
        return status;
    }
    public void setStatus(ProxyStatus status) {
        this.status = status;
    }
    public List<Proxy> getSystemProxyList() {
        return systemProxyList;
    }
    public void setSystemProxyList(List<Proxy> systemProxyList) {
        this.systemProxyList = systemProxyList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
       
    /**
     * With no proxy host set, the result is Proxy.NO_PROXY, meaning a direct connection. Otherwise
     * a Proxy of the current type is built at host and port, for example HTTP at proxy.local:8080.
     */
    public Proxy getProxy() {
        if (getProxyHost() == null) {
            return Proxy.NO_PROXY;
        }
        SocketAddress proxyAddr = new InetSocketAddress(getProxyHost(), getProxyPort());
        Proxy proxy = new Proxy(proxyType, proxyAddr);
        return proxy;
    }
    public Proxy.Type getProxyType() {
        return proxyType;
    }
    public void setProxyType(Proxy.Type proxyType) {
        this.proxyType = proxyType;
    }
    /**
     * Maps the type to the scheme string used as the protocol part of authenticator keys. HTTP and
     * SOCKS give "http" and "socks", DIRECT has its own constant, and any other value is treated
     * as "http".
     */
    public String getProxyTypeValue() {
	switch (proxyType) {
	    case DIRECT:
	        return PROXY_TYPE_DIRECT;
	    case HTTP:
	        return PROXY_TYPE_HTTP;
	    case SOCKS:
	        return PROXY_TYPE_SOCKS;
            default:
                return PROXY_TYPE_HTTP;
	
	}
    }
    
    /**
     * The output shows the status and the proxy built by getProxy, never the credentials.
     */
    @Override
    public String toString() {
	StringBuffer sbuf = new StringBuffer();
	sbuf.append("ProxyStatus: ");
	sbuf.append(status);
	sbuf.append(" Proxy: {");
	sbuf.append(getProxy());
	sbuf.append("}");
	return sbuf.toString();
    }
  
}
