/*
 * Unchecked exception for proxy connection failures; each constructor passes its message or cause
 * straight to RuntimeException.
 */
package com.ca.net;

public class ProxyConnectException extends RuntimeException {

    public ProxyConnectException() {
        super();
    }

    public ProxyConnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxyConnectException(String message) {
        super(message);
    }

    public ProxyConnectException(Throwable cause) {
        super(cause);
    }

}
