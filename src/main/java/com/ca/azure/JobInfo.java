package com.ca.azure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p> Java class for JobInfo complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="JobInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EndTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="JobNumber" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="JobType" type="{http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.CommonLibrary}CloudJobType" minOccurs="0"/>
 *         &lt;element name="SizeUploadInByte" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="StartTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.CommonLibrary}JobStatus" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobInfo", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.CommonLibrary", propOrder = {"endTime", "jobNumber", "jobType", "sizeUploadInByte",
    "startTime", "status"})
public class JobInfo {

    // Every field is optional and boxed or nullable, so an unset value is left out of the XML
    // rather than sent as a default.
    @XmlElement(name = "EndTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endTime;
    // Null means the job number was not reported, which is distinct from 0.
    @XmlElement(name = "JobNumber")
    protected Integer jobNumber;
    // Unmarshalling accepts only the CloudJobType literals "Backup", "Restore" and "Purge". Any
    // other text cannot map to a constant.
    @XmlElement(name = "JobType")
    protected CloudJobType jobType;
    // A Long, because the size in bytes can exceed the int range, for example 3 GB = 3,221,225,472
    // bytes. Null means not reported.
    @XmlElement(name = "SizeUploadInByte")
    protected Long sizeUploadInByte;
    // StartTime and EndTime are each optional and independent. Nothing here enforces that the
    // start time precedes the end time.
    @XmlElement(name = "StartTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startTime;
    // Only "Succeed" and "Fail" map to constants. Null means no status was given.
    @XmlElement(name = "Status")
    protected JobStatus status;

    /**
     * Gets the value of the endTime property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getEndTime() {
        // Returns the stored calendar, which is mutable. Changing it alters this object.
        return endTime;
    }

    /**
     * Sets the value of the endTime property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setEndTime(XMLGregorianCalendar value) {
        this.endTime = value;
    }

    /**
     * Gets the value of the jobNumber property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getJobNumber() {
        return jobNumber;
    }

    /**
     * Sets the value of the jobNumber property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setJobNumber(Integer value) {
        this.jobNumber = value;
    }

    /**
     * Gets the value of the jobType property.
     *
     * @return possible object is {@link CloudJobType }
     *
     */
    public CloudJobType getJobType() {
        return jobType;
    }

    /**
     * Sets the value of the jobType property.
     *
     * @param value allowed object is {@link CloudJobType }
     *
     */
    public void setJobType(CloudJobType value) {
        this.jobType = value;
    }

    /**
     * Gets the value of the sizeUploadInByte property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getSizeUploadInByte() {
        // Unboxing without a null check throws NullPointerException when the size was omitted.
        return sizeUploadInByte;
    }

    /**
     * Sets the value of the sizeUploadInByte property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setSizeUploadInByte(Long value) {
        this.sizeUploadInByte = value;
    }

    /**
     * Gets the value of the startTime property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is {@link JobStatus }
     *
     */
    public JobStatus getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is {@link JobStatus }
     *
     */
    public void setStatus(JobStatus value) {
        this.status = value;
    }

}
