/*
 * Pairs an array of containers with an error value, which the constructor creates empty, and
 * renders the container names for logging.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CAListContainers {
    CAAzureContainer[] containers;
    CErrorValue       errorValue;

    public CAListContainers() {
        this.errorValue = new CErrorValue();
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("[containers:[");
        int index = 0;
        // A null array prints as empty brackets, "[containers:[], errorValue:...]".
        if (containers != null) {
            for (CAAzureContainer container : this.containers) {
                // Writes a comma before every name except the first, so names a and b give
                // "[containers:[a,b], ...".
                strBuf.append(((index++) == 0) ? "" : ",");
                strBuf.append(container.containerName);
            }
        }
        strBuf.append("], errorValue:").append(this.errorValue).append("]");
        return strBuf.toString();
    }
}
