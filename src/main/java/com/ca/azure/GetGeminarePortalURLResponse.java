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
 *         &lt;element ref="{http://tempuri.org/}GetGeminarePortalURLResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"getGeminarePortalURLResult"})
@XmlRootElement(name = "GetGeminarePortalURLResponse")
public class GetGeminarePortalURLResponse {

    // The wrapper distinguishes an omitted result from an explicit nil one. In both cases no
    // string value is available.
    @XmlElementRef(name = "GetGeminarePortalURLResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> getGeminarePortalURLResult;

    /**
     * Gets the value of the getGeminarePortalURLResult property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getGetGeminarePortalURLResult() {
        // Callers must null-check both the wrapper and its value before using the string.
        return getGeminarePortalURLResult;
    }

    /**
     * Sets the value of the getGeminarePortalURLResult property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setGetGeminarePortalURLResult(JAXBElement<String> value) {
        this.getGeminarePortalURLResult = value;
    }

}
