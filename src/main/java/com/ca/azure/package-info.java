/**
 * The CACloud service's request and response types, whose elements are in the http://tempuri.org/
 * namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://tempuri.org/", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.ca.azure;
