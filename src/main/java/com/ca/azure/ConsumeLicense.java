package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}storageKey" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}serverName" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}deviceIP" minOccurs="0"/>
 *         &lt;element name="deviceTypeID" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"storageKey", "serverName", "deviceIP", "deviceTypeID"})
@XmlRootElement(name = "ConsumeLicense")
public class ConsumeLicense {

    // All three string fields use JAXBElement so each can be sent as nil, or left out, on its own.
    // Their order on the wire follows propOrder, not the order of the fields.
    @XmlElementRef(name = "storageKey", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> storageKey;
    @XmlElementRef(name = "serverName", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> serverName;
    @XmlElementRef(name = "deviceIP", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> deviceIP;
    // Boxed so that null means "not sent". A primitive int would always serialize, sending 0 when
    // unset.
    protected Integer deviceTypeID;

    /**
     * Gets the value of the storageKey property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getStorageKey() {
        // Returns the wrapper itself. Reading the string needs a null check on this reference and
        // then on getValue().
        return storageKey;
    }

    /**
     * Sets the value of the storageKey property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String
     *        }{@code >}
     * 
     */
    public void setStorageKey(JAXBElement<String> value) {
        this.storageKey = value;
    }

    /**
     * Gets the value of the serverName property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getServerName() {
        return serverName;
    }

    /**
     * Sets the value of the serverName property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String
     *        }{@code >}
     * 
     */
    public void setServerName(JAXBElement<String> value) {
        this.serverName = value;
    }

    /**
     * Gets the value of the deviceIP property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getDeviceIP() {
        return deviceIP;
    }

    /**
     * Sets the value of the deviceIP property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String
     *        }{@code >}
     * 
     */
    public void setDeviceIP(JAXBElement<String> value) {
        this.deviceIP = value;
    }

    /**
     * Gets the value of the deviceTypeID property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getDeviceTypeID() {
        // Null means the element was not supplied, which is distinct from a device type of 0.
        return deviceTypeID;
    }

    /**
     * Sets the value of the deviceTypeID property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setDeviceTypeID(Integer value) {
        this.deviceTypeID = value;
    }
}
