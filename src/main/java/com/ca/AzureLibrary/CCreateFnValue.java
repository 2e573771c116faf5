/*
 * Carries an object handle together with an error value, which the constructor creates empty, and
 * prints both in brackets for logging.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CCreateFnValue {
    public String objHandle;
    public CErrorValue errorValue;

    public CCreateFnValue() {
        this.errorValue = new CErrorValue();
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        // Before a handle is set this prints "[objHandle=null, errorValue=...]".
        strBuf.append("[objHandle=").append(this.objHandle).append(", errorValue=").append(this.errorValue).append("]");
        return strBuf.toString();
    }
}
