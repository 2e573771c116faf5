/*
 * Tests whether the cloud can be reached with the given proxy settings by writing them into the
 * shared plugin config and running a connection test, returning the result as a boolean.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.ITestProxy;
import com.ca.CACloudPluginInterface.ProxyDetails;

public class TestProxy implements ITestProxy {
  CAzurePlugInConfig m_Config;
  public TestProxy(CAzurePlugInConfig pConfig){
    m_Config = pConfig;
  }

  /**
   * A null proxyDetails clears the proxy (null host, port 0). The settings stay on the config
   * after the call, whatever the outcome.
   */
  public boolean TestProxy(ProxyDetails proxyDetails) {
    ERRORID errorID = ERRORID.NOERROR;
  
    try{
      if(proxyDetails != null){
        m_Config.setProxyHost(proxyDetails.ProxyHost);
        m_Config.setProxyPort(proxyDetails.ProxyPort);
        m_Config.setProxyDomain(proxyDetails.ProxyDomain);
        m_Config.setProxyUsername(proxyDetails.ProxyUserName);
        m_Config.setProxyPassword(proxyDetails.ProxyPassword);
        
      }else{
        m_Config.setProxyHost(null);
        m_Config.setProxyPort(0);
        m_Config.setProxyDomain(null);
        m_Config.setProxyUsername(null);
        m_Config.setProxyPassword(null);
      }
      CAzureMiscFunctions misObj = new CAzureMiscFunctions(m_Config);
      if (misObj.TestConnectionToCloud()) {
        errorID = ERRORID.NOERROR;
        return true;
      } else {
        return false;
      }
    }catch(CCloudException e){
      errorID = e.ErrorValue.ErrorId;
      return false;
    } catch (RuntimeException ex) {
      errorID = ERRORID.UNKNOWN_ERROR ;
      return false;
    }

  }
}
