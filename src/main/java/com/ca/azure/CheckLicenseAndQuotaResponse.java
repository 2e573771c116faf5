package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CheckLicenseAndQuotaResult" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}pOutLic" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "checkLicenseAndQuotaResult",
    "pOutLic"
})
@XmlRootElement(name = "CheckLicenseAndQuotaResponse")
public class CheckLicenseAndQuotaResponse {

    // Result code is optional. The explicit name keeps the capitalised XML element.
    @XmlElement(name = "CheckLicenseAndQuotaResult")
    protected Integer checkLicenseAndQuotaResult;
    // Licence details returned by the service. The field is null when absent, or a nil-valued
    // wrapper.
    @XmlElementRef(name = "pOutLic", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ARCFLASHLICINFO> pOutLic;

    /**
     * Gets the value of the checkLicenseAndQuotaResult property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCheckLicenseAndQuotaResult() {
        // Returns null when the response had no result code, so check before unboxing.
        return checkLicenseAndQuotaResult;
    }

    /**
     * Sets the value of the checkLicenseAndQuotaResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCheckLicenseAndQuotaResult(Integer value) {
        this.checkLicenseAndQuotaResult = value;
    }

    /**
     * Gets the value of the pOutLic property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ARCFLASHLICINFO }{@code >}
     *     
     */
    public JAXBElement<ARCFLASHLICINFO> getPOutLic() {
        // Check both the wrapper and its value for null before reading the licence fields.
        return pOutLic;
    }

    /**
     * Sets the value of the pOutLic property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ARCFLASHLICINFO }{@code >}
     *     
     */
    public void setPOutLic(JAXBElement<ARCFLASHLICINFO> value) {
        this.pOutLic = value;
    }

}
