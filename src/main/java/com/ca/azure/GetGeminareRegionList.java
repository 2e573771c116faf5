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
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"userName"})
@XmlRootElement(name = "GetGeminareRegionList")
public class GetGeminareRegionList {

    // The request carries only this element. A null field omits it, while a wrapper allows sending
    // it as nil.
    @XmlElementRef(name = "userName", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> userName;

    /**
     * Gets the value of the userName property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getUserName() {
        // Returns the stored wrapper, not a copy.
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
}
