/*
 * Runs CAAzurePlugInLibrary against CACloudService with a CACloud vendor configuration. Each test
 * builds the XML with cacloudConfig and passes it to init, which fails the test unless AzureInit
 * answers NOERROR. The test then checks one call's error id or value. Most tests use the shared
 * service at SERVICE. Tests that need other settings (a quota, a short SAS lifetime, a key that
 * gets replaced) start their own service with startService, which keeps it in the service field so
 * tearDown can stop it. Text after "#" in the container name picks an archive set, as
 * archiveSetListsTheMachinesArchiveSets checks.
 */
package com.ca.AzureLibrary;

import com.azure.storage.blob.BlobContainerClient;
import com.azure.storage.blob.models.BlobType;
import com.ca.CACloudPluginInterface.ERRORID;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

import standin.CACloudService;

/**
 * The plug-in's jobs for the vendor CACloud: on the service stand-in the test command starts, or on
 * one started here with its own settings.
 */
public class CACloudJobsTest {

	/**
	 * Storage key passed as UserPassword. The services accept it for the test account, and
	 * getStorageKey must hand it back for the right user.
	 */
	static final String KEY = "d1c0b5e2-8a41-4f3e-9c55-5b0e2f6a7d10";
	/**
	 * Address of the shared service. No test here starts it, so it must already be listening.
	 */
	static final String SERVICE = "https://127.0.0.1:8443/CAD2DService?wsdl";

	/**
	 * JUnit makes a new instance for each test, so each test gets its own machine name. Objects,
	 * server names and archive sets that one test writes then never show up in another test's
	 * assertions.
	 */
	private final String machine = "m" + System.nanoTime();
	/**
	 * Set only by startService. It stays null for tests on the shared service, which tearDown
	 * leaves running.
	 */
	private CACloudService service;

	/**
	 * Builds the configuration by plain concatenation with no XML escaping, so the arguments must
	 * not contain characters such as < or &. Region is always 1. Callers add proxy elements by
	 * replacing the closing ContainerName tag.
	 */
	static String cacloudConfig(String url, String key, String container) {
		return "<Configuration><VendorName Name=\"CACloud\"><VendorURL>" + url + "</VendorURL><UserPassword>" + key
				+ "</UserPassword><ContainerName>" + container + "</ContainerName><Region>1</Region></VendorName></Configuration>";
	}

	/**
	 * A test body only runs against a plug-in that initialised. The proxy tests use this too, with
	 * Azure configurations.
	 */
	static CAAzurePlugInLibrary init(String configXML) {
		CAAzurePlugInLibrary plugin = new CAAzurePlugInLibrary();
		Assert.assertEquals(ERRORID.NOERROR, plugin.AzureInit(configXML, AzurePlugInJobsTest.INSTALL).ErrorId);
		return plugin;
	}

	/** Starts a service stand-in of its own, with the given settings changed; gives its URL. */
	private String startService(String... settings) throws Exception {
		Properties properties = new Properties();
		// The path is relative to the working directory, so the tests must run from the project
		// root.
		try (InputStream in = new FileInputStream("stubs/cacloud.properties")) {
			properties.load(in);
		}
		// Port 0 lets the system choose free ports, so this service can run beside the shared one.
		// The value start returns becomes the port of the HTTPS URL.
		properties.setProperty("port", "0");
		properties.setProperty("httpPort", "0");
		// Settings come as name, value pairs; for example ("sasMinutes", "0.05") sets one
		// property. An odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < settings.length; i += 2) {
			properties.setProperty(settings[i], settings[i + 1]);
		}
		service = new CACloudService(properties);
		return "https://127.0.0.1:" + service.start() + "/CAD2DService?wsdl";
	}

	@After
	public void tearDown() {
		// Runs after every test, even a failing one, and stops only a service that startService
		// made.
		if (service != null) {
			service.stop();
		}
	}

	private static ERRORID write(CAAzurePlugInLibrary plugin, String name, String content) {
		// The length comes from content.length() and the bytes from getBytes, so the two agree
		// only for single-byte text such as the ASCII used here.
		return plugin.WriteObject(name, content.getBytes(), content.length(), null, 1).errorValue.ErrorId;
	}

	@Test
	public void regionsComeFromTheService() {
		// Expects exactly the regions "1" and "2", in that order.
		CAListRegions regions = init(cacloudConfig(SERVICE, KEY, machine)).GetRegions();
		Assert.assertEquals(ERRORID.NOERROR, regions.errorValue.ErrorId);
		Assert.assertArrayEquals(new String[] {"1", "2"}, regions.regionsList);
	}

	@Test
	public void containerNameIsTheOneTheSASNames() {
		// The name must keep the machine and end with the set name, though the assertion leaves
		// the separator between them open.
		CUniqueAccountValue name = init(cacloudConfig(SERVICE, KEY, machine + "#set1")).GetContainerName();
		Assert.assertEquals(ERRORID.NOERROR, name.errorValue.ErrorId);
		Assert.assertTrue(name.accountName, name.accountName.contains(machine) && name.accountName.endsWith("set1"));
	}

	@Test
	public void serverNameListHoldsTheMachinesBackedUp() {
		CAAzurePlugInLibrary plugin = init(cacloudConfig(SERVICE, KEY, machine));
		// The write comes first so the machine has something backed up before the list is
		// requested.
		Assert.assertEquals(ERRORID.NOERROR, write(plugin, "obj", "data"));
		Assert.assertTrue(Arrays.asList(plugin.getServerNameList().arrayOfString).contains(machine));
	}

	@Test
	public void archiveSetListsTheMachinesArchiveSets() {
		// Writing through a plug-in for set weekly creates that set. A second plug-in for the bare
		// machine must then list exactly one set, which holds only because the machine name is new
		// to this test.
		Assert.assertEquals(ERRORID.NOERROR, write(init(cacloudConfig(SERVICE, KEY, machine + "#weekly")), "obj", "data"));
		CAListContainers sets = init(cacloudConfig(SERVICE, KEY, machine)).GetArchiveSet();
		Assert.assertEquals(ERRORID.NOERROR, sets.errorValue.ErrorId);
		Assert.assertEquals(1, sets.containers.length);
		Assert.assertEquals("weekly", sets.containers[0].containerName);
	}

	@Test
	public void storageKeyForTheRightUserAndUnknownUser() {
		CAAzurePlugInLibrary plugin = init(cacloudConfig(SERVICE, KEY, machine));
		// The right user gets KEY back. An unknown user gets the text Error_UserNameInvalid as the
		// value, not an error id. A wrong password gives UNKNOWN_ERROR.
		Assert.assertEquals(KEY, plugin.getStorageKey("backupuser", "Backup-Pass1").value);
		Assert.assertEquals("Error_UserNameInvalid", plugin.getStorageKey("nobody", "Backup-Pass1").value);
		Assert.assertEquals(ERRORID.UNKNOWN_ERROR, plugin.getStorageKey("backupuser", "wrong").errorValue.ErrorId);
	}

	@Test
	public void updatedStorageKeyIsUsedAndTheOldOneRefused() throws Exception {
		// Uses its own service because replacing KEY on the shared one would make every later test
		// that uses KEY fail.
		String url = startService();
		CAAzurePlugInLibrary plugin = init(cacloudConfig(url, KEY, machine));
		String newKey = plugin.updateStorageKey().value;
		Assert.assertNotEquals(KEY, newKey);
		// The plug-in that received the new key keeps working, while a fresh plug-in given the old
		// KEY gets INVALID_STORAGE_KEY.
		Assert.assertEquals(ERRORID.NOERROR, plugin.getServerNameList().errorValue.ErrorId);
		Assert.assertEquals(ERRORID.INVALID_STORAGE_KEY, init(cacloudConfig(url, KEY, machine)).getServerNameList().errorValue.ErrorId);
	}

	@Test
	public void portalURLComesFromTheService() {
		Assert.assertEquals("https://127.0.0.1:8443/portal", init(cacloudConfig(SERVICE, KEY, machine)).getGeminarePortalURL().value);
	}

	@Test
	public void licenceCallsAreRefused() {
		CAAzurePlugInLibrary plugin = init(cacloudConfig(SERVICE, KEY, machine));
		// The two calls are expected to answer in opposite ways: nonzero from canBackup, zero from
		// consumeLicense.
		Assert.assertNotEquals(0, plugin.canBackup().value);
		Assert.assertEquals(0, plugin.consumeLicense("server1", "10.0.0.1", 1).value);
		// An OS field, then every feature flag set to true, then a name, all separated by "#".
		String allOn = "os#true#true#true#true#true#true#true#true#true#true#true#true#true#true#true#true#true#true#true#true#name";
		com.ca.plugin.model.CCheckLicenseResult licence = plugin.checkLicenseAndQuota("1.0", "10.0.0.1", allOn, true, true);
		Assert.assertEquals(ERRORID.NOERROR, licence.errorValue.ErrorId);
		Assert.assertNotEquals(0, licence.value);
		// Even though every feature is requested, the licence info must not report any of them as
		// true.
		Assert.assertFalse(licence.licenseInfo, licence.licenseInfo.contains("true"));
	}

	@Test
	public void jobWithAnUnknownStatusIsRejected() {
		// The 7 is the status the test calls unknown.
		Assert.assertEquals(ERRORID.INVLAID_ARGUMENTS, init(cacloudConfig(SERVICE, KEY, machine)).addJobInfo(0, 1, 1, 0, 7, 0).ErrorId);
	}

	@Test
	public void writeOnceTheAccountIsPastItsQuotaIsNotEnoughSpace() throws Exception {
		// Quota of one byte. The first four-byte write is still accepted and leaves the account
		// past its quota, so only the second write, through a fresh plug-in, gets
		// NOT_ENOUGH_SPACE.
		String url = startService("userName", "quotauser", "quotaBytes", "1");
		Assert.assertEquals(ERRORID.NOERROR, write(init(cacloudConfig(url, KEY, machine)), "first", "data"));
		Assert.assertEquals(ERRORID.NOT_ENOUGH_SPACE, write(init(cacloudConfig(url, KEY, machine)), "second", "data"));
	}

	@Test
	public void unknownStorageKeyIsInvalidStorageKey() {
		CAAzurePlugInLibrary plugin = init(cacloudConfig(SERVICE, "no-such-key", machine));
		Assert.assertEquals(ERRORID.INVALID_STORAGE_KEY, write(plugin, "obj", "data"));
		// Repeated so a second attempt must report the same error as the first.
		Assert.assertEquals(ERRORID.INVALID_STORAGE_KEY, write(plugin, "obj", "data"));
	}

	@Test
	public void sasCredentialsGivenAsTextDropTheQuestionMark() {
		Assert.assertEquals("sv=x&sig=y", new com.ca.azure.CACloudAzureSASCredentials("?sv=x&sig=y").getSas());
	}

	@Test
	public void plainHttpServiceURLIsInvalidArguments() {
		String http = "http://127.0.0.1:8080/CAD2DService?wsdl";
		// An http service address must make GetRegions answer INVLAID_ARGUMENTS.
		Assert.assertEquals(ERRORID.INVLAID_ARGUMENTS, init(cacloudConfig(http, KEY, machine)).GetRegions().errorValue.ErrorId);
	}

	@Test
	public void expiredSASIsRenewed() throws Exception {
		// 0.05 minutes is 3 seconds, so the 4-second sleep outlives the first SAS. The second
		// write succeeds only if the plug-in obtains a new one.
		String url = startService("sasMinutes", "0.05");
		CAAzurePlugInLibrary plugin = init(cacloudConfig(url, KEY, machine));
		Assert.assertEquals(ERRORID.NOERROR, write(plugin, "renewed", "before"));
		Thread.sleep(4000);
		// Six bytes replace the four written before. Reading back 6 bytes of "after!" shows the
		// second write really landed and did not just return NOERROR.
		Assert.assertEquals(ERRORID.NOERROR, write(plugin, "renewed", "after!"));
		byte[] buffer = new byte[16];
		Assert.assertEquals(6, plugin.ReadObjectByName("renewed", buffer, 0, buffer.length, new String[0]).bytesRead);
		Assert.assertEquals("after!", new String(buffer, 0, 6));
	}

	@Test
	public void archiveSetStoreWithAPageBlobRootIsVersionOne() {
		// Lays out the archive set with a 512-byte page blob root named after the machine, made
		// directly in the blob service before the plug-in reads that set.
		CUniqueAccountValue name = init(cacloudConfig(SERVICE, KEY, machine + "#old")).GetContainerName();
		BlobContainerClient container = AzurePlugInJobsTest.azurite().getBlobContainerClient(name.accountName);
		container.getBlobClient("ca_root_" + machine + ".dir").getPageBlobClient().create(512);

		// A second init finds the page blob root. The plug-in must then record version 1 in the
		// azureplugin.version metadata and store new objects as page blobs.
		CAAzurePlugInLibrary plugin = init(cacloudConfig(SERVICE, KEY, machine + "#old"));
		Assert.assertEquals(ERRORID.NOERROR, plugin.WriteObject("pages", "data".getBytes(), 4, null, 0).errorValue.ErrorId);
		Assert.assertEquals("1", container.getBlobClient("azureplugin.version").getProperties().getMetadata().get("pluginversion"));
		Assert.assertEquals(BlobType.PAGE_BLOB, container.getBlobClient("pages").getProperties().getBlobType());
	}
}
