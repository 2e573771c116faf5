/*
 * JAXB response wrapper for the UpdateGeminareStorageKey operation, bound as a root element. Its
 * one field is the operation's string result.
 */
package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "updateGeminareStorageKeyResult"
})
@XmlRootElement(name = "UpdateGeminareStorageKeyResponse")
public class UpdateGeminareStorageKeyResponse {

    // The result is wrapped in JAXBElement, so a nil reply and an absent element stay distinct. A
    // null field means the element was not in the message.
    @XmlElementRef(name = "UpdateGeminareStorageKeyResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> updateGeminareStorageKeyResult;

    public JAXBElement<String> getUpdateGeminareStorageKeyResult() {
        return updateGeminareStorageKeyResult;
    }

    public void setUpdateGeminareStorageKeyResult(JAXBElement<String> value) {
        this.updateGeminareStorageKeyResult = ((JAXBElement<String>) value);
    }

}
