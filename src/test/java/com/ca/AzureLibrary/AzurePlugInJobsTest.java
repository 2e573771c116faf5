package com.ca.AzureLibrary;

import com.azure.storage.blob.BlobServiceClient;
import com.azure.storage.blob.BlobServiceClientBuilder;
import com.azure.storage.blob.models.BlobType;
import com.azure.storage.common.StorageSharedKeyCredential;
import com.ca.CACloudPluginInterface.CErrorValue;
import com.ca.CACloudPluginInterface.ERRORID;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/** The plug-in's storage jobs for the vendor Azure, on the Azurite server the test command starts. */
public class AzurePlugInJobsTest {

	/**
	 * Account name used both as the plug-in's UserName and by the direct client; it must be an
	 * account the local server knows.
	 */
	static final String ACCOUNT = "devstoreaccount1";
	/**
	 * Shared key for that account, sent as UserPassword in the configuration and as the direct
	 * client's credential.
	 */
	static final String KEY = "Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==";
	/**
	 * new File("").getAbsolutePath() resolves to the working directory, so the plug-in writes its
	 * logs under PlugIn/Azure/Log there.
	 */
	static final String INSTALL = new File("").getAbsolutePath();

	/**
	 * JUnit creates a new instance for each test method, so each test gets its own container; the
	 * size and sub-list assertions count on it holding only what that test wrote.
	 */
	private final String container = "jobs" + System.nanoTime();
	private CAAzurePlugInLibrary plugin;

	/**
	 * Values are concatenated without XML escaping, so names containing < or & would break the
	 * document; UserName serves as the account and UserPassword as the key, e.g.
	 * azureConfig(ACCOUNT, "a") and azureConfig("otheraccount", "a") differ only in account.
	 */
	static String azureConfig(String userName, String container) {
		return "<Configuration><VendorName Name=\"Azure\"><VendorURL>http://127.0.0.1:10000</VendorURL><UserName>"
				+ userName + "</UserName><UserPassword>" + KEY + "</UserPassword><ContainerName>" + container
				+ "</ContainerName></VendorName></Configuration>";
	}

	/**
	 * Path-style endpoint with the account name after host and port, the URL form the local server
	 * uses.
	 */
	static BlobServiceClient azurite() {
		return new BlobServiceClientBuilder().endpoint("http://127.0.0.1:10000/" + ACCOUNT)
				.credential(new StorageSharedKeyCredential(ACCOUNT, KEY)).buildClient();
	}

	/**
	 * Later tests rely on init leaving the container in place: IsValidContainer reports it as
	 * BUCKET_EXISTED.
	 */
	@Before
	public void setUp() {
		plugin = new CAAzurePlugInLibrary();
		Assert.assertEquals(ERRORID.NOERROR, plugin.AzureInit(azureConfig(ACCOUNT, container), INSTALL).ErrorId);
	}

	@After
	public void tearDown() {
		plugin.AzureDeInit();
	}

	/**
	 * Turns alternating name and value strings into string-typed metadata; the integer division
	 * drops an odd trailing name, so ("k1", "v1", "k2") gives one entry.
	 */
	private static CPluginMetaData[] metadata(String... keyValues) {
		CPluginMetaData[] list = new CPluginMetaData[keyValues.length / 2];
		for (int i = 0; i < list.length; i++) {
			list[i] = new CPluginMetaData(keyValues[2 * i], new CPluginValue(keyValues[2 * i + 1], CPropertyTYPE.CPluginTYPE_STRING));
		}
		return list;
	}

	/**
	 * With repeated property names the last value wins.
	 */
	private static Map<String, String> map(CPluginMetaData[] values) {
		Map<String, String> map = new HashMap<String, String>();
		for (CPluginMetaData value : values) {
			map.put(value.szPropertyName, value.val.szProperty);
		}
		return map;
	}

	/**
	 * The 2048-byte buffer is far larger than any content written through this helper; only
	 * bytesRead bytes are decoded.
	 */
	private String readByName(String name) {
		byte[] buffer = new byte[2048];
		CRObjectByNameFnValue read = plugin.ReadObjectByName(name, buffer, 0, buffer.length, new String[0]);
		Assert.assertEquals(ERRORID.NOERROR, read.errorValue.ErrorId);
		// NUL bytes are stripped so that any zero padding counted in bytesRead does not reach the
		// compared string.
		return new String(buffer, 0, (int) read.bytesRead, StandardCharsets.UTF_8).replace("\0", "");
	}

	/**
	 * Writes by name with no metadata and fails the test on any error id other than NOERROR.
	 */
	private void write(String name, String content) {
		byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
		Assert.assertEquals(ERRORID.NOERROR, plugin.WriteObject(name, bytes, bytes.length, null).errorValue.ErrorId);
	}

	@Test
	public void initLogsUnderTheInstallFolderAndRejectsBadConfiguration() {
		// setUp's init must already have created at least one log file there.
		File[] logs = new File(INSTALL, "PlugIn/Azure/Log").listFiles();
		Assert.assertTrue(logs != null && logs.length > 0);
		Assert.assertEquals(ERRORID.NOERROR, plugin.AzureDeInit().ErrorId);

		CAAzurePlugInLibrary other = new CAAzurePlugInLibrary();
		// An empty string and truncated XML both give INVLAID_ARGUMENTS rather than an exception.
		Assert.assertEquals(ERRORID.INVLAID_ARGUMENTS, other.AzureInit("", INSTALL).ErrorId);
		Assert.assertEquals(ERRORID.INVLAID_ARGUMENTS, other.AzureInit("<Configuration><VendorName", INSTALL).ErrorId);
	}

	@Test
	public void initInAnInstallFolderWithoutLogSettingsStillWorks() throws Exception {
		// A fresh temporary folder has no log settings, and init must still succeed there.
		String folder = java.nio.file.Files.createTempDirectory("install").toString();
		CAAzurePlugInLibrary other = new CAAzurePlugInLibrary();
		Assert.assertEquals(ERRORID.NOERROR, other.AzureInit(azureConfig(ACCOUNT, container), folder).ErrorId);
		byte[] data = "works".getBytes();
		Assert.assertEquals(ERRORID.NOERROR, other.WriteObject("nolog", data, data.length, null).errorValue.ErrorId);
		// The object written through the other library is found through plugin, since both use the
		// same account and container.
		Assert.assertTrue(plugin.IsObjectExist("nolog").isExist);
		Assert.assertEquals(ERRORID.NOERROR, other.AzureDeInit().ErrorId);
	}

	@Test
	public void writtenBytesAndMetadataReadBack() {
		// The handle is the normalised name: the backslash becomes a slash and the name is
		// lower-cased, so "Dir\\Obj1" gives "dir/obj1".
		CCreateFnValue created = plugin.CreateObject("Dir\\Obj1");
		Assert.assertEquals("dir/obj1", created.objHandle);
		// Metadata is set on the open handle before the data is written and the object closed.
		Assert.assertEquals(ERRORID.NOERROR, plugin.SetObjectMetaData(created.objHandle, "color", "blue green").ErrorId);
		Assert.assertEquals(ERRORID.NOERROR, plugin.WriteObject(created.objHandle, "hello".getBytes(), 5).ErrorId);
		Assert.assertEquals(ERRORID.NOERROR, plugin.CloseObject(created.objHandle).ErrorId);

		CCreateFnValue opened = plugin.OpenObject("dir/obj1");
		byte[] buffer = new byte[16];
		// Asking for 16 bytes returns the 5 that exist, so sizeRead is 5.
		CReadObjectFnValue read = plugin.ReadObject(opened.objHandle, buffer, buffer.length, 0);
		Assert.assertEquals(ERRORID.NOERROR, read.errorValue.ErrorId);
		Assert.assertEquals("hello", new String(buffer, 0, (int) read.sizeRead));
		// The last argument is the position in the buffer: 3 bytes from the start of the object
		// land at index 2, so "hello" becomes "he" + "hel" = "hehel".
		read = plugin.ReadObject(opened.objHandle, buffer, 3, 2);
		Assert.assertEquals(3, read.sizeRead);
		Assert.assertEquals("hehel", new String(buffer, 0, 5));
		// Metadata names match regardless of case, and the space inside the value survives the
		// round trip.
		Assert.assertEquals("blue green", plugin.GetObjectMetaData(opened.objHandle, "COLOR").value);
		CGObjectMetaDataFnValue all = plugin.GetObjectMetaData(opened.objHandle);
		Assert.assertEquals(ERRORID.NOERROR, all.errorValue.ErrorId);
		Assert.assertEquals("blue green", map(all.values).get("color"));
		Assert.assertEquals(ERRORID.NOERROR, plugin.CloseObject(opened.objHandle).ErrorId);
	}

	@Test
	public void writesByNameReadByNameAndByHandle() {
		byte[] data = "by name".getBytes();
		CWObjectHandleFnValue written = plugin.WriteObject("named", data, data.length, metadata("k1", "v1", "k2", "v2"));
		Assert.assertEquals(ERRORID.NOERROR, written.errorValue.ErrorId);
		// The five-argument WriteObject takes an extra int, here 1, and the object must still read
		// back with its metadata.
		Assert.assertEquals(ERRORID.NOERROR, plugin.WriteObject("flagged", data, data.length, metadata("k1", "f"), 1).errorValue.ErrorId);

		byte[] buffer = new byte[32];
		CRObjectByNameFnValue read = plugin.ReadObjectByName("named", buffer, 0, buffer.length, new String[] {"k1", "k2"});
		Assert.assertEquals(ERRORID.NOERROR, read.errorValue.ErrorId);
		Assert.assertEquals("by name", new String(buffer, 0, (int) read.bytesRead));
		Assert.assertEquals("v2", map(read.values).get("k2"));
		// The handle for "flagged" is made by replacing the name inside the handle returned for
		// "named", which relies on the handle containing the object name.
		read = plugin.ReadObjectByHandle(written.objHandle.replace("named", "flagged"), new byte[32], 0, 32, new String[] {"k1"});
		Assert.assertEquals("f", map(read.values).get("k1"));
	}

	@Test
	public void cachedWritesAndUpdatesReplaceTheObject() {
		byte[] first = "cached".getBytes();
		CWObjectHandleFnValue cached = plugin.WriteCachedObject("cache1", first, first.length, metadata("v", "1"));
		Assert.assertEquals(ERRORID.NOERROR, cached.errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOERROR, plugin.CreateCachedObject("cache2").errorValue.ErrorId);
		byte[] second = "updated".getBytes();
		// UpdateObject replaces both data and metadata of the cached object through its handle and
		// name.
		Assert.assertEquals(ERRORID.NOERROR,
				plugin.UpdateObject(cached.objHandle, "cache1", second, second.length, metadata("v", "2")).errorValue.ErrorId);
		Assert.assertEquals("updated", readByName("cache1"));
		byte[] third = "by name".getBytes();
		Assert.assertEquals(ERRORID.NOERROR, plugin.UpdateCachedObjectByName("cache1", third, third.length, metadata("v", "3")).ErrorId);
		Assert.assertEquals("by name", readByName("cache1"));
		byte[] fourth = "by handle".getBytes();
		Assert.assertEquals(ERRORID.NOERROR,
				plugin.UpdateCachedObjectByHandle(cached.objHandle, "cache1", fourth, fourth.length, metadata("v", "4")).ErrorId);
		byte[] buffer = new byte[32];
		CRObjectByNameFnValue read = plugin.ReadObjectByName("cache1", buffer, 0, buffer.length, new String[] {"v"});
		Assert.assertEquals("by handle", new String(buffer, 0, (int) read.bytesRead));
		Assert.assertEquals("4", map(read.values).get("v"));
	}

	@Test
	public void existenceAndEveryDelete() {
		for (String name : new String[] {"d1", "d2", "d3", "d4", "d5"}) {
			write(name, name);
		}
		// Lookup by name ignores case: "D1" finds the object written as "d1".
		Assert.assertTrue(plugin.IsObjectExist("D1").isExist);
		Assert.assertEquals(ERRORID.NOERROR, plugin.DeleteObjectByName("D1").ErrorId);
		// A plain name works as a handle, since handles are the normalised object names.
		Assert.assertEquals(ERRORID.NOERROR, plugin.DeleteObjectByHandle("d2").ErrorId);
		Assert.assertEquals(ERRORID.NOERROR, plugin.DeleteObjectByHandle(new String[] {"d3", "d4"}).ErrorId);
		Assert.assertEquals(ERRORID.NOERROR, plugin.DeleteCachedObjectByName("d5").ErrorId);
		for (String name : new String[] {"d1", "d2", "d3", "d4", "d5"}) {
			CIsObjectExistFnValue exist = plugin.IsObjectExist(name);
			Assert.assertEquals(ERRORID.NOERROR, exist.errorValue.ErrorId);
			Assert.assertFalse(name, exist.isExist);
		}
	}

	@Test
	public void subListHoldsOnlyObjectsWithARootName() {
		write("Root1", "a");
		write("folder/inner", "b");
		// The empty path lists the container root, so "folder/inner" is left out and only "Root1"
		// remains.
		CRetGetSubMetaDataList list = plugin.GetObjectSubList("");
		Assert.assertEquals(ERRORID.NOERROR, list.errorValue.ErrorId);
		Assert.assertEquals(1, list.metaDat.length);
		// The name comes back in its original case, and the RootPropertyName metadata holds the
		// same value.
		Assert.assertEquals("Root1", list.metaDat[0].szFileName);
		Assert.assertEquals("Root1", map(list.metaDat[0].metaDat).get(CAAzureUtils.RootPropertyName));
	}

	@Test
	public void accountCalls() {
		write("sized", "12345");
		Assert.assertEquals(ERRORID.NOERROR, plugin.CheckConnectivity().ErrorId);
		Assert.assertEquals(ACCOUNT, plugin.GetUniqueAccountName().accountName);
		Assert.assertEquals(ACCOUNT, plugin.GetOwnerName().accountName);
		CGetAccountSizeValue size = plugin.GetAllObjectsSize();
		Assert.assertEquals(ERRORID.NOERROR, size.errorValue.ErrorId);
		// 5 is the byte count of "12345", the only object written in this test's fresh container.
		Assert.assertEquals(5, size.size);
		CAListContainers containers = plugin.GetListContainers();
		Assert.assertEquals(ERRORID.NOERROR, containers.errorValue.ErrorId);
		boolean listed = false;
		for (CAAzureContainer each : containers.containers) {
			listed |= container.equals(each.containerName);
		}
		Assert.assertTrue(listed);
		// Two configurations with the same account and different containers count as the same
		// account; a different account name does not.
		Assert.assertTrue(plugin.IsSameAccount(azureConfig(ACCOUNT, "a"), azureConfig(ACCOUNT, "b")).isExist);
		Assert.assertFalse(plugin.IsSameAccount(azureConfig(ACCOUNT, "a"), azureConfig("otheraccount", "a")).isExist);
	}

	@Test
	public void isValidContainerAnswersForExistingMissingAndBadNames() {
		CIsObjectExistFnValue existing = plugin.IsValidContainer(container);
		// An existing container is reported as BUCKET_EXISTED with isExist true, not as NOERROR.
		Assert.assertEquals(ERRORID.BUCKET_EXISTED, existing.errorValue.ErrorId);
		Assert.assertTrue(existing.isExist);
		CIsObjectExistFnValue missing = plugin.IsValidContainer("container-not-exists");
		Assert.assertEquals(ERRORID.NOERROR, missing.errorValue.ErrorId);
		Assert.assertFalse(missing.isExist);
		// "if-" is rejected because Azure container names must start and end with a letter or
		// digit.
		CIsObjectExistFnValue bad = plugin.IsValidContainer("if-");
		Assert.assertEquals(ERRORID.INVALID_BUKET_NAME, bad.errorValue.ErrorId);
		Assert.assertFalse(bad.isExist);
	}

	@Test
	public void sizeAndPathCalls() {
		CGDefaultObjSizeRangeValue range = plugin.GetDefaultObjectSizeRange();
		Assert.assertEquals(ERRORID.NOERROR, range.errorValue.ErrorId);
		Assert.assertEquals(1024, range.minValue);
		// With the first argument 0, 1000 bytes becomes 1024; with 2 the size stays 1000.
		Assert.assertEquals(1024, plugin.GetObjectActualSize(0, 1000));
		Assert.assertEquals(1000, plugin.GetObjectActualSize(2, 1000));
		Assert.assertTrue(plugin.IsObjectPathSupported("a/b c", 0).isExist);
		// The same path is supported with the second argument 0 but not with 6.
		Assert.assertFalse(plugin.IsObjectPathSupported("a/b c", 6).isExist);
	}

	@Test
	public void versionOneContainerWritesPageBlobsAndGrowsThemOnUpdate() {
		String v1 = "v1" + System.nanoTime();
		BlobServiceClient azurite = azurite();
		// The container is made directly, before init, which is how this test gets version-one
		// behaviour from the plug-in.
		azurite.createBlobContainer(v1);
		CAAzurePlugInLibrary old = new CAAzurePlugInLibrary();
		Assert.assertEquals(ERRORID.NOERROR, old.AzureInit(azureConfig(ACCOUNT, v1), INSTALL).ErrorId);
		byte[] small = "page".getBytes();
		// The 4 bytes are stored as a page blob of 512 bytes, since page blob sizes are multiples
		// of 512.
		Assert.assertEquals(ERRORID.NOERROR, old.WriteObject("p1", small, small.length, null, 0).errorValue.ErrorId);
		Assert.assertEquals(BlobType.PAGE_BLOB, azurite.getBlobContainerClient(v1).getBlobClient("p1").getProperties().getBlobType());
		Assert.assertEquals(512, azurite.getBlobContainerClient(v1).getBlobClient("p1").getProperties().getBlobSize());

		StringBuilder large = new StringBuilder();
		// Appends ten characters at a time and stops at exactly 700.
		while (large.length() < 700) {
			large.append("0123456789");
		}
		byte[] bytes = large.toString().getBytes();
		Assert.assertEquals(ERRORID.NOERROR, old.UpdateObject("p1", "p1", bytes, bytes.length, null, 0).errorValue.ErrorId);
		byte[] buffer = new byte[2048];
		CRObjectByNameFnValue read = old.ReadObjectByName("p1", buffer, 0, buffer.length, new String[0]);
		// The update grew the page blob to 1024, the next multiple of 512 above 700, and the read
		// returns all 1024 bytes; only the first 700 are compared.
		Assert.assertEquals(1024, read.bytesRead);
		Assert.assertEquals(large.toString(), new String(buffer, 0, bytes.length));
		old.AzureDeInit();
	}

	@Test
	public void caCloudOnlyCallsAreNotImplementedForAzure() {
		// With the Azure vendor each CACloud service call answers NOT_IMPLEMENTED.
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.GetRegions().errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.GetArchiveSet().errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.getStorageKey("u", "p").errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.updateStorageKey().errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.canBackup().errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.consumeLicense("s", "1.2.3.4", 1).errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.getServerNameList().errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.getGeminarePortalURL().errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.addJobInfo(0, 0, 1, 0, 0, 0).ErrorId);
		Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, plugin.checkLicenseAndQuota("1", "ip", "", false, false).errorValue.ErrorId);
	}

	@Test
	public void readIntoATooSmallBufferFails() {
		write("small", "0123456789");
		CCreateFnValue opened = plugin.OpenObject("small");
		// Asking for 10 bytes into a 4-byte buffer gives NOT_ENOUGH_BUFFER.
		CReadObjectFnValue read = plugin.ReadObject(opened.objHandle, new byte[4], 10, 0);
		Assert.assertEquals(ERRORID.NOT_ENOUGH_BUFFER, read.errorValue.ErrorId);
	}

	@Test
	public void writeObjectChecksNameThenBufferThenSize() {
		// Checks run in order: a null name wins even though the buffer is also null, then a null
		// buffer, then a zero size.
		Assert.assertEquals(ERRORID.INVALID_OBJECT_NAME, plugin.WriteObject(null, null, 0, null, 1).errorValue.ErrorId);
		Assert.assertEquals(ERRORID.NULLBUFFER, plugin.WriteObject("w", null, 0, null, 1).errorValue.ErrorId);
		Assert.assertEquals(ERRORID.SIZE_IS_ZERO, plugin.WriteObject("w", new byte[1], 0, null, 1).errorValue.ErrorId);
		// The three-argument form writes to an open handle, so a name that was never opened gives
		// INVALIDHANDLE.
		CErrorValue none = plugin.WriteObject("missing-handle", new byte[1], 1);
		Assert.assertEquals(ERRORID.INVALIDHANDLE, none.ErrorId);
	}
}
