/*
 * Builds the JAXBElement wrappers that JAXB uses for elements declared by name rather than by a
 * class: each create method pairs a namespace and local name with a Java type and the given value,
 * and its @XmlElementDecl registers that same name. Three namespaces are in use, for the service's
 * parameters and results, the data-contract fields and the top-level serialization string.
 * Annotation and QName in each method share the same constant and literal name, so each pair must
 * be changed together.
 */
package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The JAXB registry of the CACloud service's types: an element declaration for every wrapped
 * (JAXBElement) field of the request and response classes in this package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace of the operation parameters and results, the same one ICAD2DService uses.
     */
    private static final String TEMPURI = "http://tempuri.org/";
    /**
     * Namespace of the fields of the service's data-contract types, such as BlobEndPoint,
     * ContainerName and SAS.
     */
    private static final String DATACONTRACT = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService";
    /**
     * Only the top-level string element uses this namespace here; the array types use the Arrays
     * namespace set directly on their own classes.
     */
    private static final String SERIALIZATION = "http://schemas.microsoft.com/2003/10/Serialization/";

    /**
     * Public and without arguments so JAXB can create the registry when a context includes this
     * class.
     */
    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = SERIALIZATION, name = "string")
    public JAXBElement<String> createString(String value) {
        // A null scope makes each declared element global; a null value gives an element that
        // JAXBElement reports as nil, which is how an omitted field (null) and a nil one stay
        // apart.
        return new JAXBElement<String>(new QName(SERIALIZATION, "string"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "storageKey")
    public JAXBElement<String> createStorageKey(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "storageKey"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "machineName")
    public JAXBElement<String> createMachineName(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "machineName"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "archiveSet")
    public JAXBElement<String> createArchiveSet(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "archiveSet"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "deviceName")
    public JAXBElement<String> createDeviceName(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "deviceName"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "userName")
    public JAXBElement<String> createUserName(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "userName"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "password")
    public JAXBElement<String> createPassword(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "password"), String.class, null, value);
    }

    /**
     * serverName here and servername in createServername are two separate elements because XML
     * names are case-sensitive: consumeLicense sends serverName, checkLicenseAndQuota sends
     * servername.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "serverName")
    public JAXBElement<String> createServerName(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "serverName"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "deviceIP")
    public JAXBElement<String> createDeviceIP(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "deviceIP"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "strD2DVersion")
    public JAXBElement<String> createStrD2DVersion(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "strD2DVersion"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "servername")
    public JAXBElement<String> createServername(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "servername"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "serverIPAddr")
    public JAXBElement<String> createServerIPAddr(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "serverIPAddr"), String.class, null, value);
    }

    /**
     * pLicInfo and pOutLic share the ARCFLASHLICINFO type but are distinct elements: the license
     * info sent to checkLicenseAndQuota and the one it returns through its holder.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "pLicInfo")
    public JAXBElement<ARCFLASHLICINFO> createPLicInfo(ARCFLASHLICINFO value) {
        return new JAXBElement<ARCFLASHLICINFO>(new QName(TEMPURI, "pLicInfo"), ARCFLASHLICINFO.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "pOutLic")
    public JAXBElement<ARCFLASHLICINFO> createPOutLic(ARCFLASHLICINFO value) {
        return new JAXBElement<ARCFLASHLICINFO>(new QName(TEMPURI, "pOutLic"), ARCFLASHLICINFO.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "ConfigureStorageKeyResult")
    public JAXBElement<String> createConfigureStorageKeyResult(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "ConfigureStorageKeyResult"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "GetGeminarePortalURLResult")
    public JAXBElement<String> createGetGeminarePortalURLResult(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "GetGeminarePortalURLResult"), String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "UpdateGeminareStorageKeyResult")
    public JAXBElement<String> createUpdateGeminareStorageKeyResult(String value) {
        return new JAXBElement<String>(new QName(TEMPURI, "UpdateGeminareStorageKeyResult"), String.class, null, value);
    }

    /**
     * The list results wrap whole ArrayOfstring or ArrayOfint objects, so a nil result, a
     * JAXBElement with a null value, stays different from a result whose list is empty.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "GetArchiveSetListResult")
    public JAXBElement<ArrayOfstring> createGetArchiveSetListResult(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(new QName(TEMPURI, "GetArchiveSetListResult"), ArrayOfstring.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "GetMachineNameListResult")
    public JAXBElement<ArrayOfstring> createGetMachineNameListResult(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(new QName(TEMPURI, "GetMachineNameListResult"), ArrayOfstring.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "GetGeminareRegionListResult")
    public JAXBElement<ArrayOfint> createGetGeminareRegionListResult(ArrayOfint value) {
        return new JAXBElement<ArrayOfint>(new QName(TEMPURI, "GetGeminareRegionListResult"), ArrayOfint.class, null, value);
    }

    /**
     * GetSASResult wraps a whole SASResponse object rather than a string.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "GetSASResult")
    public JAXBElement<SASResponse> createGetSASResult(SASResponse value) {
        return new JAXBElement<SASResponse>(new QName(TEMPURI, "GetSASResult"), SASResponse.class, null, value);
    }

    /**
     * Data-contract names keep the service's own capitalisation, as in BlobEndPoint, ContainerName
     * and SAS, and must be copied exactly.
     */
    @XmlElementDecl(namespace = DATACONTRACT, name = "BlobEndPoint")
    public JAXBElement<String> createBlobEndPoint(String value) {
        return new JAXBElement<String>(new QName(DATACONTRACT, "BlobEndPoint"), String.class, null, value);
    }

    @XmlElementDecl(namespace = DATACONTRACT, name = "ContainerName")
    public JAXBElement<String> createContainerName(String value) {
        return new JAXBElement<String>(new QName(DATACONTRACT, "ContainerName"), String.class, null, value);
    }

    @XmlElementDecl(namespace = DATACONTRACT, name = "SAS")
    public JAXBElement<String> createSAS(String value) {
        return new JAXBElement<String>(new QName(DATACONTRACT, "SAS"), String.class, null, value);
    }

    /**
     * OSVersionAndSystemInfo and strOSName are also data-contract elements, declared in the same
     * namespace and carried as strings.
     */
    @XmlElementDecl(namespace = DATACONTRACT, name = "OSVersionAndSystemInfo")
    public JAXBElement<String> createOSVersionAndSystemInfo(String value) {
        return new JAXBElement<String>(new QName(DATACONTRACT, "OSVersionAndSystemInfo"), String.class, null, value);
    }

    @XmlElementDecl(namespace = DATACONTRACT, name = "strOSName")
    public JAXBElement<String> createStrOSName(String value) {
        return new JAXBElement<String>(new QName(DATACONTRACT, "strOSName"), String.class, null, value);
    }
}
