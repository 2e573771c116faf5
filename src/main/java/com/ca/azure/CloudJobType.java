package com.ca.azure;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CloudJobType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="CloudJobType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Backup"/>
 *     &lt;enumeration value="Restore"/>
 *     &lt;enumeration value="Purge"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CloudJobType", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.CommonLibrary")
@XmlEnum
public enum CloudJobType {

    @XmlEnumValue("Backup")
    BACKUP("Backup"),
    @XmlEnumValue("Restore")
    RESTORE("Restore"),
    @XmlEnumValue("Purge")
    PURGE("Purge");
    private final String value;

    CloudJobType(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Maps a wire string back to a constant. The match is exact and case-sensitive, so "backup" is
     * rejected. A null argument matches nothing and ends in the exception below.
     */
    public static CloudJobType fromValue(final String v) {
        for (CloudJobType c : CloudJobType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown or null input fails here rather than returning null, so callers never get a
        // missing job type by silent fallback.
        throw new IllegalArgumentException(v);
    }

}
