package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}storageKey" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}machineName" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}archiveSet" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"storageKey", "machineName", "archiveSet"})
@XmlRootElement(name = "GetSAS")
public class GetSAS {

    // The same three keys and order as DeleteContainer. Serialization order comes from propOrder,
    // so reordering the fields has no effect on the XML.
    @XmlElementRef(name = "storageKey", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> storageKey;
    @XmlElementRef(name = "machineName", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> machineName;
    @XmlElementRef(name = "archiveSet", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> archiveSet;

    /**
     * Gets the value of the storageKey property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getStorageKey() {
        // Returns the wrapper as held. Mutating its value changes the request.
        return storageKey;
    }

    /**
     * Sets the value of the storageKey property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setStorageKey(JAXBElement<String> value) {
        this.storageKey = value;
    }

    /**
     * Gets the value of the machineName property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getMachineName() {
        return machineName;
    }

    /**
     * Sets the value of the machineName property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setMachineName(JAXBElement<String> value) {
        this.machineName = value;
    }

    /**
     * Gets the value of the archiveSet property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getArchiveSet() {
        // Null omits the archiveSet element. A wrapper with an empty string still sends it.
        return archiveSet;
    }

    /**
     * Sets the value of the archiveSet property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setArchiveSet(JAXBElement<String> value) {
        this.archiveSet = value;
    }

}
