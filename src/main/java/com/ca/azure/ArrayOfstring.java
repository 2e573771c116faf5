/*
 * Holds a list of strings in the arrays serialization namespace, such as the machine names and
 * archive sets the service returns; JAXB fills the string field directly.
 */
package com.ca.azure;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfstring", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", propOrder = {"string"})
public class ArrayOfstring {

    // nillable lets an entry be a nil element, which unmarshals as a null in the list.
    @XmlElement(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", nillable = true)
    protected List<String> string;

    /** The live list: changes to it change this object. */
    public List<String> getString() {
        if (string == null) {
            string = new ArrayList<String>();
        }
        return this.string;
    }
}
