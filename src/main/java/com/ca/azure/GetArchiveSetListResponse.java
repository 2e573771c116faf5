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
 *         &lt;element ref="{http://tempuri.org/}GetArchiveSetListResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"getArchiveSetListResult"})
@XmlRootElement(name = "GetArchiveSetListResponse")
public class GetArchiveSetListResponse {

    // The list arrives wrapped, so a null field (no element) and a nil list are separate cases.
    // Both must be handled before iterating.
    @XmlElementRef(name = "GetArchiveSetListResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfstring> getArchiveSetListResult;

    /**
     * Gets the value of the getArchiveSetListResult property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *
     */
    public JAXBElement<ArrayOfstring> getGetArchiveSetListResult() {
        // Check this reference and getValue() for null before reading the entries.
        return getArchiveSetListResult;
    }

    /**
     * Sets the value of the getArchiveSetListResult property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *
     */
    public void setGetArchiveSetListResult(JAXBElement<ArrayOfstring> value) {
        this.getArchiveSetListResult = value;
    }

}
