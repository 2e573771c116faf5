/*
 * Holds a list of integers in the arrays serialization namespace, such as the region ids that
 * getGeminareRegionList returns; JAXB reads and fills the _int field directly.
 */
package com.ca.azure;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfint", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", propOrder = {"_int"})
public class ArrayOfint {

    @XmlElement(name = "int", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", type = Integer.class)
    protected List<Integer> _int;

    /** The live list: changes to it change this object. */
    public List<Integer> getInt() {
        // Created on first access, since JAXB leaves the field null when a message has no int
        // elements.
        if (_int == null) {
            _int = new ArrayList<Integer>();
        }
        return this._int;
    }
}
