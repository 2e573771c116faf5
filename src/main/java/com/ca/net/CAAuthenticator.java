/*
 * Holds one proxy's credentials together with the protocol, host and port they belong to, and
 * hands them out as a PasswordAuthentication. CAAuthenticatorProvider stores these objects under
 * getKey() and calls check() when the JDK asks for proxy credentials.
 */
package com.ca.net;

import com.ca.AzureLibrary.CAAzureUtils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;

import org.apache.log4j.Logger;

public class CAAuthenticator extends Authenticator {

    private static final Logger logger = Logger.getLogger(CAAuthenticator.class);
    private String protocol;
    private String host;
    private int port;
    private String proxyDomain;
    private String proxyUserName;
    private char[] proxyPassword;

    public CAAuthenticator(String protocol, String host, int port,
            String proxyDomain, String proxyUserName,
            String proxyPassword) {
        super();
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.proxyDomain = proxyDomain;
        this.proxyUserName = proxyUserName;
        // The password is kept as a char array because PasswordAuthentication takes a char array.
        this.proxyPassword = (proxyPassword).toCharArray();
    }
    
    /**
     * Public entry point through which CAAuthenticatorProvider obtains the credentials this object
     * holds.
     */
    public PasswordAuthentication check() {
        return getPasswordAuthentication();
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // The debug line and toString both leave the password out.
        if (logger.isDebugEnabled()) {
            logger.debug(MessageFormat.format("Authenticator information-protocol:{0} proxyHost:{1} proxyPort:{2} proxyDomain:{3} proxyUserName:{4}",
                    protocol, host, port, proxyDomain, proxyUserName));
        }
        // A non-blank domain is prefixed with a backslash, so domain "CORP" and user "bob" give
        // "CORP\bob". A null or whitespace-only domain gives just "bob".
        PasswordAuthentication pa = new PasswordAuthentication( ((proxyDomain == null || proxyDomain.trim().length() <= 0) ? "" : proxyDomain + "\\") + proxyUserName, this.proxyPassword);
        return pa;
    }
    
    /**
     * Key built by CAAzureUtils.getKey from protocol, host and port. CAAuthenticatorProvider
     * stores and looks up this object under that key.
     */
    public String getKey() {
        return CAAzureUtils.getKey(protocol, host, port);
    }

    @Override
    public String toString() {
        return MessageFormat.format("[protocol:{0}, host:{1}, port:{2}, proxyDomain:{3}, proxyUserName:{4}]",
                protocol, host, port, proxyDomain, proxyUserName);
    }
}
