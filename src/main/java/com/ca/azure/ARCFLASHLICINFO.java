package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ARCFLASH_LIC_INFO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ARCFLASH_LIC_INFO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OSVersionAndSystemInfo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="bAFSupportOS" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bAllowBMR" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bAllowBMRAlt" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bD2D2D" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bEncryption" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bExchDBRecovery" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bExchGRTRecovery" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bFoundationServer" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bManualExport" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bProtectEXCH" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bProtectHyperVM" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bProtectSQL" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bSBS" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bScheduleExport" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bServer" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bStorageServer" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bVMGuest" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bVMHost" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bWithBLI" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bWorkStation" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="strOSName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ARCFLASH_LIC_INFO", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", propOrder = {
    "osVersionAndSystemInfo",
    "bafSupportOS",
    "bAllowBMR",
    "bAllowBMRAlt",
    "bd2D2D",
    "bEncryption",
    "bExchDBRecovery",
    "bExchGRTRecovery",
    "bFoundationServer",
    "bManualExport",
    "bProtectEXCH",
    "bProtectHyperVM",
    "bProtectSQL",
    "bsbs",
    "bScheduleExport",
    "bServer",
    "bStorageServer",
    "bvmGuest",
    "bvmHost",
    "bWithBLI",
    "bWorkStation",
    "strOSName"
})
public class ARCFLASHLICINFO {

    // JAXBElement wrapper, unlike the plain Boolean fields, lets the payload tell an element sent
    // as nil apart from one left out entirely. A null field means the element is omitted.
    @XmlElementRef(name = "OSVersionAndSystemInfo", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", type = JAXBElement.class)
    protected JAXBElement<String> osVersionAndSystemInfo;
    // The XML name differs in case from the field name, so it must be given here. The propOrder
    // list above uses the Java field name, not this XML name.
    @XmlElement(name = "bAFSupportOS")
    protected Boolean bafSupportOS;
    // No @XmlElement is needed where the field name already equals the XML element name. Renaming
    // the field would change the element written on the wire.
    protected Boolean bAllowBMR;
    protected Boolean bAllowBMRAlt;
    // Explicit name is required because the field's case no longer matches the schema element
    // name.
    @XmlElement(name = "bD2D2D")
    protected Boolean bd2D2D;
    // Every Boolean here is optional (minOccurs 0). Null leaves the element out of the message,
    // while false sends it with a false value.
    protected Boolean bEncryption;
    protected Boolean bExchDBRecovery;
    protected Boolean bExchGRTRecovery;
    protected Boolean bFoundationServer;
    protected Boolean bManualExport;
    protected Boolean bProtectEXCH;
    protected Boolean bProtectHyperVM;
    protected Boolean bProtectSQL;
    // Explicit name maps the lower-case field back to the upper-case schema element.
    @XmlElement(name = "bSBS")
    protected Boolean bsbs;
    protected Boolean bScheduleExport;
    protected Boolean bServer;
    protected Boolean bStorageServer;
    // Explicit name maps the lower-case field back to the mixed-case schema element.
    @XmlElement(name = "bVMGuest")
    protected Boolean bvmGuest;
    // Explicit name maps the lower-case field back to the mixed-case schema element.
    @XmlElement(name = "bVMHost")
    protected Boolean bvmHost;
    protected Boolean bWithBLI;
    protected Boolean bWorkStation;
    // Uses the same nil-aware wrapper as the first string field. Both string elements must carry
    // the data-contract namespace, not the service namespace.
    @XmlElementRef(name = "strOSName", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", type = JAXBElement.class)
    protected JAXBElement<String> strOSName;

    /**
     * Gets the value of the osVersionAndSystemInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getOSVersionAndSystemInfo() {
        // May return null when the element was absent, or an element whose value is nil.
        return osVersionAndSystemInfo;
    }

    /**
     * Sets the value of the osVersionAndSystemInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setOSVersionAndSystemInfo(JAXBElement<String> value) {
        this.osVersionAndSystemInfo = value;
    }

    /**
     * Gets the value of the bafSupportOS property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBAFSupportOS() {
        // Returns the boxed value, so callers must handle null before unboxing.
        return bafSupportOS;
    }

    /**
     * Sets the value of the bafSupportOS property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBAFSupportOS(Boolean value) {
        this.bafSupportOS = value;
    }

    /**
     * Gets the value of the bAllowBMR property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBAllowBMR() {
        return bAllowBMR;
    }

    /**
     * Sets the value of the bAllowBMR property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBAllowBMR(Boolean value) {
        this.bAllowBMR = value;
    }

    /**
     * Gets the value of the bAllowBMRAlt property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBAllowBMRAlt() {
        return bAllowBMRAlt;
    }

    /**
     * Sets the value of the bAllowBMRAlt property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBAllowBMRAlt(Boolean value) {
        this.bAllowBMRAlt = value;
    }

    /**
     * Gets the value of the bd2D2D property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBD2D2D() {
        // Returns null when the element was not present in the message.
        return bd2D2D;
    }

    /**
     * Sets the value of the bd2D2D property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBD2D2D(Boolean value) {
        this.bd2D2D = value;
    }

    /**
     * Gets the value of the bEncryption property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBEncryption() {
        return bEncryption;
    }

    /**
     * Sets the value of the bEncryption property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBEncryption(Boolean value) {
        this.bEncryption = value;
    }

    /**
     * Gets the value of the bExchDBRecovery property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBExchDBRecovery() {
        return bExchDBRecovery;
    }

    /**
     * Sets the value of the bExchDBRecovery property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBExchDBRecovery(Boolean value) {
        this.bExchDBRecovery = value;
    }

    /**
     * Gets the value of the bExchGRTRecovery property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBExchGRTRecovery() {
        return bExchGRTRecovery;
    }

    /**
     * Sets the value of the bExchGRTRecovery property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBExchGRTRecovery(Boolean value) {
        this.bExchGRTRecovery = value;
    }

    /**
     * Gets the value of the bFoundationServer property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBFoundationServer() {
        return bFoundationServer;
    }

    /**
     * Sets the value of the bFoundationServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBFoundationServer(Boolean value) {
        this.bFoundationServer = value;
    }

    /**
     * Gets the value of the bManualExport property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBManualExport() {
        return bManualExport;
    }

    /**
     * Sets the value of the bManualExport property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBManualExport(Boolean value) {
        this.bManualExport = value;
    }

    /**
     * Gets the value of the bProtectEXCH property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBProtectEXCH() {
        return bProtectEXCH;
    }

    /**
     * Sets the value of the bProtectEXCH property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBProtectEXCH(Boolean value) {
        this.bProtectEXCH = value;
    }

    /**
     * Gets the value of the bProtectHyperVM property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBProtectHyperVM() {
        return bProtectHyperVM;
    }

    /**
     * Sets the value of the bProtectHyperVM property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBProtectHyperVM(Boolean value) {
        this.bProtectHyperVM = value;
    }

    /**
     * Gets the value of the bProtectSQL property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBProtectSQL() {
        return bProtectSQL;
    }

    /**
     * Sets the value of the bProtectSQL property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBProtectSQL(Boolean value) {
        this.bProtectSQL = value;
    }

    /**
     * Gets the value of the bsbs property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBSBS() {
        // Returns null when the element was not present in the message.
        return bsbs;
    }

    /**
     * Sets the value of the bsbs property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBSBS(Boolean value) {
        this.bsbs = value;
    }

    /**
     * Gets the value of the bScheduleExport property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBScheduleExport() {
        return bScheduleExport;
    }

    /**
     * Sets the value of the bScheduleExport property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBScheduleExport(Boolean value) {
        this.bScheduleExport = value;
    }

    /**
     * Gets the value of the bServer property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBServer() {
        return bServer;
    }

    /**
     * Sets the value of the bServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBServer(Boolean value) {
        this.bServer = value;
    }

    /**
     * Gets the value of the bStorageServer property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBStorageServer() {
        return bStorageServer;
    }

    /**
     * Sets the value of the bStorageServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBStorageServer(Boolean value) {
        this.bStorageServer = value;
    }

    /**
     * Gets the value of the bvmGuest property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBVMGuest() {
        // Returns null when the element was not present in the message.
        return bvmGuest;
    }

    /**
     * Sets the value of the bvmGuest property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBVMGuest(Boolean value) {
        this.bvmGuest = value;
    }

    /**
     * Gets the value of the bvmHost property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBVMHost() {
        return bvmHost;
    }

    /**
     * Sets the value of the bvmHost property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBVMHost(Boolean value) {
        this.bvmHost = value;
    }

    /**
     * Gets the value of the bWithBLI property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBWithBLI() {
        return bWithBLI;
    }

    /**
     * Sets the value of the bWithBLI property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBWithBLI(Boolean value) {
        this.bWithBLI = value;
    }

    /**
     * Gets the value of the bWorkStation property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBWorkStation() {
        return bWorkStation;
    }

    /**
     * Sets the value of the bWorkStation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBWorkStation(Boolean value) {
        this.bWorkStation = value;
    }

    /**
     * Gets the value of the strOSName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrOSName() {
        // May return null when the element was absent, or an element whose value is nil.
        return strOSName;
    }

    /**
     * Sets the value of the strOSName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrOSName(JAXBElement<String> value) {
        this.strOSName = value;
    }

}
