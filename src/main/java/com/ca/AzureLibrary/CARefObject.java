/*
 * Mutable holder that lets a method hand a value back through an argument, as ListContainers does
 * by assigning argvalue.
 */
package com.ca.AzureLibrary;

public class CARefObject<T> {
    public T argvalue;

    public CARefObject(T refarg) {
        this.argvalue = refarg;
    }
}
