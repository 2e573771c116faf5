/*
 * JAXB request wrapper for the UpdateGeminareStorageKey operation, holding a portal region id and
 * a storage key. It is bound as a root element, so it can be marshalled on its own as a message
 * body.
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
    "portalRegionId",
    "storageKey"
})
@XmlRootElement(name = "UpdateGeminareStorageKey")
public class UpdateGeminareStorageKey {

    // With no annotation, this field binds to an element named after the field itself.
    protected Integer portalRegionId;
    // The key is wrapped in JAXBElement so it can be sent as nil or left out when null.
    @XmlElementRef(name = "storageKey", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> storageKey;

    public Integer getPortalRegionId() {
        return portalRegionId;
    }

    public void setPortalRegionId(Integer value) {
        this.portalRegionId = value;
    }

    public JAXBElement<String> getStorageKey() {
        return storageKey;
    }

    public void setStorageKey(JAXBElement<String> value) {
        this.storageKey = ((JAXBElement<String>) value);
    }

}
