/*
 * JAXB-bound data class for a SAS reply in the web service's data-contract namespace, carrying a
 * blob endpoint, container name, error code, write-permission flag, SAS string and a validity
 * length in minutes. Its fields and annotations define how the reply's XML is mapped. The getters
 * and setters only read and store the fields.
 */
package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the protected fields directly, so the accessors below
 * play no part in binding. propOrder fixes the order the elements are written in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SASResponse", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", propOrder = {
    "blobEndPoint",
    "containerName",
    "errorCode",
    "isWritePermission",
    "sas",
    "validMinutesDuration"
})
public class SASResponse {

    // The string elements are wrapped in JAXBElement so a value carries its element name and a nil
    // flag: a null field leaves the element out, while a nil JAXBElement is still written as an
    // empty nil element.
    @XmlElementRef(name = "BlobEndPoint", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", type = JAXBElement.class)
    protected JAXBElement<String> blobEndPoint;
    @XmlElementRef(name = "ContainerName", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", type = JAXBElement.class)
    protected JAXBElement<String> containerName;
    // Boxed types let a missing element unmarshal to null rather than to a default such as 0 or
    // false.
    @XmlElement(name = "ErrorCode")
    protected Integer errorCode;
    @XmlElement(name = "IsWritePermission")
    protected Boolean isWritePermission;
    @XmlElementRef(name = "SAS", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", type = JAXBElement.class)
    protected JAXBElement<String> sas;
    // The duration arrives as a Double of minutes, so fractional minutes are kept as sent.
    @XmlElement(name = "ValidMinutesDuration")
    protected Double validMinutesDuration;

    public JAXBElement<String> getBlobEndPoint() {
        return blobEndPoint;
    }

    public void setBlobEndPoint(JAXBElement<String> value) {
        this.blobEndPoint = ((JAXBElement<String>) value);
    }

    public JAXBElement<String> getContainerName() {
        return containerName;
    }

    public void setContainerName(JAXBElement<String> value) {
        this.containerName = ((JAXBElement<String>) value);
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer value) {
        this.errorCode = value;
    }

    public Boolean isIsWritePermission() {
        return isWritePermission;
    }

    public void setIsWritePermission(Boolean value) {
        this.isWritePermission = value;
    }

    public JAXBElement<String> getSAS() {
        return sas;
    }

    public void setSAS(JAXBElement<String> value) {
        this.sas = ((JAXBElement<String>) value);
    }

    public Double getValidMinutesDuration() {
        return validMinutesDuration;
    }

    public void setValidMinutesDuration(Double value) {
        this.validMinutesDuration = value;
    }

}
