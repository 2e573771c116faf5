/*
 * Checks that CAAzurePlugInLibrary sends its traffic through the proxies its configuration names.
 * Each test adds a ProxyServer or ProxyDetails element to an Azure or CACloud configuration, then
 * runs blobJobs, a write, read, list and delete round trip. Log checks first record the proxy
 * log's size and search only the bytes appended after it, so requests from earlier tests or runs
 * cannot match. Other tests look only at which proxy the configuration settled on, or at the error
 * id a failed proxy login gives.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.ERRORID;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

/** The plug-in's traffic through the proxies of its configuration: the tinyproxy instances the test command starts. */
public class ProxyJobsTest {

	/**
	 * These must match the running proxies: OPEN takes anonymous requests, AUTH takes proxyuser
	 * with proxypass, and the tests expect nothing to answer on DEAD.
	 */
	static final String OPEN = "http://127.0.0.1:8888";
	static final String AUTH = "http://127.0.0.1:8889";
	static final String DEAD = "http://127.0.0.1:8899";
	/**
	 * Relative to the working directory; the proxies must log each request line to these files.
	 */
	static final Path OPEN_LOG = Paths.get(".tinyproxy/open.log");
	static final Path AUTH_LOG = Paths.get(".tinyproxy/auth.log");

	/**
	 * Unique per test instance, so a log match can only come from this test's requests.
	 */
	private final String container = "proxy" + System.nanoTime();

	/**
	 * With a null user the element names only the URL, which gives an anonymous proxy.
	 */
	static String proxyServer(String url, String user, String password) {
		return "<ProxyServer><ProxyServerURL>" + url + "</ProxyServerURL>"
				+ (user == null ? "" : "<ProxyUserName>" + user + "</ProxyUserName><ProxyPassword>" + password + "</ProxyPassword>")
				+ "</ProxyServer>";
	}

	/**
	 * Preference order follows argument order starting at 1, so proxyDetails(DEAD, OPEN) prefers
	 * DEAD and falls back to OPEN.
	 */
	static String proxyDetails(String... urls) {
		StringBuilder xml = new StringBuilder("<ProxyDetails><ProxyCount>" + urls.length + "</ProxyCount>");
		for (int i = 0; i < urls.length; i++) {
			xml.append("<Proxy><PreferenceOrder>").append(i + 1).append("</PreferenceOrder><ProxyServerURL>").append(urls[i])
					.append("</ProxyServerURL></Proxy>");
		}
		return xml.append("</ProxyDetails>").toString();
	}

	private String azure(String proxy) {
		// Puts the proxy element right after ContainerName in the shared Azure configuration for
		// this test's container.
		return AzurePlugInJobsTest.azureConfig(AzurePlugInJobsTest.ACCOUNT, container).replace("</ContainerName>",
				"</ContainerName>" + proxy);
	}

	private static String logSince(Path log, long from) throws IOException {
		byte[] all = Files.readAllBytes(log);
		// ISO-8859-1 maps each byte to one char, so any log bytes decode without error.
		return new String(all, (int) from, all.length - (int) from, StandardCharsets.ISO_8859_1);
	}

	/** Writes, reads, lists and deletes an object; all must work. */
	private static void blobJobs(CAAzurePlugInLibrary plugin) {
		byte[] data = "through".getBytes();
		Assert.assertEquals(ERRORID.NOERROR, plugin.WriteObject("viaproxy", data, data.length, null, 1).errorValue.ErrorId);
		byte[] buffer = new byte[16];
		CRObjectByNameFnValue read = plugin.ReadObjectByName("viaproxy", buffer, 0, buffer.length, new String[0]);
		Assert.assertEquals(ERRORID.NOERROR, read.errorValue.ErrorId);
		// bytesRead limits the text to what was read, leaving out the unused rest of the 16-byte
		// buffer.
		Assert.assertEquals("through", new String(buffer, 0, (int) read.bytesRead));
		// The object must be first in the listing, which holds because the container is new to
		// this test.
		Assert.assertEquals("viaproxy", plugin.GetObjectSubList("").metaDat[0].szFileName);
		Assert.assertEquals(ERRORID.NOERROR, plugin.DeleteObjectByName("viaproxy").ErrorId);
	}

	@Test
	public void azureBlobJobsGoThroughTheProxyServer() throws IOException {
		long from = Files.size(OPEN_LOG);
		blobJobs(CACloudJobsTest.init(azure(proxyServer(OPEN, null, null))));
		String log = logSince(OPEN_LOG, from);
		// The proxy gets blob requests as absolute URLs over plain HTTP, so the log shows the
		// method and the full object URL for the write, read and delete.
		for (String request : new String[] {"PUT", "GET", "DELETE"}) {
			Assert.assertTrue(request, log.contains(request + " http://127.0.0.1:10000/devstoreaccount1/" + container + "/viaproxy"));
		}
	}

	@Test
	public void proxyDetailsPassOverADeadProxyForALiveOne() throws IOException {
		long from = Files.size(OPEN_LOG);
		CAAzurePlugInLibrary plugin = CACloudJobsTest.init(azure(proxyDetails(DEAD, OPEN)));
		// DEAD has preference 1 but fails the check, so init settles on OPEN and the configuration
		// reports port 8888.
		Assert.assertEquals(8888, plugin.getAzureLibrary().getConfig().getProxyPort());
		blobJobs(plugin);
		Assert.assertTrue(logSince(OPEN_LOG, from).contains(container + "/viaproxy"));
	}

	@Test
	public void proxyDetailsGoDirectWhenNoProxyWorks() throws IOException {
		long from = Files.size(OPEN_LOG);
		// No proxy is expected to answer on the second port either, so no proxy host is set. The
		// blob jobs must then go direct and leave nothing about the container in OPEN's log.
		CAAzurePlugInLibrary plugin = CACloudJobsTest.init(azure(proxyDetails(DEAD, "http://127.0.0.1:8898")));
		Assert.assertNull(plugin.getAzureLibrary().getConfig().getProxyHost());
		blobJobs(plugin);
		Assert.assertFalse(logSince(OPEN_LOG, from).contains(container));
	}

	@Test
	public void preferenceOrderDecidesBetweenLiveProxies() {
		// The proxies are listed out of preference order and without ProxyCount. AUTH has
		// preference 1 and, with its credentials, wins over OPEN, so the port must be 8889.
		String details = "<ProxyDetails><Proxy><PreferenceOrder>2</PreferenceOrder><ProxyServerURL>" + OPEN
				+ "</ProxyServerURL></Proxy><Proxy><PreferenceOrder>1</PreferenceOrder><ProxyServerURL>" + AUTH
				+ "</ProxyServerURL><ProxyUserName>proxyuser</ProxyUserName><ProxyPassword>proxypass</ProxyPassword></Proxy></ProxyDetails>";
		Assert.assertEquals(8889, CACloudJobsTest.init(azure(details)).getAzureLibrary().getConfig().getProxyPort());
	}

	@Test
	public void basicAuthProxyWithRightWrongAndNoPassword() throws IOException {
		long from = Files.size(AUTH_LOG);
		blobJobs(CACloudJobsTest.init(azure(proxyServer(AUTH, "proxyuser", "proxypass"))));
		Assert.assertTrue(logSince(AUTH_LOG, from).contains(container + "/viaproxy"));

		byte[] data = "x".getBytes();
		CAAzurePlugInLibrary wrong = CACloudJobsTest.init(azure(proxyServer(AUTH, "proxyuser", "wrong")));
		// A wrong password is reported as PROVIDER_ACCOUNTERROR, but no credentials at all as
		// PROXYAUTHENTICATIONERROR.
		Assert.assertEquals(ERRORID.PROVIDER_ACCOUNTERROR, wrong.WriteObject("denied", data, 1, null, 1).errorValue.ErrorId);
		CAAzurePlugInLibrary none = CACloudJobsTest.init(azure(proxyServer(AUTH, null, null)));
		Assert.assertEquals(ERRORID.PROXYAUTHENTICATIONERROR, none.WriteObject("denied", data, 1, null, 1).errorValue.ErrorId);
	}

	@Test
	public void proxyAuthenticatorWithoutAPasswordAnswersAnEmptyOne() {
		// The user name joins domain and user with a backslash, and a null password comes back as
		// an empty char array.
		java.net.PasswordAuthentication answer = new CACloudProxyAuthenticator("dom", "user", null).getPasswordAuthentication();
		Assert.assertEquals("dom\\user", answer.getUserName());
		Assert.assertEquals(0, answer.getPassword().length);
	}

	@Test
	public void caCloudServiceCallsAndSASBlobJobsGoThroughTheProxyServer() throws IOException {
		long from = Files.size(OPEN_LOG);
		String machine = "pm" + System.nanoTime();
		// A CACloud configuration with OPEN added, so both the service calls and the SAS blob
		// requests must use the proxy.
		CAAzurePlugInLibrary plugin = CACloudJobsTest.init(CACloudJobsTest.cacloudConfig(CACloudJobsTest.SERVICE, CACloudJobsTest.KEY,
				machine).replace("</ContainerName>", "</ContainerName>" + proxyServer(OPEN, null, null)));
		Assert.assertEquals(ERRORID.NOERROR, plugin.GetRegions().errorValue.ErrorId);
		blobJobs(plugin);
		Assert.assertTrue(Arrays.asList(plugin.getServerNameList().arrayOfString).contains(machine));
		String log = logSince(OPEN_LOG, from);
		// The HTTPS service is tunnelled with CONNECT, so only its host and port show. SAS blob
		// requests appear in full, with the signature's sv= parameter after the object name.
		Assert.assertTrue(log.contains("CONNECT 127.0.0.1:8443"));
		Assert.assertTrue(log.contains(machine + "/viaproxy?sv="));
	}
}
