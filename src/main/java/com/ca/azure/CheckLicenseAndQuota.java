package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="storageKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="strD2DVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="servername" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="serverIPAddr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}pLicInfo" minOccurs="0"/>
 *         &lt;element name="bIsSQLInstalled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bIsExchInstalled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "storageKey",
    "strD2DVersion",
    "servername",
    "serverIPAddr",
    "pLicInfo",
    "bIsSQLInstalled",
    "bIsExchInstalled"
})
@XmlRootElement(name = "CheckLicenseAndQuota")
public class CheckLicenseAndQuota {

    // All string inputs are nil-aware wrappers in the service namespace. A null field omits that
    // element.
    @XmlElementRef(name = "storageKey", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> storageKey;
    @XmlElementRef(name = "strD2DVersion", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> strD2DVersion;
    @XmlElementRef(name = "servername", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> servername;
    @XmlElementRef(name = "serverIPAddr", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> serverIPAddr;
    // The licence details travel as a nested complex type. Wrapping it allows an explicit nil to
    // be sent.
    @XmlElementRef(name = "pLicInfo", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ARCFLASHLICINFO> pLicInfo;
    // Optional flags: null omits the element, while false sends it with a false value.
    protected Boolean bIsSQLInstalled;
    protected Boolean bIsExchInstalled;

    /**
     * Gets the value of the storageKey property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStorageKey() {
        return storageKey;
    }

    /**
     * Sets the value of the storageKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStorageKey(JAXBElement<String> value) {
        this.storageKey = value;
    }

    /**
     * Gets the value of the strD2DVersion property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrD2DVersion() {
        return strD2DVersion;
    }

    /**
     * Sets the value of the strD2DVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrD2DVersion(JAXBElement<String> value) {
        this.strD2DVersion = value;
    }

    /**
     * Gets the value of the servername property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getServername() {
        return servername;
    }

    /**
     * Sets the value of the servername property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setServername(JAXBElement<String> value) {
        this.servername = value;
    }

    /**
     * Gets the value of the serverIPAddr property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getServerIPAddr() {
        return serverIPAddr;
    }

    /**
     * Sets the value of the serverIPAddr property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setServerIPAddr(JAXBElement<String> value) {
        this.serverIPAddr = value;
    }

    /**
     * Gets the value of the pLicInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ARCFLASHLICINFO }{@code >}
     *     
     */
    public JAXBElement<ARCFLASHLICINFO> getPLicInfo() {
        // May return null, or a wrapper whose value is nil.
        return pLicInfo;
    }

    /**
     * Sets the value of the pLicInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ARCFLASHLICINFO }{@code >}
     *     
     */
    public void setPLicInfo(JAXBElement<ARCFLASHLICINFO> value) {
        this.pLicInfo = value;
    }

    /**
     * Gets the value of the bIsSQLInstalled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBIsSQLInstalled() {
        // Returns null when the flag was not set, so check before unboxing.
        return bIsSQLInstalled;
    }

    /**
     * Sets the value of the bIsSQLInstalled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBIsSQLInstalled(Boolean value) {
        this.bIsSQLInstalled = value;
    }

    /**
     * Gets the value of the bIsExchInstalled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBIsExchInstalled() {
        // Returns null when the flag was not set, so check before unboxing.
        return bIsExchInstalled;
    }

    /**
     * Sets the value of the bIsExchInstalled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBIsExchInstalled(Boolean value) {
        this.bIsExchInstalled = value;
    }

}
