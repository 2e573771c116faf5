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
 *         &lt;element ref="{http://tempuri.org/}ConfigureStorageKeyResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"configureStorageKeyResult"})
@XmlRootElement(name = "ConfigureStorageKeyResponse")
public class ConfigureStorageKeyResponse {

    // A null field means the response carried no result element. A wrapper whose value is null or
    // empty means the element was present but had no content.
    @XmlElementRef(name = "ConfigureStorageKeyResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> configureStorageKeyResult;

    /**
     * Gets the value of the configureStorageKeyResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getConfigureStorageKeyResult() {
        // Callers should check both this reference and getValue() for null before reading the
        // string.
        return configureStorageKeyResult;
    }

    /**
     * Sets the value of the configureStorageKeyResult property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String
     *        }{@code >}
     * 
     */
    public void setConfigureStorageKeyResult(JAXBElement<String> value) {
        this.configureStorageKeyResult = value;
    }
}
