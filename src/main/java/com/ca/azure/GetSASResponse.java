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
 *         &lt;element ref="{http://tempuri.org/}GetSASResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"getSASResult"})
@XmlRootElement(name = "GetSASResponse")
public class GetSASResponse {

    // A structured result wrapped in JAXBElement. A null field means no result element came back.
    @XmlElementRef(name = "GetSASResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<SASResponse> getSASResult;

    /**
     * Gets the value of the getSASResult property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link SASResponse }{@code >}
     *
     */
    public JAXBElement<SASResponse> getGetSASResult() {
        // Both this reference and getValue() may be null and must be checked.
        return getSASResult;
    }

    /**
     * Sets the value of the getSASResult property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link SASResponse }{@code >}
     *
     */
    public void setGetSASResult(JAXBElement<SASResponse> value) {
        this.getSASResult = value;
    }

}
