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
 *         &lt;element ref="{http://tempuri.org/}userName" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}password" minOccurs="0"/>
 *         &lt;element name="portalRegionId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"userName", "password", "portalRegionId"})
@XmlRootElement(name = "ConfigureStorageKey")
public class ConfigureStorageKey {

    // The JAXBElement wrapper lets a caller tell an absent element (null field) from an element
    // that is present but nil or empty. The name and namespace must match the schema's global
    // element.
    @XmlElementRef(name = "userName", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> userName;
    @XmlElementRef(name = "password", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> password;
    // A plain Integer: null leaves the element out of the request, since the schema marks it
    // minOccurs="0".
    protected Integer portalRegionId;

    /**
     * Gets the value of the userName property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getUserName() {
        // The element is returned as held, not copied. Changing its value changes what this
        // request will send.
        return userName;
    }

    /**
     * Sets the value of the userName property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String
     *        }{@code >}
     * 
     */
    public void setUserName(JAXBElement<String> value) {
        this.userName = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String
     *        }{@code >}
     * 
     */
    public void setPassword(JAXBElement<String> value) {
        this.password = value;
    }

    /**
     * Gets the value of the portalRegionId property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getPortalRegionId() {
        return portalRegionId;
    }

    /**
     * Sets the value of the portalRegionId property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setPortalRegionId(Integer value) {
        this.portalRegionId = value;
    }
}
