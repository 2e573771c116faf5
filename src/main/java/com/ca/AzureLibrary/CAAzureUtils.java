package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.CProxyStore;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.ProxyDetails;
import com.ca.azure.ARCFLASHLICINFO;
import com.ca.azure.ArrayOfint;
import com.ca.azure.ArrayOfstring;
import com.ca.azure.AzureSAS;
import com.ca.azure.CAD2DService;
import com.ca.azure.ClientConfiguration;
import com.ca.azure.CloudJobType;
import com.ca.azure.ICAD2DService;
import com.ca.azure.JobInfo;
import com.ca.azure.JobStatus;
import com.ca.azure.ObjectFactory;
import com.ca.azure.SASResponse;
import com.ca.net.CAProxySelector;

import com.ca.net.SystemProxySetting;
import com.ca.net.Utilities;
import com.ca.plugin.model.CCheckLicenseResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.rmi.dgc.VMID;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.X509KeyManager;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.http.conn.HttpHostConnectException;
import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.BlobType;
import org.soyatec.windowsazure.blob.IBlob;
import org.soyatec.windowsazure.blob.IBlobContainer;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.blob.IContainerProperties;
import org.soyatec.windowsazure.blob.IPageRange;
import org.soyatec.windowsazure.blob.internal.BlobContents;
import org.soyatec.windowsazure.blob.internal.BlobProperties;
import org.soyatec.windowsazure.blob.internal.PageRange;
import org.soyatec.windowsazure.error.StorageErrorCode;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.NameValueCollection;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CAAzureUtils {

	private static final Logger logger = Logger.getLogger(CAAzureUtils.class);

	public static String RootPropertyName = "CA_ROOT";

	public static final String configurationFolder = "/Config/";

	public static final String logFilePath = "/PlugIn/Azure/Log/";
	
	private static String postfix;
	
	public static final String szlogFileName;

	public static final String keyStoreFolder = "/KeyStore/";
	public static final String keyStoreName = "CACloud.keyStore";
	public static final String keyStorePassword = "<KEYSTORE_PASSWORD>";

	private static SystemProxySetting originalProxySetting;
	
	static {
		// Derive a per-VM suffix for the log file name from the VM identifier.
		VMID vmid=new VMID();
		String strVMID = vmid.toString();
		// The last ':'-separated part of the VM id is dropped and the remaining colons become '-',
		// so the name is valid as a file name.
		int lastColon = strVMID.lastIndexOf(":");
		String prefix = strVMID.substring(0,lastColon);
		postfix = prefix.replaceAll(":", "-");
		szlogFileName = logFilePath + "Azure-"+postfix+".log"; 
		
	}
	
	public static void parseConfigXML( String cfgXml, CAzurePlugInConfig config ) throws CCloudException {
		if( isEmpty(cfgXml) || config == null ) {
			logger.error("The configXML is empty or config object is null!");
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		}
		
		if(logger.isDebugEnabled()){
			// Passwords are masked before the XML is logged, and only when debug logging is on, so
			// the raw XML never reaches the log.
			String replacedCfgXml = replaceRange(cfgXml, "<ProxyPassword>", "</ProxyPassword>", '*');
			replacedCfgXml = replaceRange(replacedCfgXml, "<UserPassword>", "</UserPassword>", '*');
			logger.debug("Configuration XML:-  " + replacedCfgXml);
		}
		
		try {
			InputSource istream = new InputSource(new StringReader(cfgXml));
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(istream);
			doc.getDocumentElement().normalize();
			
			NodeList nodeList = doc.getElementsByTagName("VendorName");
			if(nodeList == null){
				logger.error("There are no VendorName node in the configuration file!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}
			
			for (int i = 0; i < nodeList.getLength(); i++) {
				String attribValue = null;
				Node node = nodeList.item(i);
				NamedNodeMap nodeAttributes = node.getAttributes();
			
				Node attrib = nodeAttributes.getNamedItem("Name");
				if (attrib != null) {
					attribValue = attrib.getNodeValue();
					// Only the Azure and CACloud vendors are accepted; any other name skips the
					// whole VendorName node, children included.
					if("Azure".equalsIgnoreCase(attribValue)){
						config.setVendorType(VendorType.AZURE);
					} else if ("CACloud".equalsIgnoreCase(attribValue)){
						config.setVendorType(VendorType.CACLOUD);
					} else {
						logger.error("Unsupport Vendor:" + attribValue);
						continue;
					}
					config.setVendorName(attribValue);
				}



				// Child elements are read in document order, so the later of two duplicate
				// elements wins; VendorURL relies on the vendor type already being set from the
				// Name attribute.
				NodeList childNodes = node.getChildNodes();
				for (int j = 0; j < childNodes.getLength(); j++) {
					Node childNode = childNodes.item(j);
					String nodeName = childNode.getNodeName();
					if (!isEmpty(nodeName)) {
						if ("VendorURL".equalsIgnoreCase(nodeName)) {
							String nodeValue = getFirstChildNodeValue(childNode);
							String baseURL = trim(nodeValue);
							if(config.getVendorType() == VendorType.AZURE){
								if(isEmpty(baseURL)){
									logger.debug("The base url is not specified, use the default one.");
									// An empty Azure URL falls back to the public blob endpoint,
									// while an empty CACloud URL below is rejected.
									baseURL = "https://blob.core.windows.net";
								} else {
									String lowerCaseBaseURL = baseURL.toLowerCase();
									if(!lowerCaseBaseURL.startsWith("https://") && !lowerCaseBaseURL.startsWith("http://")){
									    String oldBaseURL = baseURL;
										baseURL = "https://" + baseURL;
										logger.debug(MessageFormat.format("Change baseURL from {0} to {1}", oldBaseURL, baseURL));
									}
								}
							} else {//For cacloud, the url can not be null.
								if(isEmpty(baseURL)){
									logger.error("The base url for CACloud is empty!!");
									throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);									
								} else {
									//if the url has no prefix, change it to https
									String lowerCaseBaseURL = baseURL.toLowerCase();
									if(!lowerCaseBaseURL.startsWith("https://") && !lowerCaseBaseURL.startsWith("http://")){
									    String oldBaseURL = baseURL;
										baseURL = "https://" + baseURL;
										logger.debug(MessageFormat.format("Change baseURL from {0} to {1}", oldBaseURL, baseURL));
									}
								}
							}

							config.setBaseUrl(baseURL);
						} else if ("UserName".equalsIgnoreCase(nodeName)) {
							String nodeValue = getFirstChildNodeValue(childNode);
							config.setUserName(trim(nodeValue));
							// The development storage account needs path-style URIs; this only
							// applies when the vendor is already known to be Azure.
							if(config.getVendorType() == VendorType.AZURE && "devstoreaccount1".equalsIgnoreCase(config.getUserName())){
								config.setUsePathStyleUris(true);
							}
						} else if ("UserPassword".equalsIgnoreCase(nodeName)) {
							String nodeValue = getFirstChildNodeValue(childNode);
							config.setUserPassword(trim(nodeValue));
						} else if ("ContainerName".equalsIgnoreCase(nodeName)) {
							String nodeValue = getFirstChildNodeValue(childNode);
							config.setContainerName(trim(nodeValue));
						} else if ("Region".equalsIgnoreCase(nodeName)) {
							String nodeValue = getFirstChildNodeValue(childNode);
							String regionValue = trim(nodeValue);
							if(!isEmpty(regionValue)){
								// A non-numeric region throws NumberFormatException, which is not
								// caught here and escapes as a runtime exception.
								config.setRegion(Integer.parseInt(regionValue));
							}
						} else if("UsePathStyleUris".equalsIgnoreCase(nodeName)){
							String nodeValue = getFirstChildNodeValue(childNode);
							config.setUsePathStyleUris(trim(nodeValue));
						} else if ("ProxyServer".equalsIgnoreCase(nodeName)) {
							String sz_ProxyUserName;
							String sz_ProxyPassword;
							String sz_ProxyDomain;

							NodeList proxyChildNodes = childNode.getChildNodes();
							if (proxyChildNodes != null) {
								for (int p = 0; p < proxyChildNodes.getLength(); p++) {
									childNode = proxyChildNodes.item(p);
									nodeName = childNode.getNodeName();

									if (!isEmpty(nodeName)) {
										if ("ProxyDomain".equalsIgnoreCase(nodeName)) {
											if (childNode.getFirstChild() != null) {
												sz_ProxyDomain = getFirstChildNodeValue(childNode);
												config.setProxyDomain(trim(sz_ProxyDomain));
											}
										} else if ("ProxyUserName".equalsIgnoreCase(nodeName)) {
											if (childNode.getFirstChild() != null) {
												sz_ProxyUserName = getFirstChildNodeValue(childNode);
												config.setProxyUsername(trim(sz_ProxyUserName));
											}
										} else if ("ProxyPassword".equalsIgnoreCase(nodeName)) {
											if (childNode.getFirstChild() != null) {
												sz_ProxyPassword = getFirstChildNodeValue(childNode);
												config.setProxyPassword(trim(sz_ProxyPassword));
											}
										} else if ("ProxyServerURL".equalsIgnoreCase(nodeName)) {
											if (childNode.getFirstChild() != null) {
												String nodeValue = getFirstChildNodeValue(childNode);

												if (!isEmpty(nodeValue)) {
													// The URL is expected as scheme://host[:port]
													int IPStartindex = nodeValue.indexOf('/');
													// The colon search starts after the first '/', so
													// the colon in the scheme is skipped.
													int IPLastindex = nodeValue.indexOf(':', IPStartindex + 1);
													String stringszProxyPort;

													if (IPLastindex == -1)
													{
														stringszProxyPort = "80";
														config.setProxyHost(nodeValue.substring(IPStartindex + 2));
													} else {
														stringszProxyPort = nodeValue.substring(IPLastindex + 1);
														config.setProxyHost(nodeValue.substring(IPStartindex + 2, IPLastindex));
													}

													logger.debug("sz_ProxyHost Name :- " + config.getProxyHost());
													// A trailing colon with no digits leaves the port
													// unset rather than parsing an empty string.
													if (stringszProxyPort.length() > 0) {
														config.setProxyPort(Integer.valueOf(stringszProxyPort));
														logger.debug("ProxyPort Name :- " + config.getProxyPort());
													}
												}

											}
										}
									}
								}
							}
						} else if ("ProxyDetails".equalsIgnoreCase(nodeName)) {
							NodeList proxyNode = childNode.getChildNodes();
							// A TreeMap keeps the proxies in ascending preference order, and a
							// later proxy with the same order replaces the earlier one.
							Map<Integer, ProxyDetails> proxyMap = new TreeMap<Integer, ProxyDetails>();
							ParseProxyDetails(proxyNode, proxyMap);
							// Proxies from ProxyDetails overwrite any settings taken from a
							// ProxyServer element.
							ConfigureProxy(proxyMap, config);
						}
					}
				}
			}
		} catch (ParserConfigurationException e) {
			logger.error("Parse configuration file failed!", e);
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		} catch (SAXException e) {
			logger.error("Parse configuration file failed!", e);
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		} catch (IOException e) {
			logger.error("Read configuration file failed!", e);
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		}
	}

	private static void ConfigureProxy( Map<Integer, ProxyDetails> proxyMap, CAzurePlugInConfig m_Config ) {
		CProxyStore proxyStore = new CProxyStore();
		for (Map.Entry<Integer, ProxyDetails> entry : proxyMap.entrySet()) {
			Integer key = entry.getKey();
			ProxyDetails value = entry.getValue();
			proxyStore.RegisterProxy(key, value);
		}

		TestProxy testProxyObj = new TestProxy(m_Config);
		// The default proxy is picked by testing the registered proxies against this
		// configuration; when none is usable, every proxy field is cleared and a direct connection
		// is used.
		proxyStore.CheckDefaultProxy(testProxyObj);
		ProxyDetails proxyDetails = proxyStore.GetDefaultProxy();
		if (proxyDetails == null) {
			// No proxy is available, clear the proxy settings.
			m_Config.setProxyHost(null);
			m_Config.setProxyPort(0);
			m_Config.setProxyDomain(null);
			m_Config.setProxyUsername(null);
			m_Config.setProxyPassword(null);
			logger.debug("Direct connection will be used");
		} else {
			m_Config.setProxyHost(proxyDetails.ProxyHost);
			m_Config.setProxyPort(proxyDetails.ProxyPort);
			m_Config.setProxyDomain(proxyDetails.ProxyDomain);
			m_Config.setProxyUsername(proxyDetails.ProxyUserName);
			m_Config.setProxyPassword(proxyDetails.ProxyPassword);
			logger.debug("Proxy Server used. Proxy: " + proxyDetails.toString());
		}
	}

	private static void ParseProxyDetails( NodeList proxyDetailsNode, Map<Integer, ProxyDetails> proxyMap ) {
		int preferenceOrder;
		int noOfProxyDetails;
		String nodeName;
		ProxyDetails proxyDetails;
		for (int l = 0; l < proxyDetailsNode.getLength(); l++) {
			noOfProxyDetails = 0;
			nodeName = proxyDetailsNode.item(l).getNodeName();
			// The count is parsed but never used; proxies are found by walking the Proxy elements.
			if (nodeName.equalsIgnoreCase("ProxyCount")) {
				String strProxyCount = proxyDetailsNode.item(l).getFirstChild().getNodeValue();
				if (strProxyCount.length() > 0) {
					noOfProxyDetails = Integer.valueOf(strProxyCount);
				}
			} else if (nodeName.equalsIgnoreCase("Proxy")) {
				{
					preferenceOrder = -1;
					proxyDetails = new ProxyDetails();
					NodeList proxyNodeList = proxyDetailsNode.item(l).getChildNodes();
					for (int m = 0; m < proxyNodeList.getLength(); m++) {
						String nodeName1 = proxyNodeList.item(m).getNodeName();
						if (nodeName1.equalsIgnoreCase("PreferenceOrder")) {
							if (proxyNodeList.item(m).getFirstChild() != null) {
								String nodeVal = proxyNodeList.item(m).getFirstChild().getNodeValue();
								if (nodeVal == null) {
									logger.debug("PreferenceOrder Empty");
									// An empty PreferenceOrder stops reading the rest of this
									// Proxy element.
									break;
								} else {
									preferenceOrder = Integer.valueOf(nodeVal);
								}
							}
						} else if (nodeName1.equalsIgnoreCase("ProxyDomain")) {
							if (proxyNodeList.item(m).getFirstChild() != null) {
								String nodeVal = proxyNodeList.item(m).getFirstChild().getNodeValue();
								if (nodeVal != null) {
									proxyDetails.ProxyDomain = nodeVal;
								}
							}
						} else if (nodeName1.equalsIgnoreCase("ProxyUserName")) {
							if (proxyNodeList.item(m).getFirstChild() != null) {
								String nodeVal = proxyNodeList.item(m).getFirstChild().getNodeValue();
								if (nodeVal != null) {
									proxyDetails.ProxyUserName = nodeVal;
								}
							}
						} else if (nodeName1.equalsIgnoreCase("ProxyPassword")) {
							if (proxyNodeList.item(m).getFirstChild() != null) {
								String nodeVal = proxyNodeList.item(m).getFirstChild().getNodeValue();
								if (nodeVal != null) {
									proxyDetails.ProxyPassword = nodeVal;
								}
							}
						} else if (nodeName1.equalsIgnoreCase("ProxyServerURL")) {
							if (proxyNodeList.item(m).getFirstChild() != null) {
								String nodeVal = proxyNodeList.item(m).getFirstChild().getNodeValue();
								if (nodeVal != null) {
									String szProxyServerURL = nodeVal;

									if (szProxyServerURL.length() > 0) {
										// The URL is expected as scheme://host[:port]
										int IPStartindex = szProxyServerURL.indexOf('/');
										int IPLastindex = szProxyServerURL.indexOf(':', IPStartindex + 1);
										String stringszProxyPort;
										if (IPLastindex == -1) {
											stringszProxyPort = "80";
											proxyDetails.ProxyHost = szProxyServerURL.substring(IPStartindex + 2);
										} else {
											stringszProxyPort = szProxyServerURL.substring(IPLastindex + 1);
											proxyDetails.ProxyHost = szProxyServerURL.substring(IPStartindex + 2, IPLastindex);
										}
										if (stringszProxyPort.length() > 0) {
											proxyDetails.ProxyPort = Integer.valueOf(stringszProxyPort);
										}
									}
								}
							}
						}
					}

					// A Proxy without a PreferenceOrder is dropped.
					if (preferenceOrder != -1) {
						logger.debug("Preference Order: " + preferenceOrder + " ProxyDetails: " + proxyDetails.toString());
						proxyMap.put(preferenceOrder, proxyDetails);
					}
				}
			}
		}
	}

	private static String getFirstChildNodeValue( Node node ) {
		if (node == null)
			return null;
		Node child = node.getFirstChild();
		if (child == null)
			return null;
		return child.getNodeValue();
	}

	/**
	 * Print the stack trace into the logger file.
	 *
	 * @param ex
	 *          The exception object.
	 */
	public static String PrintStackTrace( RuntimeException ex ) {
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		String stacktrace = sw.toString();
		logger.error(stacktrace);
		return stacktrace;
	}

	public static String PrintStackTrace( CCloudException ex ) {
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		String stacktrace = sw.toString();

		return stacktrace;
	}

	public static String PrintStackTrace( Throwable ex ) {
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		String stacktrace = sw.toString();

		return stacktrace;
	}

	public static String StringConversionforAzure( String pathName ) {
		if (CAAzureUtils.isEmpty(pathName)) {
			return pathName;
		}
		String tr = pathName.replace('\\', '/');
		return tr.toLowerCase();

	}
	public static String trim(String str){
		if(str!=null){
			return str.trim();
			
		}
		return str;
	}

	/**
	 * Checks if the string is empty or not.
	 *
	 * @param str
	 *          The string to check.
	 * @return True if the string is empty, otherwise false.
	 */
	public static boolean isEmpty( String str ) {
		if (str == null || str.trim().length() == 0)
			return true;
		return false;
	}

	public static ERRORID GetPlugInError( String szError ) {
		ERRORID retError = ERRORID.PROVIDERERROR;
		// These are S3-style error names; anything else falls back to PROVIDERERROR, and a null
		// input throws.
		if (szError.equals("AccessDenied"))
		{
			retError = ERRORID.PROXYAUTHENTICATIONERROR;
		} else if (szError.equals("AccountProblem"))
		{
			retError = ERRORID.PROVIDER_ACCOUNTERROR;
		} else if (szError.equals("SignatureDoesNotMatch") || szError.equals("InvalidAccessKeyId") || szError.equals("NotSignedUp"))
		{
			retError = ERRORID.PROVIDER_ACCOUNTERROR;
		} else if (szError.equals("NoSuchKey"))
		{
			retError = ERRORID.OBJECTNOTPRESENT;
		} else if (szError.equals("NoSuchBucket"))
		{
			retError = ERRORID.INVALID_BUKET_NAME;
		} else if (szError.equals("InvalidBucketName"))
		{
			retError = ERRORID.INVALID_BUKET_NAME;
		} else if (szError.equals("NotImplemented") || szError.equals("MethodNotAllowed"))
		{
			retError = ERRORID.PROVIDER_NOTSUPPORTED;
		} else if (szError.equals("BadDigest"))
		{
			retError = ERRORID.RETRY;
		} else if (szError.equals("BucketAlreadyExists"))
		{
			retError = ERRORID.BUCKET_EXISTED;
		} else if (szError.equals("CredentialsNotSupported"))
		{
			retError = ERRORID.PROVIDER_ACCOUNTERROR;
		} else if (szError.equals("EntityTooLarge") || szError.equals("EntityTooSmall"))
		{
			retError = ERRORID.OBJECTMAXSIZE_EXCEEDED;
		} else if (szError.equals("KeyTooLong"))
		{
			retError = ERRORID.OBJECTNAME_TOOLONG;
		} else if (szError.equals("MetadataTooLarge") || szError.equals("MaxMessageLengthExceeded"))
		{
			retError = ERRORID.OBJECT_METADATA_LARGE;
		} else if (szError.equals("RequestTimeTooSkewed"))
		{
			retError = ERRORID.HTTPERROR;
		} else {
			retError = ERRORID.PROVIDERERROR;
		}
		return (retError);
	}

	public static ERRORID GetPlugInError( Exception szError ) {
		ERRORID retError = ERRORID.PROVIDERERROR;
		// Only the direct cause is checked; exceptions with no cause, or any other cause type, map
		// to HTTPERROR.
		Throwable thrObj = szError.getCause();
		if (thrObj instanceof ConnectException || thrObj instanceof PortUnreachableException) {
			retError = ERRORID.HTTP_CONNECT_FAILED;
		} else if (thrObj instanceof NoRouteToHostException) {
			retError = ERRORID.HTTPERROR;
		} else if (thrObj instanceof SSLHandshakeException) {
			retError = ERRORID.HTTP_CONNECT_FAILED;
		} else {
			retError = ERRORID.HTTPERROR;
		}
		return (retError);
	}

	public static ERRORID GetPlugInError( StorageErrorCode errorCode ) {
		if (errorCode == StorageErrorCode.None) {
			return ERRORID.NOERROR;
		} else if (errorCode == StorageErrorCode.ServiceInternalError || errorCode == StorageErrorCode.ServiceTimeout || errorCode == StorageErrorCode.ServiceIntegrityCheckFailed
			|| errorCode == StorageErrorCode.TransportError || errorCode == StorageErrorCode.ServiceBadResponse) {
			return ERRORID.HTTPERROR;
		} else if (errorCode == StorageErrorCode.BatchOperationError) {
			return ERRORID.SOAPERROR;
		} else if (errorCode == StorageErrorCode.ResourceNotFound) {
			return ERRORID.OBJECTNOTPRESENT;
		} else if (errorCode == StorageErrorCode.AccountNotFound) {
			return ERRORID.PROVIDER_ACCOUNTERROR;
		} else if (errorCode == StorageErrorCode.ContainerNotFound) {
			return ERRORID.BUCKET_NOT_EXISTED;
		} else if (errorCode == StorageErrorCode.BlobNotFound) {
			return ERRORID.OBJECTNOTPRESENT;
		} else if (errorCode == StorageErrorCode.AuthenticationFailure) {
			return ERRORID.PROVIDER_ACCOUNTERROR;
		} else if (errorCode == StorageErrorCode.AccessDenied) {
			return ERRORID.ACCESS_DENIED;
		} else if (errorCode == StorageErrorCode.ResourceAlreadyExists) {
			return ERRORID.BUCKET_EXISTED;
		} else if (errorCode == StorageErrorCode.ContainerAlreadyExists) {
			return ERRORID.BUCKET_EXISTED;
		} else if (errorCode == StorageErrorCode.BlobAlreadyExists) {
			return ERRORID.OBJECTPRESENT;
		} else if (errorCode == StorageErrorCode.BadRequest) {
			return ERRORID.HTTPERROR;
		} else if (errorCode == StorageErrorCode.ConditionFailed) {
			return ERRORID.UNKNOWN_ERROR;
		} else if (errorCode == StorageErrorCode.BadGateway) {
			return ERRORID.HTTPERROR;
		}
		return ERRORID.PROVIDERERROR;
	}

	/**
	 * Decode the url.
	 *
	 * @param url
	 *          The url needs to be decoded. UTF-8 is used.
	 * @return The decoded url.
	 */
	public static String decodeURL( String url ) {
		if(logger.isDebugEnabled()){
			logger.debug("The url for decode is:" + url);
		}

		String decodedURL = null;
		try {
			decodedURL = URLDecoder.decode(url, "UTF-8");
			return decodedURL;
		} catch (UnsupportedEncodingException e) {
			logger.error("Error on decode url:" + url, e);
			return url;
		}
	}

	/**
	 * Encode the url.
	 *
	 * @param url
	 *          The url needs to be encoded.
	 * @return The encoded url.
	 */
	public static String encodeURL( String url ) {
		if(logger.isDebugEnabled()){
			logger.debug("The url for encode is:" + url);
		}

		String encodeURL = null;
		try {
			encodeURL = URLEncoder.encode(url, "UTF-8");
			return encodeURL;
		} catch (UnsupportedEncodingException e) {
			logger.error("Error on decode url:" + url, e);
			return url;
		}
	}

	public static AzureSAS getAzureSAS( CAzurePlugInConfig config ) throws CCloudException {
		String serviceURL = config.getBaseUrl();
		String storageKey = config.getUserPassword();
		int region = config.getRegion();
		ClientConfiguration clientConfiguration = config.getProxyConfig();
		return getAzureSAS(clientConfiguration, serviceURL, storageKey, config.getMachineName(), region, config.getArchiveSet());
	}

	/**
	 * Get the AzureSAS object.
	 *
	 * @param clientConfiguration
	 *          The client information.
	 * @param serviceURL
	 *          The service URL.
	 * @param storageKey
	 *          The storage key.
	 * @param machineName
	 *          The machine name.
	 * @param region
	 *          The region ID.
	 * @param archiveSet
	 *          The archive set.
	 * @return The AzureSAS object, or null if there is no response.
	 * @throws CCloudException
	 */
	public static AzureSAS getAzureSAS( ClientConfiguration clientConfiguration, String serviceURL, String storageKey, String machineName, int region, String archiveSet ) throws CCloudException{
		SASResponse response = getSAS(clientConfiguration, serviceURL, storageKey, machineName, region, archiveSet);
		if(response!=null){
			AzureSAS azureSAS = new AzureSAS(response);
			if(logger.isDebugEnabled()){
				logger.debug("AzureSAS=" + azureSAS);
			}

			azureSAS.setClientConfiguration(clientConfiguration);
			azureSAS.setServiceURL(serviceURL);
			azureSAS.setStorageKey(storageKey);
			azureSAS.setMachineName(machineName);
			azureSAS.setRegion(region);
			azureSAS.setArchiveSet(archiveSet);
			return azureSAS;
		}

		return null;
	}

	/**
	 * Get the SAS response from the service.
	 *
	 * @param clientConfiguration
	 *          The client information.
	 * @param serviceURL
	 *          The service URL.
	 * @param storageKey
	 *          The storage key.
	 * @param machineName
	 *          The machine name.
	 * @param region
	 *          The region ID.
	 * @param archiveSet
	 *          The archive set.
	 * @return The SAS response.
	 * @throws CCloudException
	 */
	public static SASResponse getSAS( ClientConfiguration clientConfiguration, String serviceURL, String storageKey, String machineName, int region, String archiveSet )
		throws CCloudException{
		try {
			if (CAAzureUtils.isEmpty(serviceURL) || CAAzureUtils.isEmpty(storageKey) || CAAzureUtils.isEmpty(machineName)) {
				logger.error("The serviceURL or storageKey or machineName or region is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}

			if(logger.isDebugEnabled()){
				logger.debug(MessageFormat.format("Get AzureSAS, serviceURL:{0} machineName:{1} archiveSet:{2}", serviceURL, machineName, archiveSet));
			}
			ICAD2DService azureService = getCAAzureService(serviceURL);
			if(logger.isDebugEnabled()){
				logger.debug("getSAS started.");
			}
			SASResponse response = azureService.getSAS(storageKey, machineName, archiveSet);
			if(logger.isDebugEnabled()){
				logger.debug("Get the AzureSAS successfully!");
			}
			return response;
		} catch (SOAPFaultException e) {
			logger.error("Error on get AzureSAS!",e);
			throw processSOAPFaultException(e);
		}
	}

	/**
	 * Get the machine name list.
	 *
	 * @param config
	 *          The connection information.
	 * @return The machine name list.
	 * @throws CCloudException
	 */
	public static List<String> getMachineList( CAzurePlugInConfig config ) throws CCloudException{
		try {
			String storageKey = config.getUserPassword();
			if (CAAzureUtils.isEmpty(storageKey)) {
				logger.error("The storageKey is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}


			ICAD2DService azureService = getCAAzureService(config);
			if(logger.isDebugEnabled()){
				logger.debug("getMachineNameList started.");
			}
			ArrayOfstring machineList = azureService.getMachineNameList(storageKey);
			if(logger.isDebugEnabled()){
				logger.debug("getMachineNameList end.");
			}
			List<String> machineNameList = machineList.getString();
			return machineNameList;
		} catch (SOAPFaultException e) {
			logger.error("Error on get MachineList!",e);
			throw processSOAPFaultException(e);
		}


	}


	/**
	 * Get the CAAzureService object.
	 *
	 * @param config
	 *          The connection information.
	 * @return The CAAzureService object.
	 * @throws CCloudException
	 */
	private static ICAD2DService getCAAzureService( CAzurePlugInConfig config ) throws CCloudException {
		if (config == null) {
			logger.error("The configuration object is empty!");
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		}

		return getCAAzureService(config.getBaseUrl());
	}


	/**
	 * Get the CAAzureService object.
	 *
	 * @param serviceURL
	 *          The URL of the service.
	 * @return The CAAzureService object.
	 * @throws CCloudException
	 */
	private static ICAD2DService getCAAzureService( String serviceURL ) throws CCloudException {
		try {
			if (CAAzureUtils.isEmpty(serviceURL)) {
				logger.error("The serviceURL is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}
			if(logger.isDebugEnabled()){
				logger.debug(MessageFormat.format("Create CAAzureService with URL:{0}", serviceURL));
			}

			CAD2DService service = new CAD2DService(serviceURL);
			// Plain http service URLs are rejected after the service object is built, so a bad URL
			// can still fail here as malformed or unreachable before the scheme is checked.
			if(!serviceURL.startsWith("https")){
				logger.error("The web service protocal http is not supported.");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}

			ICAD2DService caAzureService = service.getD2DServiceEndPoint();
			if(logger.isDebugEnabled()){
				logger.debug("Create CAAzureService successfully!");
			}

			return caAzureService;
		} catch (MalformedURLException e) {
			CCloudException ce1 = new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			ce1.ErrorValue.ErrorMsg = e.getMessage();
			logger.error(PrintStackTrace(e));
			throw ce1;

		} catch (WebServiceException e) {
			ERRORID errorId = ERRORID.HTTPERROR;
			String errorMessage = e.getMessage();
			// Both the message and toString are searched, because the message can be null or miss
			// the text that the connection failure shows.
			errorMessage = errorMessage==null?e.toString():errorMessage+e.toString();
			if (errorMessage != null && errorMessage.indexOf("Connection refused") != -1) {
				errorId = ERRORID.HTTP_CONNECT_FAILED;
			} else if (errorMessage != null && errorMessage.indexOf("Proxy Authentication Required") != -1) {
				errorId = ERRORID.PROXYAUTHENTICATIONERROR;
			}
			
			CCloudException ce1 = new CCloudException(errorId);
			ce1.ErrorValue.ErrorMsg = e.getMessage();
			logger.error(PrintStackTrace(e));
			throw ce1;

		}
	}


	/**
	 * Get the account name.
	 *
	 * @param config
	 *          The configuration information.
	 * @return The account name.
	 */
	public static String getAccountName( CAzurePlugInConfig config )
		throws CCloudException{
		return config.getUserName();
	}

	/**
	 * Replace a range of character between the position of startPattern and the position of endPattern with the replaceTo.
	 *
	 * @param originalString
	 *          The original string.
	 * @param startPattern
	 *          The string pattern.
	 * @param endPattern
	 *          The end pattern.
	 * @param replaceTo
	 *          The replace character.
	 * @return The new string.
	 */
	private static String replaceRange( String originalString, String startPattern, String endPattern, char replaceTo ) {
		if (CAAzureUtils.isEmpty(originalString) || CAAzureUtils.isEmpty(startPattern) || CAAzureUtils.isEmpty(endPattern)) {
			return originalString;
		}


		StringBuffer strBuf = new StringBuffer();
		// Matching is done on lower-cased copies so tag case does not matter, while the output is
		// cut from the original string so the other text keeps its case.
		String lowerCaseString = originalString.toLowerCase();
		String lowerCaseStartPattern = startPattern.toLowerCase();
		String lowerCaseEndPattern = endPattern.toLowerCase();

		boolean replaced = false;
		int startIndex = lowerCaseString.indexOf(lowerCaseStartPattern);
		// The match must start after index 0; a pattern found at the very start of the string is
		// left as it is, which suits XML where a root element always comes first.
		if (startIndex > 0) {
			startIndex = startIndex + lowerCaseStartPattern.length();
			// Only the first start and end tags are used, so a second password element in the same
			// XML is logged unmasked.
			int endIndex = lowerCaseString.indexOf(lowerCaseEndPattern);
			// The masked text keeps its original length, e.g. "<UserPassword>abc</UserPassword>"
			// becomes "<UserPassword>***</UserPassword>".
			if (endIndex > startIndex) {
				strBuf.append(originalString.substring(0, startIndex));
				for (int pwdIndex = startIndex; pwdIndex < endIndex; pwdIndex++) {
					strBuf.append(replaceTo);
				}
				strBuf.append(originalString.substring(endIndex));
				replaced = true;
			}
		}

		return replaced ? strBuf.toString() : originalString;
	}



	/**
	 * Process the Exception thrown by the plugin library. This function will convert the exception into the CCloudException and throw out.
	 *
	 * @param e
	 *          The exception threw out by plugin library.
	 * @throws CCloudException
	 *           The converted Cloud exception.
	 */
	public static void processStorageException( StorageException e ) throws CCloudException {
		ERRORID errorId;
		String errorMessage = e.getMessage();
		
		//Check if the error message is the timeout message.
		if(errorMessage != null && errorMessage.indexOf("Request date header too old") != -1){
			errorId = ERRORID.REQ_TIME_TOOSKEWED;
		}
		else if (errorMessage != null && errorMessage.indexOf("Proxy Authentication Required") != -1) {
			errorId = ERRORID.PROXYAUTHENTICATIONERROR;
		} else if(404==e.getStatusCode()){
			errorId = ERRORID.OBJECTNOTPRESENT;
		} else {

			//Check the type of the cause.
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof HttpHostConnectException){
				errorId = ERRORID.HTTPERROR;
			} else if(cause != null && (cause instanceof UnknownHostException)){

				errorId = ERRORID.HTTPERROR;
			} else if(cause != null && cause instanceof IllegalArgumentException){

				errorId = ERRORID.INVLAID_ARGUMENTS;
			} else {

				// When no message or cause matches, the storage error code decides the mapping,
				// with PROVIDERERROR as the fallback.
				errorId = GetPlugInError(e.getErrorCode());
			}
		}

		CCloudException ce = new CCloudException(e, errorId);
		ce.ErrorValue.ErrorMsg = e.getMessage();

		logger.error("StatusCode:" + e.getStatusCode() + " Error Code:" + e.getErrorCode() + " Error Message:" + e.getMessage());
		logger.error(CAAzureUtils.PrintStackTrace(e));
		throw ce;
	}

	/**
	 * Process the Exception thrown by the jdk library, such as "IOException". This function will convert the exception into the CCloudException and throw out.
	 *
	 * @param e
	 *          The exception threw out by the jdk library.
	 * @throws CCloudException
	 *           The converted Cloud exception.
	 */
	public static void processException( Exception e ) 
			throws CCloudException {

		// A CCloudException passes through unchanged so its error id is kept.
		if(e instanceof CCloudException){
			throw (CCloudException)e;
		}
		CCloudException oException = new CCloudException(ERRORID.UNKNOWN_ERROR);
		oException.ErrorValue.ErrorMsg = e.getMessage();

		logger.error(oException.ErrorValue.ErrorMsg);
		logger.error(CAAzureUtils.PrintStackTrace(e));
		throw oException;

	}

	/**
	 * Process the RuntimeException. This function will convert the RuntimeException into the CCloudException and throw out.
	 *
	 * @param re
	 *          The exception threw out by the jdk library.
	 * @throws CCloudException
	 *           The converted Cloud exception.
	 */
	public static void processRuntimeException( RuntimeException re ) 
			throws CCloudException {

		ERRORID errorID = ERRORID.UNKNOWN_ERROR;
		if (re instanceof IllegalArgumentException) {
			errorID = ERRORID.INVLAID_ARGUMENTS;
		}

		CCloudException ce = new CCloudException(errorID);
		ce.ErrorValue.ErrorMsg = re.getMessage();

		logger.error(ce.ErrorValue.ErrorMsg);
		logger.error(CAAzureUtils.PrintStackTrace(re));
		throw ce;

	}

	public static long getObjectActualSize(long flag, long size) {

		logger.debug("getObjectActualSize, flag=" + flag + " size=" + size);

		// A negative size is treated as zero, so the result is never negative.
		if (size < 0)
			size = 0;
		long actualSize = size;
		// Unless flag bit 0x01 or 0x02 is set, round the size up to a multiple of 512.
		if ((flag & 0x01) == 0 && (flag & 0x02) == 0) {
			long mod = actualSize % 512;
			if (mod != 0) {
				actualSize = actualSize + (512 - mod);
			}
		}

		return actualSize;
	}

	public static void prepareTrustAllSSLEnv(String installPath) throws NoSuchAlgorithmException, KeyManagementException,
		KeyStoreException {
		SSLContext sc = SSLContext.getInstance("SSL");

		String clientCertPath = installPath + keyStoreFolder
			+ keyStoreName;
		KeyManager[] keyManagers = getKeyManagers(clientCertPath,
			keyStorePassword);
		// A null trust manager array leaves trust checking to the default trust managers.
		sc.init(keyManagers, null, new SecureRandom());
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}

	public static KeyManager[] getKeyManagers(String path, String keystorePassword) {
		// On any failure an empty array is returned, and the SSL context is then set up with no
		// client key.
		KeyManager[] keymanagers = new X509KeyManager[0];
		try {
			FileInputStream in = new FileInputStream(new File(path));

			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			try {
				keyStore.load(in, keystorePassword.toCharArray());
			} finally {
				try {
					in.close();
				} catch (Exception ex) {
				}
			}

			KeyManagerFactory kmfactory = KeyManagerFactory
				.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmfactory
					.init(keyStore,
						keystorePassword != null ? keystorePassword
								.toCharArray() : null);
			keymanagers = kmfactory.getKeyManagers();
			logger.debug("initialize Key Manager successfully!");
		} catch (Exception e) {
			logger.error("fail to initialize Key Manager: " + e);
		}

		return keymanagers;
	}

	public static CCloudException processSOAPFaultException(SOAPFaultException e) {

		SOAPFault fault = e.getFault();
		String faultCode = fault.getFaultCodeAsName().getLocalName();

		String faultString = fault.getFaultString();
		logger.error("The faultCode is:" +faultCode + " faultString:" + faultString);
		CCloudException ce = new CCloudException();

		ce.ErrorValue.ErrorMsg = faultString;
		// Only InvalidStorageKey gets its own error id; every other fault code becomes
		// UNKNOWN_ERROR, with the fault string kept as the message.
		if("InvalidStorageKey".equals(faultCode)){
			ce.ErrorValue.ErrorId = ERRORID.INVALID_STORAGE_KEY;
		} else {
			ce.ErrorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		return ce;

	}

	public static IPageRange[] splitPageRanges( int totalSize ) throws CCloudException {
		if (totalSize <= 0) {
			logger.error(MessageFormat.format("The totalSize {0} is not legal!", totalSize));
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		}

		// Split into 4 MB ranges; the last range is padded to a 512-byte boundary.
		int pageCount = totalSize / 4194304;
		if (totalSize % 4194304 != 0) {
			pageCount++;
		}

		IPageRange[] pageRanges = new IPageRange[pageCount];
		int startOffset = 0;
		int endOffset = 0;
		
		for (int i = 0; i < pageCount; i++) {
			// The last range ends on a 512-byte boundary past totalSize: with totalSize 4194404,
			// mod is 100, so the range is 4194304 to 4194815 and the padding is 412 bytes.
			if (i == pageCount - 1) {
				int mod = totalSize % 512;
				if (mod == 0) {
					endOffset = totalSize - 1;
				} else {
					endOffset = totalSize + (512 - mod) - 1;
				}

			} else {
				endOffset = startOffset + 4194304 - 1;
			}
			pageRanges[i] = new PageRange(startOffset, endOffset);
			// Each range starts right after the previous one ends, so the ranges are contiguous
			// and never overlap.
			startOffset = endOffset + 1;
		}

		return pageRanges;
	}

	/**
	 * Set the proxy information.
	 *
	 * @param config
	 *          The client configuration information.
	 */
	public static void setProxy(ClientConfiguration config) {
		// The system proxy settings are saved only on the first call, so resetProxy restores the
		// state from before any call, not from the previous call.
		if (originalProxySetting == null) {
			originalProxySetting = new SystemProxySetting();
		}

		Properties prop = System.getProperties();
		String proxyHost = config.getProxyHost();
		int proxyPort = config.getProxyPort();
		// A proxy is set only when both the host and a positive port are present; otherwise every
		// proxy property is removed.
		if (proxyHost != null && proxyPort > 0) {
			if(logger.isDebugEnabled()){
				logger.debug(MessageFormat.format("set the proxy information, proxyHost:{0}, proxyPort:{1}.", proxyHost, proxyPort));
			}
			
			System.setProperty("java.net.useSystemProxies", "false");
			System.setProperty("proxySet", "true");
			System.setProperty("http.proxyHost", proxyHost);
			System.setProperty("http.proxyPort", String.valueOf(proxyPort));
			System.setProperty("https.proxyHost", proxyHost);
			System.setProperty("https.proxyPort", String.valueOf(proxyPort));

			System.setProperty("http.auth.preference", "BASIC");
		} else {
			if(logger.isDebugEnabled()){
				logger.debug("Clear the System's proxy setting.");
			}
			/* No proxy is configured, clear the system's proxy setting. */
			setProperty(prop, "proxySet", null);
			setProperty(prop, "http.proxyHost", null);
			setProperty(prop, "http.proxyPort", null);
			setProperty(prop, "https.proxyHost", null);
			setProperty(prop, "https.proxyPort", null);
			setProperty(prop, "http.auth.preference", null);
		}
		
		
		String proxyUsername = config.getProxyUsername();
		String proxyPassword = config.getProxyPassword();
		String proxyDomain = config.getProxyDomainname();
		// The default Authenticator is replaced only when both the user name and password are
		// given; otherwise the earlier one stays in place.
		if(!CAAzureUtils.isEmpty(proxyUsername) && !CAAzureUtils.isEmpty(proxyPassword)){
			Authenticator.setDefault(new CACloudProxyAuthenticator(proxyDomain, proxyUsername, proxyPassword));
		}
	}
	
	/**
	 * Add the key value pair into the properties object.
	 * @param prop	The properties object need to be add the key value pair.
	 * @param key	The key.
	 * @param value The value.
	 */
	private static void setProperty(Properties prop, String key, String value){
		if(CAAzureUtils.isEmpty(key)){
			if(logger.isDebugEnabled()){
				logger.debug("The key is empty!");
			}
			return;
		}
		
		if(logger.isDebugEnabled()){ 
			logger.debug(MessageFormat.format("Add properties-Key:{0} value:{1}", key, value));
		}
		
		// An empty value removes the key instead of storing an empty string.
		if(CAAzureUtils.isEmpty(value)) { //The value is empty, remove the key.
			if(prop.containsKey(key)){
				prop.remove(key);
			}
		} else {
			prop.put(key, value);
		}
	}
	

	/** Reset the proxy setting. */
	public static void resetProxy(){
		if(originalProxySetting != null){
			originalProxySetting.resetProxySetting();
		}
	}

	public static String[] getRegions(CAzurePlugInConfig config) throws CCloudException {
		try {
			
			
			if (config == null) {
				logger.error("The configuration object is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}
			
			ICAD2DService azureService = getCAAzureService(config);
				if(logger.isDebugEnabled()){
					logger.debug("getRegions started.");
				}
				
				if(logger.isDebugEnabled()){
					logger.debug("GetUsedDataCenters");
				}
				
				ArrayOfint arrRegion = azureService.getGeminareRegionList(config.getUserName());
				
				List<Integer> regionList = arrRegion.getInt();
				int dataCenterSize = regionList.size();
				if(dataCenterSize > 0){
					String[] dataCenters = new String[dataCenterSize];
					for(int i = 0; i < dataCenterSize; i++){
						dataCenters[i] =  regionList.get(i).toString();
					}
					
					return dataCenters;
				}

			return new String[0];
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when getRegions.", e);
			throw processSOAPFaultException(e);
		}
	}

	/**
	 * Configure the storage key.
	 * @param config		The Azure configuration.
	 * @param userName		The CA user name.
	 * @param password		The CA password.
	 * @throws CCloudException
	 */
	public static String getStorageKey(CAzurePlugInConfig config, String userName, String password) throws CCloudException {
		String storageKey = null;
		try {
			if (config == null) {
				logger.error("The configuration object is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}
			ICAD2DService azureService = getCAAzureService(config);
			logger.debug("GetStorageKey started.");
			storageKey = azureService.configureStorageKey(userName, password, config.getRegion());
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when get storageKey.", e);
			String faultCode = e.getFault().getFaultCodeAsName().getLocalName();

			if("UserNameInvalid".equals(faultCode)){
				// An invalid user name is returned as "Error_UserNameInvalid" instead of being
				// thrown, so callers must check for this prefix.
				storageKey = "Error_" + faultCode;
			} else {
				throw CAAzureUtils.processSOAPFaultException(e);
			}
		} 
		return storageKey;
	}

	/**
	 * Consume the license on the CA Cloud site.
	 * @param config	The connection information.
	 * @param serverName The server name.
	 * @param deviceIP	The device IP address.
	 * @param deviceTypeID	The device type.
	 * @return The number of the consumed licenses.
	 * @throws CCloudException
	 */
	public static int consumeLicense(
			CAzurePlugInConfig config,
			String serverName,
			String deviceIP,
			int deviceTypeID) throws CCloudException {
		try {
			if (config == null) {
				logger.error("The configuration object is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}
			
			ICAD2DService azureService = getCAAzureService(config);
			logger.debug("consumeLicense started.");
			int result = azureService.consumeLicense(config.getUserPassword(),
					serverName,
					deviceIP,
					deviceTypeID);
			return result;
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when consume license.", e);
			throw CAAzureUtils.processSOAPFaultException(e);
		}
	}
	
	/**
	 * Convert the long time into the XMLGregorianCalendar which will used by the webservice parameters.
	 * @param time	The time.
	 * @return	The XMLGregorianCalendar object.
	 */
	private static XMLGregorianCalendar newXMLGregorianCalendar(long time) {
		XMLGregorianCalendar xmlGregorianCalendar = null;
		try {
			Date dateTime = new Date(time);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(dateTime);
			xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(
					gcal);

		} catch (DatatypeConfigurationException e) {
			logger.error("Error on create XMLGregorianCalendar!", e);
		}
		
		return xmlGregorianCalendar;
	}

	/**
	 * Clear the old log files.
	 * @param installationPath	The installation path of plugin.
	 */
	public static void clearOldLogFiles(String installationPath) {
		String logPath = installationPath + CAAzureUtils.logFilePath;
		File file = new File(logPath);
		if(!file.exists()){
			return;
		}

		File[] logFiles = file.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				if (name.startsWith("Azure")) {
					// A name counts as a log file when it starts with "Azure" and has ".log" after
					// its first character, so rotated files such as "x.log.1" are included.
					if (name.indexOf(".log") > 0) {
						return true;
					}
					
					return false;
				}
				
				return false;
			}
		});

		// Newest files first.
		Arrays.sort(logFiles, new Comparator<File>() {
			@Override
			public int compare(File f1, File f2) {
				// Sorts newest first, so everything after the first AZURE_LOG_MAX_BACKUP_NUMBER
				// files is deleted.
				return Long.compare(f2.lastModified(), f1.lastModified());
			}
		});

		int logFileNumber = logFiles.length;
		if(logFileNumber > CAAzureConstants.AZURE_LOG_MAX_BACKUP_NUMBER){
			for(int i = CAAzureConstants.AZURE_LOG_MAX_BACKUP_NUMBER; i < logFileNumber; i++){
				if( logFiles[i].delete() ){
				    if (logger.isInfoEnabled()) {
				    	logger.info(MessageFormat.format("The file:{0} has been deleted successfully.", logFiles[i].getName()));
				    }
				} else {
				    logger.error(MessageFormat.format("The file:{0} deleted failed.", logFiles[i].getName()));
				}
			}
		}
	}
	
	/**
	 * Create the key according to the scheme, host and port
	 * @param scheme	The scheam
	 * @param host		The host
	 * @param port		The port
	 * @return	The key
	 */
	public static String getKey(String scheme, String host, int port){
		// The "#" pattern keeps the port free of grouping separators, e.g. ("https", "h", 8443)
		// gives "https-h-8443"; a URI with no port gives -1.
		return MessageFormat.format("{0}-{1}-{2, number, #}", scheme, host, port);
	}

	public static String getKey(URI uri){
		if(uri == null){
			return null;
		}
		
		String scheme = uri.getScheme();
		String host = uri.getHost();
		int port = uri.getPort();
		return getKey(scheme, host, port);
	}
	
	/**
	 * Register the proxy information into the CAProxySelector.
	 * @param config The configuration information.
	 */
	public static void registerProxy(CAzurePlugInConfig config) {
		if (logger.isInfoEnabled()) {
			logger.info("Register the proxy information.");
		}
		
		String url = config.getBaseUrl();
		String proxyHost = config.getProxyHost();
		int proxyPort = config.getProxyPort();
		// When no proxy is complete, the URL is registered for a direct connection; a null URL
		// registers nothing.
		if (url != null && proxyHost != null && proxyPort > 0) {
			String proxyDomain = config.getProxyDomain();
			String proxyUserName = config.getProxyUsername();
			String proxyPassword = config.getProxyPassword();

			Utilities.registerProxy(url, proxyHost, proxyPort, proxyDomain, proxyUserName, proxyPassword);
		} else if (url != null) {
			CAProxySelector.registerNoProxy(url);
		}
	}

	private static String VERSION = "2";
	private static volatile boolean VERSION_CHECKED = false;
	
	/**
	 * Get the container or backupset version.
	 * If the blob's version is 2,  it means this is under new data structure.
	 * @param config	The Cloud plugin configuration object.
	 * @return The version.
	 *  @throws CCloudException 
	 */
	public static String getVersion(CAzurePlugInConfig config) throws CCloudException {
		// The flag is volatile and set after VERSION, so a caller that sees it set sees the checked
		// version; checkVersion is synchronized and checks it again, so the work runs once.
		if(!VERSION_CHECKED){
			checkVersion(config);
		}

		return VERSION;
	}
	
	/**
	 * Check the version of the container or backupset version. 
	 * If the blob's version is 2,  it means this is under new data structure.
	 * 
	 * @param config	The Cloud plugin configuration object.
	 * @throws CCloudException 
	 */
	private synchronized static void checkVersion(CAzurePlugInConfig config) throws CCloudException{
		try {
			if(VERSION_CHECKED){
				return;
			}
			
			logger.info("start to check the container version.");
			//If the version blob is exists in container, get the version directly.
			IBlobContainer container = config.getBlobContainer();
			// For CACloud the version is kept in a marker blob, while for Azure it is kept in the
			// container metadata.
			if(config.getVendorType() == VendorType.CACLOUD){
				if(container.isBlobExist("azureplugin.version")){
					if(logger.isInfoEnabled()){
						logger.info("The version blob is exists in container, try to get the version from the version blob.");
					}
					//get the version from the blob.
					IBlob blob = container.getBlockBlobReference("azureplugin.version");
					IBlobProperties properties = blob.getProperties();
					NameValueCollection metadata = properties.getMetadata();
					if(metadata == null || !metadata.containsKey("pluginversion")){
						logger.error("The version blob is not valid, it has no version metadata.");
						throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
					}
					
					setVersion(metadata);
				} else {
					if(logger.isInfoEnabled()){
						logger.info("The version blob is not exists, check the version with ca_root_<machinename>.dir");
					}
					
					//The version blob is not exits, so version is 1 or 2, which could be figured out by the blob named ca_root_<machine>.dir,
					//If it is BlockBlob, then the version is 2, otherwise the version is 1.
					String machineName = config.getMachineName();
					if(CAAzureUtils.isEmpty(machineName)){
						logger.error("The machineName is empty!");
						throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
					}

					String rootDirName = getRootDirBlobName(machineName);
					if(container.isBlobExist(rootDirName)){
						IBlob blob = container.getBlockBlobReference(rootDirName);
						IBlobProperties properties = blob.getProperties();
						// A block blob root directory means layout 2, any other type means 1, and
						// a missing root blob means a fresh backup, which gets 2.
						if(BlobType.BlockBlob == properties.getBlobType()){
							if(logger.isDebugEnabled()){
								logger.debug(MessageFormat.format("The {0}'s blob type is BlockBlob", rootDirName));
							}
							VERSION = "2";
						} else {
							if(logger.isDebugEnabled()){
								logger.debug(MessageFormat.format("The {0}'s blob type is not BlockBlob", rootDirName));
							}
							VERSION = "1";
						}
					} else { //there is no blob for the machine, it means fresh backup.
						if(logger.isDebugEnabled()){
							logger.debug(MessageFormat.format("The blob named with:{0} does not exists.", rootDirName));
						}
						VERSION = "2";
					}

					//create the meta data blob
					IBlobProperties objBlobProperties = new BlobProperties("azureplugin.version");
					objBlobProperties.setContentType("Binary");

					NameValueCollection objMetaData = new NameValueCollection();
					objMetaData.put("pluginversion", VERSION);
					objBlobProperties.setMetadata(objMetaData);
					BlobContents objBlobContents = new BlobContents(VERSION.getBytes());
					container.createBlockBlob(objBlobProperties, objBlobContents);
				}
		
			} else { //The vendor is azure.
				IContainerProperties containerProperties = container.getProperties(); 
				NameValueCollection metadata = containerProperties.getMetadata();
				if(metadata != null && metadata.containsKey("pluginversion")){
					setVersion(metadata);
				} else {//There is no metadata, the version is 1;
					if(logger.isInfoEnabled()){
						logger.info("The version metadata doesn't exists in the contaienr.");
					}
					VERSION = "1";
				}
			}
			
			if(logger.isDebugEnabled()){
				logger.debug(MessageFormat.format("The container version is:{0}", VERSION));
			}
			// The version counts as checked only when no exception occurred; a failed check runs
			// again on the next call.
			VERSION_CHECKED = true;
		} catch (StorageException e) {
			processStorageException(e);
		} catch (RuntimeException ex) {
			processRuntimeException(ex);
		} 
	}

	/**
	 * Get the name of the blob which named with root directory of the machine name.
	 * @param machineName The machine name.
	 * @return	The name of the root blob directory.
	 */
	private static String getRootDirBlobName(String machineName) {
		String blobName = "ca_root_" + machineName + ".dir";
		// The blob name follows Azure path conversion, with backslashes turned into '/' and
		// letters lower-cased.
		return StringConversionforAzure(blobName);
	}

	/**
	 * Set the version to global version.
	 * @param metadata	The container or blob's metadata.
	 * @throws CCloudException	The exception will be thrown if any error occurred.
	 */
	private static void setVersion(NameValueCollection metadata) throws CCloudException {
		if (metadata != null
				&& metadata.containsKey("pluginversion")) {
			String version = metadata.getSingleValue("pluginversion");
			if (CAAzureUtils.isEmpty(version)) {
				logger.error("The version got from the container is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}

			// Only "1" and "2" are accepted; any other stored value fails with INVLAID_ARGUMENTS.
			if ("1".equals(version)) {
				VERSION = "1";
			} else if ("2".equals(version)) {
				VERSION = "2";
			} else {
				logger.error(MessageFormat.format("Invalid version number:{0}", version));
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}
		}
	}

	/**
	 * Reset the static version state.
	 */
	public static void init(){
		// Resets the cached version so the next getVersion checks the store again.
		VERSION_CHECKED = false;
		VERSION = "2";
	}
	
	/**
	 * Get the archiveSet name list.
	 * @param config The configuration object.
	 * @return The archiveSe name list.
	 * @throws CCloudException Exception thrown if any error occurred.
	 */
	public static List<String> getArchiveSet(CAzurePlugInConfig config) throws CCloudException{
		try {
			ICAD2DService azureService = getCAAzureService(config);
			if(logger.isDebugEnabled()){
				logger.debug("getArchiveSet started.");
			}
			
			String storageKey = config.getUserPassword();
			String machineName = config.getMachineName();
			// The service object is created before this check, so an empty key or machine name is
			// still reported only after the URL has been checked.
			if(isEmpty(storageKey) || isEmpty(machineName)){
				logger.error("The storageKey or machineName is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}

			ArrayOfstring arrString = azureService.getArchiveSetList(storageKey, machineName);
			return arrString.getString();
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when getArchiveSet.", e);
			throw processSOAPFaultException(e);
		}
	}	
	
	/**
	 * Update the storage key for gemInare.
	 * @param config The configuration object.
	 * @return The new storage key.
	 * @throws CCloudException Exception thrown if any error occurred.
	 */
	public static String updateStorageKey(CAzurePlugInConfig config) throws CCloudException {
		try {
			ICAD2DService azureService = getCAAzureService(config);
			if(logger.isDebugEnabled()){
				logger.debug("updateStorageKey started.");
			}
			String storageKey = config.getUserPassword();
			int portalRegionId = config.getRegion();

			String result = azureService.updateGeminareStorageKey(portalRegionId, storageKey);
			// The new key replaces the old one in the config, so later calls use it.
			config.setUserPassword(result);
			return result;
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when updateStorageKey.", e);
			throw processSOAPFaultException(e);
		}
	}

	/**
	 * Get the server name list.
	 * @param config The configuration object.
	 * @return The server name list.
	 * @throws CCloudException Exception thrown if any error occurred.
	 */
	public static String[] getServerNameList(CAzurePlugInConfig config) throws CCloudException {
		try {
			ICAD2DService azureService = getCAAzureService(config);
			if(logger.isDebugEnabled()){
				logger.debug("getServerNameList started.");
			}
			String storageKey = config.getUserPassword();

			ArrayOfstring arrString = azureService.getMachineNameList(storageKey);
			return arrString.getString().toArray(new String[0]);
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when getServerNameList.", e);
			throw processSOAPFaultException(e);
		}
	}

	/**
	 * Check whether the server can do backup on the geminare server.
	 * @param config The configuration object.
	 * @return The error code.
	 * @throws CCloudException Exception thrown if any error occurred.
	 */
	public static Integer canBackup(CAzurePlugInConfig config) throws CCloudException {
		try {
			ICAD2DService azureService = getCAAzureService(config);
			if(logger.isDebugEnabled()){
				logger.debug("canBackup started.");
			}
			String deviceName = config.getMachineName();
			String storageKey = config.getUserPassword();
			Integer result = azureService.canBackup(storageKey, deviceName);
			return result;
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when canBackup.", e);
			throw processSOAPFaultException(e);
		}
	}
	
	/**
	 * Get the gemInare portal URL.
	 * @param config The configuration object.
	 * @return The gemInare portal URL.
	 * @throws CCloudException Exception thrown if any error occurred.
	 */
	public static String getGeminarePortalURL(CAzurePlugInConfig config) throws CCloudException{
		try {
			ICAD2DService azureService = getCAAzureService(config);
			if(logger.isDebugEnabled()){
				logger.debug("getGeminarePortalURL started.");
			}
			String storageKey = config.getUserPassword();
			String result = azureService.getGeminarePortalURL(storageKey);
			return result;
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when getGeminarePortalURL.", e);
			throw processSOAPFaultException(e);
		}
	}

	/**
	 * Report the job information to the service.
	 * @param config The configuration object.
	 * @param startTime The job start time.
	 * @param endTime The job end time.
	 * @param jobNumber The job number.
	 * @param jobType The job type.
	 * @param status The job status.
	 * @param sizeUploadInByte The uploaded size in bytes.
	 * @throws CCloudException Exception thrown if any error occurred.
	 */
	public static void addJobInfo(CAzurePlugInConfig config, long startTime, long endTime, int jobNumber, long jobType, long status, long sizeUploadInByte) throws CCloudException {
		try {
			String containerName = config.getContainerName();
			String storageKey = config.getUserPassword();

			// Only the container name and storage key are checked here, while the service call
			// sends the machine name and archive set.
			if(isEmpty(containerName) || isEmpty(storageKey)) {
				logger.error("The machineName or storageKey or region or archiveSet is empty!");
				throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			}
			
			JobInfo jobInfo = new JobInfo();
			jobInfo.setStartTime(newXMLGregorianCalendar(startTime));
			// If a calendar cannot be created, the time is sent as null.
			jobInfo.setEndTime(newXMLGregorianCalendar(endTime));
			jobInfo.setJobNumber(jobNumber);
			jobInfo.setJobType(getCloudJobType(jobType));
			jobInfo.setStatus(getJobStatus(status));
			jobInfo.setSizeUploadInByte(sizeUploadInByte);
			
			ICAD2DService azureService = getCAAzureService(config);
			logger.debug("addJobInfo started.");

			azureService.addJobInfo(config.getUserPassword(),
					config.getMachineName(),
					config.getArchiveSet(),
					jobInfo);
			logger.debug("addJobInfo end.");
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when addJobInfo.", e);
			throw CAAzureUtils.processSOAPFaultException(e);
		}
		
	}

	/**
	 * Get the JobStatus value from the input parameter.
	 * @param status The status
	 * @return The JobStatus
	 * @throws CCloudException - Exception thrown if any error occurred.
	 */
	private static JobStatus getJobStatus(long status) throws CCloudException {
		JobStatus jobStatus = null;
		// Only 0 (succeed) and 1 (fail) are accepted.
		if(status == 0){
			jobStatus = JobStatus.SUCCEED;
		} else if(status ==1){
			jobStatus = JobStatus.FAIL;
		} else {
			logger.error("Unknown job status: " + status); 
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		}
		
		return jobStatus;
	}

	/**
	 * Get the CloudJobType value from the input parameter.
	 * @param jobType The job types.
	 * @return CloudJobType
	 * @throws CCloudException - Exception thrown if any error occurred.
	 */
	private static CloudJobType getCloudJobType(long jobType) throws CCloudException {
		CloudJobType cloudJobType = null;
		// Only 0, 1 and 2 are accepted, as backup, restore and purge.
		if(jobType == 0){
			cloudJobType = CloudJobType.BACKUP;
		} else if(jobType == 1){
			cloudJobType = CloudJobType.RESTORE;
		} else if(jobType == 2){
			cloudJobType = CloudJobType.PURGE;
		} else {
			logger.error("Unknown job type: " + jobType); 
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		}
		
		return cloudJobType;
	}
	
	/**
	 * Check the license and quota.
	 * 
	 * @param config			The configuration object.	
	 * @param version			The version of the plugin.
	 * @param serverIP			The IP address of the server.
	 * @param licenseInfo		The license information.
	 * @param isSQLInstalled	If the SQL is installed.
	 * @param isExchInstalled	If the Exchange is installed.
	 * @param result			The return result.
	 * @throws CCloudException	The exception thrown if any error occurred.
	 */
	public static void checkLicenseAndQuota(CAzurePlugInConfig config,
			String version,
			String serverIP,
			String licenseInfo,
			boolean isSQLInstalled,
			boolean isExchInstalled,
			CCheckLicenseResult result) throws CCloudException{

		try {
			ICAD2DService azureService = getCAAzureService(config);
			String storageKey = config.getUserPassword();
			String servername = config.getMachineName();
			ARCFLASHLICINFO pLicInfo = convertToARCFLASHLICINFO(licenseInfo);
			Holder<Integer> checkLicenseAndQuotaResult = new Holder<Integer>();
			Holder<ARCFLASHLICINFO>  pOutLic = new Holder<ARCFLASHLICINFO>();
			
			if(logger.isDebugEnabled()){
				logger.debug("checkLicenseAndQuota started.");
			}

			logger.debug("checkLicenseAndQuotaUtils():version:" + version);
			logger.debug("checkLicenseAndQuotaUtils():servername:" + servername);
			logger.debug("checkLicenseAndQuotaUtils():serverIP:" + serverIP);
			
			azureService.checkLicenseAndQuota(storageKey,
					version, 
					servername, 
					serverIP, 
					pLicInfo, 
					isSQLInstalled, 
					isExchInstalled, 
					checkLicenseAndQuotaResult, 
					pOutLic);

			// result.value keeps its prior value when the service returns no result code.
			if(checkLicenseAndQuotaResult.value!=null){
				result.value = checkLicenseAndQuotaResult.value;
			}

			result.licenseInfo = convertToString(pOutLic.value);
			logger.debug("checkLicenseAndQuotaUtils():return:" + result.licenseInfo);
		} catch (SOAPFaultException e) {
			logger.error("Error occurred when checkLicenseAndQuota.", e);
			throw processSOAPFaultException(e);
		}
	}

	/**
	 * Convert the ARCFLASHLICINFO object into the string.
	 * @param info	The ARCFLASHLICINFO object.
	 * @return	The converted string.
	 */
	public static String convertToString(ARCFLASHLICINFO info) {
		// Writes 22 '#'-separated fields in the order that convertToARCFLASHLICINFO reads them
		// back; both methods must change together.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(info.getOSVersionAndSystemInfo().getValue() + "#");
		strBuf.append(info.isBAFSupportOS()+"#");
		strBuf.append(info.isBAllowBMR()+"#");
		strBuf.append(info.isBAllowBMRAlt()+"#");
		strBuf.append(info.isBD2D2D()+"#");
		strBuf.append(info.isBEncryption()+"#");
		strBuf.append(info.isBExchDBRecovery()+"#");
		strBuf.append(info.isBExchGRTRecovery()+"#");
		strBuf.append(info.isBFoundationServer()+"#");
		strBuf.append(info.isBManualExport()+"#");
		strBuf.append(info.isBProtectEXCH()+"#");
		strBuf.append(info.isBProtectHyperVM()+"#");
		strBuf.append(info.isBProtectSQL()+"#");
		strBuf.append(info.isBSBS()+"#");
		strBuf.append(info.isBScheduleExport()+"#");
		strBuf.append(info.isBServer()+"#");
		strBuf.append(info.isBStorageServer()+"#");
		strBuf.append(info.isBVMGuest()+"#");
		strBuf.append(info.isBVMHost()+"#");
		strBuf.append(info.isBWithBLI()+"#");
		strBuf.append(info.isBWorkStation()+"#");
		strBuf.append(info.getStrOSName().getValue());
		
		return strBuf.toString();
	}
	
	/**
	 * Convert the string into the ARCFLASHLICINFO object.
	 * @param licenseInfo	The license info string.
	 * @return	The ARCFLASHLICINFO object.
	 * @throws CCloudException The exception will be thrown if fail to convert.
	 */
	public static ARCFLASHLICINFO convertToARCFLASHLICINFO(String licenseInfo) throws CCloudException{
		ARCFLASHLICINFO info = new ARCFLASHLICINFO();
		
		try {
			// Fewer than 22 fields, or a null string, throws and is reported as INVLAID_ARGUMENTS;
			// anything other than "true" parses as false.
			String[] params = licenseInfo.split("#");
			
			ObjectFactory factory = new ObjectFactory();
			info.setOSVersionAndSystemInfo(factory.createString(params[0]));
			info.setBAFSupportOS(Boolean.parseBoolean(params[1]));
			info.setBAllowBMR(Boolean.parseBoolean(params[2]));
			info.setBAllowBMRAlt(Boolean.parseBoolean(params[3]));
			info.setBD2D2D(Boolean.parseBoolean(params[4]));
			info.setBEncryption(Boolean.parseBoolean(params[5]));
			info.setBExchDBRecovery(Boolean.parseBoolean(params[6]));
			info.setBExchGRTRecovery(Boolean.parseBoolean(params[7]));
			info.setBFoundationServer(Boolean.parseBoolean(params[8]));
			info.setBManualExport(Boolean.parseBoolean(params[9]));
			info.setBProtectEXCH(Boolean.parseBoolean(params[10]));
			info.setBProtectHyperVM(Boolean.parseBoolean(params[11]));
			info.setBProtectSQL(Boolean.parseBoolean(params[12]));
			info.setBSBS(Boolean.parseBoolean(params[13]));
			info.setBScheduleExport(Boolean.parseBoolean(params[14]));
			info.setBServer(Boolean.parseBoolean(params[15]));
			info.setBStorageServer(Boolean.parseBoolean(params[16]));
			info.setBVMGuest(Boolean.parseBoolean(params[17]));
			info.setBVMHost(Boolean.parseBoolean(params[18]));
			info.setBWithBLI(Boolean.parseBoolean(params[19]));
			info.setBWorkStation(Boolean.parseBoolean(params[20]));
			info.setStrOSName(factory.createString(params[21]));
			
			return info;
		} catch (Exception e) {
			logger.error("Error occurred when addJobInfo.", e);
			throw new CCloudException(e, ERRORID.INVLAID_ARGUMENTS);
		}
		
	}
	
	
}
