// Stand-in for the backup host's plug-in interface type CErrorValue, which the host hands in at run time.
package com.ca.CACloudPluginInterface;

/** An error id with its message; a fresh one says NOERROR. */
public class CErrorValue {
    public ERRORID ErrorId = ERRORID.NOERROR;
    public String ErrorMsg;

    public ERRORID getErrorID() {
        return ErrorId;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    @Override
    public String toString() {
        return "[ErrorId=" + ErrorId + ", ErrorMsg=" + ErrorMsg + "]";
    }
}
