/*
 * Supplies proxy credentials to the JDK's java.net authentication callback. The constructor stores
 * the domain, user and password and builds a masked copy of the password.
 * getPasswordAuthentication logs only the masked copy, then returns the credentials, joining
 * domain and user with a backslash when a domain is set.
 */
package com.ca.AzureLibrary;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;

import org.apache.log4j.Logger;

/** class to handle the proxy user name and proxy password */
public class CACloudProxyAuthenticator extends Authenticator {

    private static final Logger logger = Logger.getLogger(CACloudProxyAuthenticator.class);

    private String proxyDomain;

    private String proxyUserName;

    private String proxyPassword;

    private String secretProxyPassword;

    public CACloudProxyAuthenticator(String domain, String userName, String password) {
        this.proxyDomain = domain;
        this.proxyUserName = userName;
        this.proxyPassword = password;

        // masked copy of the password, used for logging only
        if (password != null) {
            // Appends one asterisk per password character, so the log shows the length but not the
            // value; for example "abc" becomes "***". A null password leaves the masked copy null.
            int length = password.length();
            StringBuffer strBuf = new StringBuffer();
            for (int i = 0; i < length; i++) {
                strBuf.append("*");
            }
            this.secretProxyPassword = strBuf.toString();
        }
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        if (logger.isDebugEnabled()) {
            logger.debug(MessageFormat.format("get the PasswordAuthentication, proxyDomain:{0} proxyUserName:{1} proxyPassword:{2}",
                    this.proxyDomain, this.proxyUserName, this.secretProxyPassword));
        }
        // With domain CORP and user bob the name becomes CORP\bob, while an empty domain gives
        // just bob. A null password is passed as an empty char array rather than null.
        PasswordAuthentication authentication = new PasswordAuthentication(CAAzureUtils.isEmpty(this.proxyDomain) ? this.proxyUserName
                : this.proxyDomain + "\\" + this.proxyUserName, this.proxyPassword == null ? new char[0] : this.proxyPassword.toCharArray());
        return authentication;
    }

}
