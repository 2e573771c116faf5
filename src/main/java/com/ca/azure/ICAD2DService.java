/*
 * Declares the JAX-WS client view of the CACloud SOAP service. For each Java method the runtime
 * builds the named request wrapper class from the arguments, sends it with the given SOAP action,
 * and unwraps the result element of the response wrapper into the return value. All parameters and
 * results sit in the tempuri namespace, and @XmlSeeAlso brings in ObjectFactory for the element
 * declarations. Most operations take a storageKey string, and the listing calls return
 * ArrayOfstring or ArrayOfint wrappers rather than plain lists.
 */
package com.ca.azure;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The SOAP port of the CACloud service (port d2dServiceEndPoint of service CAD2DService): one
 * operation for each call the plug-in makes, carried by the request and response classes of this
 * package.
 */
@WebService(name = "ICAD2DService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({ObjectFactory.class})
public interface ICAD2DService {

    // Unlike most calls it takes the user name, password and a boxed region id instead of a
    // storage key; its String result is the ConfigureStorageKeyResult element of the response.
    @WebMethod(operationName = "ConfigureStorageKey", action = "http://tempuri.org/ICAD2DService/ConfigureStorageKey")
    @WebResult(name = "ConfigureStorageKeyResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConfigureStorageKey", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.ConfigureStorageKey")
    @ResponseWrapper(localName = "ConfigureStorageKeyResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.ConfigureStorageKeyResponse")
    public String configureStorageKey(
        @WebParam(name = "userName", targetNamespace = "http://tempuri.org/") String userName,
        @WebParam(name = "password", targetNamespace = "http://tempuri.org/") String password,
        @WebParam(name = "portalRegionId", targetNamespace = "http://tempuri.org/") Integer portalRegionId);

    // Returns a structured SASResponse rather than a string, for one machine name and archive set
    // under the storage key; the GetSASResult element is unmarshalled into it.
    @WebMethod(operationName = "GetSAS", action = "http://tempuri.org/ICAD2DService/GetSAS")
    @WebResult(name = "GetSASResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetSAS", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetSAS")
    @ResponseWrapper(localName = "GetSASResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetSASResponse")
    public SASResponse getSAS(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey,
        @WebParam(name = "machineName", targetNamespace = "http://tempuri.org/") String machineName,
        @WebParam(name = "archiveSet", targetNamespace = "http://tempuri.org/") String archiveSet);

    // Lists machine names for a storage key; the result is the ArrayOfstring wrapper, so callers
    // read the names through getString(), which never returns null.
    @WebMethod(operationName = "GetMachineNameList", action = "http://tempuri.org/ICAD2DService/GetMachineNameList")
    @WebResult(name = "GetMachineNameListResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetMachineNameList", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetMachineNameList")
    @ResponseWrapper(localName = "GetMachineNameListResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetMachineNameListResponse")
    public ArrayOfstring getMachineNameList(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey);

    // Archive sets are listed for one machine, so the machine name is sent along with the storage
    // key; the result has the same ArrayOfstring shape as the machine list.
    @WebMethod(operationName = "GetArchiveSetList", action = "http://tempuri.org/ICAD2DService/GetArchiveSetList")
    @WebResult(name = "GetArchiveSetListResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetArchiveSetList", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetArchiveSetList")
    @ResponseWrapper(localName = "GetArchiveSetListResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetArchiveSetListResponse")
    public ArrayOfstring getArchiveSetList(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey,
        @WebParam(name = "machineName", targetNamespace = "http://tempuri.org/") String machineName);

    // Keyed by user name, not by storage key; the region ids come back as an ArrayOfint whose
    // getInt() list holds boxed integers.
    @WebMethod(operationName = "GetGeminareRegionList", action = "http://tempuri.org/ICAD2DService/GetGeminareRegionList")
    @WebResult(name = "GetGeminareRegionListResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetGeminareRegionList", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetGeminareRegionList")
    @ResponseWrapper(localName = "GetGeminareRegionListResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetGeminareRegionListResponse")
    public ArrayOfint getGeminareRegionList(
        @WebParam(name = "userName", targetNamespace = "http://tempuri.org/") String userName);

    // Returns a single URL string for the storage key, taken from the GetGeminarePortalURLResult
    // element.
    @WebMethod(operationName = "GetGeminarePortalURL", action = "http://tempuri.org/ICAD2DService/GetGeminarePortalURL")
    @WebResult(name = "GetGeminarePortalURLResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetGeminarePortalURL", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetGeminarePortalURL")
    @ResponseWrapper(localName = "GetGeminarePortalURLResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetGeminarePortalURLResponse")
    public String getGeminarePortalURL(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey);

    // The region id comes first and the storage key second, the reverse of the other calls that
    // take a storage key.
    @WebMethod(operationName = "UpdateGeminareStorageKey", action = "http://tempuri.org/ICAD2DService/UpdateGeminareStorageKey")
    @WebResult(name = "UpdateGeminareStorageKeyResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "UpdateGeminareStorageKey", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.UpdateGeminareStorageKey")
    @ResponseWrapper(localName = "UpdateGeminareStorageKeyResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.UpdateGeminareStorageKeyResponse")
    public String updateGeminareStorageKey(
        @WebParam(name = "portalRegionId", targetNamespace = "http://tempuri.org/") Integer portalRegionId,
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey);

    // Sends the storage key with the server name, device address and a boxed device type id, and
    // returns the service's integer result as a boxed Integer.
    @WebMethod(operationName = "ConsumeLicense", action = "http://tempuri.org/ICAD2DService/ConsumeLicense")
    @WebResult(name = "ConsumeLicenseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsumeLicense", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.ConsumeLicense")
    @ResponseWrapper(localName = "ConsumeLicenseResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.ConsumeLicenseResponse")
    public Integer consumeLicense(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey,
        @WebParam(name = "serverName", targetNamespace = "http://tempuri.org/") String serverName,
        @WebParam(name = "deviceIP", targetNamespace = "http://tempuri.org/") String deviceIP,
        @WebParam(name = "deviceTypeID", targetNamespace = "http://tempuri.org/") Integer deviceTypeID);

    // Asks about one device name under the storage key; the answer is an Integer code rather than
    // a boolean, so callers interpret the value themselves.
    @WebMethod(operationName = "CanBackup", action = "http://tempuri.org/ICAD2DService/CanBackup")
    @WebResult(name = "CanBackupResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "CanBackup", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.CanBackup")
    @ResponseWrapper(localName = "CanBackupResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.CanBackupResponse")
    public Integer canBackup(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey,
        @WebParam(name = "deviceName", targetNamespace = "http://tempuri.org/") String deviceName);

    // With a void return and no @WebResult the response carries no value, so success shows only as
    // the call returning without a fault.
    @WebMethod(operationName = "AddJobInfo", action = "http://tempuri.org/ICAD2DService/AddJobInfo")
    @RequestWrapper(localName = "AddJobInfo", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.AddJobInfo")
    @ResponseWrapper(localName = "AddJobInfoResponse", targetNamespace = "http://tempuri.org/")
    public void addJobInfo(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey,
        @WebParam(name = "machineName", targetNamespace = "http://tempuri.org/") String machineName,
        @WebParam(name = "archiveSet", targetNamespace = "http://tempuri.org/") String archiveSet,
        @WebParam(name = "jobInfo", targetNamespace = "http://tempuri.org/") JobInfo jobInfo);

    // Has two outputs, so neither is the return value: the integer result and the returned license
    // info arrive through the OUT Holder arguments, which the caller passes in and reads through
    // their value fields after the call. The two Boolean flags are sent as given.
    @WebMethod(operationName = "CheckLicenseAndQuota", action = "http://tempuri.org/ICAD2DService/CheckLicenseAndQuota")
    @RequestWrapper(localName = "CheckLicenseAndQuota", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.CheckLicenseAndQuota")
    @ResponseWrapper(localName = "CheckLicenseAndQuotaResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.CheckLicenseAndQuotaResponse")
    public void checkLicenseAndQuota(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/") String storageKey,
        @WebParam(name = "strD2DVersion", targetNamespace = "http://tempuri.org/") String strD2DVersion,
        @WebParam(name = "servername", targetNamespace = "http://tempuri.org/") String servername,
        @WebParam(name = "serverIPAddr", targetNamespace = "http://tempuri.org/") String serverIPAddr,
        @WebParam(name = "pLicInfo", targetNamespace = "http://tempuri.org/") ARCFLASHLICINFO pLicInfo,
        @WebParam(name = "bIsSQLInstalled", targetNamespace = "http://tempuri.org/") Boolean bIsSQLInstalled,
        @WebParam(name = "bIsExchInstalled", targetNamespace = "http://tempuri.org/") Boolean bIsExchInstalled,
        @WebParam(name = "CheckLicenseAndQuotaResult", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT) Holder<Integer> checkLicenseAndQuotaResult,
        @WebParam(name = "pOutLic", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT) Holder<ARCFLASHLICINFO> pOutLic);
}
