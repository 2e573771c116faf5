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
 *         &lt;element ref="{http://tempuri.org/}GetGeminareRegionListResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"getGeminareRegionListResult"})
@XmlRootElement(name = "GetGeminareRegionListResponse")
public class GetGeminareRegionListResponse {

    // The result is a wrapped int list. A null field, a nil value and an empty list are three
    // separate outcomes a caller may see.
    @XmlElementRef(name = "GetGeminareRegionListResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfint> getGeminareRegionListResult;

    /**
     * Gets the value of the getGeminareRegionListResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfint
     *         }{@code >}
     * 
     */
    public JAXBElement<ArrayOfint> getGetGeminareRegionListResult() {
        // Null-check the wrapper and getValue() before reading the entries.
        return getGeminareRegionListResult;
    }

    /**
     * Sets the value of the getGeminareRegionListResult property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfint
     *        }{@code >}
     * 
     */
    public void setGetGeminareRegionListResult(JAXBElement<ArrayOfint> value) {
        this.getGeminareRegionListResult = value;
    }
}
