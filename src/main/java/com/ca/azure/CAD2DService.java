/*
 * Provides the JAX-WS client for the CAD2DService web service. Each constructor sets the WSDL
 * location and service QName the base Service uses. The no-argument constructor uses the location
 * resolved once in the static block, and the String constructor uses a caller-supplied URL.
 * getD2DServiceEndPoint then returns an ICAD2DService proxy bound to the d2dServiceEndPoint port.
 */
package com.ca.azure;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "CAD2DService", targetNamespace = "http://tempuri.org/", wsdlLocation = "file:/C:/Users/builduser/AppData/Local/Temp/1/tempdir8780474476629426635.tmp/CAD2DService_1.wsdl")
public class CAD2DService
    extends Service
{

    private final static URL CAD2DSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.ca.azure.CAD2DService.class.getName());

    static {
        // url stays null if building the URL throws MalformedURLException. In that case the
        // warnings are logged, and the no-argument constructor passes a null WSDL location to
        // Service.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.ca.azure.CAD2DService.class.getResource(".");
            url = new URL(baseUrl, "file:/C:/Users/builduser/AppData/Local/Temp/1/tempdir8780474476629426635.tmp/CAD2DService_1.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/C:/Users/builduser/AppData/Local/Temp/1/tempdir8780474476629426635.tmp/CAD2DService_1.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        CAD2DSERVICE_WSDL_LOCATION = url;
    }

    public CAD2DService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CAD2DService() {
        super(CAD2DSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "CAD2DService"));
    }

    /**
     * A malformed url string is not caught here; the MalformedURLException goes to the caller
     * before Service is created.
     */
    public CAD2DService(String url) throws MalformedURLException {
        super(new URL(url), new QName("http://tempuri.org/", "CAD2DService"));
    }

    /**
     * 
     * @return
     *     returns ICAD2DService
     */
    @WebEndpoint(name = "d2dServiceEndPoint")
    public ICAD2DService getD2DServiceEndPoint() {
        // The port QName must match the port in the loaded WSDL for the proxy to be created.
        return super.getPort(new QName("http://tempuri.org/", "d2dServiceEndPoint"), ICAD2DService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ICAD2DService
     */
    @WebEndpoint(name = "d2dServiceEndPoint")
    public ICAD2DService getD2DServiceEndPoint(WebServiceFeature... features) {
        // Same port as the method above, with the given features applied to the returned proxy.
        return super.getPort(new QName("http://tempuri.org/", "d2dServiceEndPoint"), ICAD2DService.class, features);
    }

}
