// Stand-in for the backup host's plug-in interface type ITestProxy, which the host hands in at run time.
package com.ca.CACloudPluginInterface;

/** Tells whether the cloud can be reached through a proxy. */
public interface ITestProxy {
    boolean TestProxy(ProxyDetails proxyDetails);
}
