/*
 * Pairs a ProxyStatus with the list of proxies to use under it. CAProxySelector keeps one of these
 * per key and returns its list from select. The list is stored as given, not copied.
 */
package com.ca.net;

import java.net.Proxy;
import java.util.List;

public class CAProxyList {
    
    private ProxyStatus status;
    private List<Proxy> proxyList;
    
    public CAProxyList(ProxyStatus status, List<Proxy> list) {
	this.status = status;
	this.proxyList = list;   
    }
    
    public ProxyStatus getStatus() {
        return status;
    }
    
    public void setStatus(ProxyStatus status) {
        this.status = status;
    }
    
    public List<Proxy> getProxyList() {
        return proxyList;
    }
    
    public void setProxyList(List<Proxy> list) {
        this.proxyList = list;
    }
    
    /**
     * Entries are joined with ", ", for example "ProxyStatus: Customer ProxyList: {HTTP @
     * host:8080}". A null list prints as "null" inside the braces.
     */
    @Override
    public String toString() {
	StringBuffer sbuf = new StringBuffer();
	sbuf.append("ProxyStatus: ");
	sbuf.append(status);
	sbuf.append(" ProxyList: {");
	if (proxyList != null) {
	    int index = 0;
	    for (Proxy proxy : proxyList) {
		sbuf.append(index++ == 0 ? "" : ", ");
		sbuf.append(proxy.toString());
	    }
	} else {
	    sbuf.append("null");
	}
	sbuf.append("}");
	
	return sbuf.toString();
    }
    
}
