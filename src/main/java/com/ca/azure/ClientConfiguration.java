/*
 * Mutable holder for proxy settings: each setter stores its argument as given, with no checks on
 * null strings or on the port range, and each getter returns what was stored.
 */
package com.ca.azure;

/**
 * The proxy a client connects through: host, port, and the credentials it asks for.
 */
public class ClientConfiguration {
    private String proxyHost;
    /**
     * A primitive, so it reads 0 until setProxyPort is called.
     */
    private int proxyPort;
    private String proxyDomainname;
    private String proxyUsername;
    private String proxyPassword;

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyDomainname() {
        return proxyDomainname;
    }

    public void setProxyDomainname(String proxyDomainname) {
        this.proxyDomainname = proxyDomainname;
    }

    public String getProxyUsername() {
        return proxyUsername;
    }

    public void setProxyUsername(String proxyUsername) {
        this.proxyUsername = proxyUsername;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }
}
