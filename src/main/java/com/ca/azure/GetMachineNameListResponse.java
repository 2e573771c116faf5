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
 *         &lt;element ref="{http://tempuri.org/}GetMachineNameListResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"getMachineNameListResult"})
@XmlRootElement(name = "GetMachineNameListResponse")
public class GetMachineNameListResponse {

    // Absent, nil and empty-list results are all possible. Guard each before iterating.
    @XmlElementRef(name = "GetMachineNameListResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfstring> getMachineNameListResult;

    /**
     * Gets the value of the getMachineNameListResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfstring
     *         }{@code >}
     * 
     */
    public JAXBElement<ArrayOfstring> getGetMachineNameListResult() {
        // Check both this reference and getValue() for null.
        return getMachineNameListResult;
    }

    /**
     * Sets the value of the getMachineNameListResult property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfstring
     *        }{@code >}
     * 
     */
    public void setGetMachineNameListResult(JAXBElement<ArrayOfstring> value) {
        this.getMachineNameListResult = value;
    }
}
