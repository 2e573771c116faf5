/*
 * Single JDK Authenticator that sends each credential request to the registered CAAuthenticator
 * for the requesting protocol, host and port. CAProxySelector registers and unregisters entries in
 * the shared static map and installs this instance as the default Authenticator. When the JDK asks
 * for credentials, the request's protocol, host and port are turned into a key with
 * CAAzureUtils.getKey, and the matching entry answers.
 */
package com.ca.net;

import com.ca.AzureLibrary.CAAzureUtils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class CAAuthenticatorProvider extends Authenticator {

    private static final Logger logger = Logger.getLogger(CAAuthenticatorProvider.class);
    /**
     * Eagerly created singleton; the private constructor prevents other instances.
     */
    private static CAAuthenticatorProvider instance = new CAAuthenticatorProvider();
    /**
     * Keys compare without regard to case, so "HTTP" and "http" name the same entry. Every call
     * on the map locks the map itself, as the lookup below does.
     */
    private static Map<String, CAAuthenticator> registeredAuthenticators = Collections.synchronizedMap(new TreeMap(String.CASE_INSENSITIVE_ORDER));

    private CAAuthenticatorProvider() {
    }

    public static CAAuthenticatorProvider getInstance() {
        return instance;
    }

    /**
     * A null authenticator is ignored. Otherwise any entry under the same key is replaced, so the
     * latest registration for a protocol, host and port wins.
     */
    public static void registerAuthenticator(CAAuthenticator authenticator) {
        if (authenticator != null) {
            String key = authenticator.getKey();
            if (registeredAuthenticators.containsKey(key)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(MessageFormat.format("Remove the exists authenticator with key:{0}", key));
                }
                registeredAuthenticators.remove(key);
            }
            if (logger.isDebugEnabled()) {
                logger.debug(MessageFormat.format("Add new authenticator with key:{0}, authenticator:{1}", key, authenticator));
            }
            registeredAuthenticators.put(key, authenticator);
        }

    }

    /**
     * If no key can be built or nothing is registered for it, the call falls back to
     * Authenticator's default, which supplies no credentials.
     */
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {

        String protocol = getRequestingProtocol();
        String host = getRequestingHost();
        int port = getRequestingPort();

        // Any protocol containing "socks" in any case, for example "SOCKS5", is folded to "socks"
        // so it matches the scheme string CAProxy gives for SOCKS proxies.
        if (protocol.toLowerCase().indexOf("socks") != -1) {
            protocol = "socks";
        }

        String key = CAAzureUtils.getKey(protocol, host, port);
        if (key == null) {
            logger.error("Error on get the key.");
            return super.getPasswordAuthentication();
        }
        if (logger.isDebugEnabled()) {
            logger.debug("get password authentication with key:".concat(key));
        }

        CAAuthenticator caAuthenticator = null;
        synchronized (registeredAuthenticators) {
            caAuthenticator = registeredAuthenticators.get(key);
        }

        if (caAuthenticator != null) {
            return caAuthenticator.check();
        }

        return super.getPasswordAuthentication();
    }

    /**
     * Keys that CAAzureUtils.isEmpty reports as empty are ignored; removing an absent key does
     * nothing.
     */
    public static void unregisterAuthenticator(String key) {
        if (logger.isDebugEnabled()) {
            logger.debug(MessageFormat.format("Unregister Authenticator:{0}", key));
        }
        if (!CAAzureUtils.isEmpty(key)) {
            registeredAuthenticators.remove(key);
        }
    }

}
