package com.ca.azure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="ConsumeLicenseResult" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"consumeLicenseResult"})
@XmlRootElement(name = "ConsumeLicenseResponse")
public class ConsumeLicenseResponse {

    // A plain @XmlElement, not a JAXBElement, so the response cannot be told apart as nil or
    // absent. Either way this reads back as null.
    @XmlElement(name = "ConsumeLicenseResult")
    protected Integer consumeLicenseResult;

    /**
     * Gets the value of the consumeLicenseResult property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getConsumeLicenseResult() {
        // May be null when the service omitted the result. Unboxing without a check would throw
        // NullPointerException.
        return consumeLicenseResult;
    }

    /**
     * Sets the value of the consumeLicenseResult property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setConsumeLicenseResult(Integer value) {
        this.consumeLicenseResult = value;
    }
}
