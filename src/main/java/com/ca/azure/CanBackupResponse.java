package com.ca.azure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="CanBackupResult" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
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
    "canBackupResult"
})
@XmlRootElement(name = "CanBackupResponse")
public class CanBackupResponse {

    // The XML element starts with a capital letter, so its name is given explicitly. The result is
    // optional and may be null.
    @XmlElement(name = "CanBackupResult")
    protected Integer canBackupResult;

    /**
     * Gets the value of the canBackupResult property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCanBackupResult() {
        // Returns null when the response carried no result, so check before unboxing to int.
        return canBackupResult;
    }

    /**
     * Sets the value of the canBackupResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCanBackupResult(Integer value) {
        this.canBackupResult = value;
    }

}
