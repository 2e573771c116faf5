// Stand-in for the backup host's plug-in interface type ProxyDetails, which the host hands in at run time.
package com.ca.CACloudPluginInterface;

/** One proxy named in the configuration. */
public class ProxyDetails {
    public String ProxyHost;
    public int ProxyPort;
    public String ProxyDomain;
    public String ProxyUserName;
    public String ProxyPassword;

    @Override
    public String toString() {
        return "[ProxyHost=" + ProxyHost + ", ProxyPort=" + ProxyPort + ", ProxyDomain=" + ProxyDomain
                + ", ProxyUserName=" + ProxyUserName + "]";
    }
}
