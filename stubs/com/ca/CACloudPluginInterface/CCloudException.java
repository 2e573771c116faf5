// Stand-in for the backup host's plug-in interface type CCloudException, which the host hands in at run time.
package com.ca.CACloudPluginInterface;

/** A failure that carries the error value the plug-in call answers with. */
public class CCloudException extends Exception {
    public CErrorValue ErrorValue = new CErrorValue();

    public CCloudException() {
        ErrorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
    }

    public CCloudException(ERRORID errorId) {
        ErrorValue.ErrorId = errorId;
    }

    public CCloudException(Throwable cause, ERRORID errorId) {
        super(cause);
        ErrorValue.ErrorId = errorId;
    }

    @Override
    public String getMessage() {
        return ErrorValue.toString();
    }
}
