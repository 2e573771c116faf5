/*
 * Exercises CAAzurePlugInLibrary end to end through JUnit 4. setUp reads an XML configuration
 * resource, passes it to AzureInit with the working directory as install path, and tearDown calls
 * AzureDeInit, so every test runs between one init and one deinit of the shared instance. Most
 * tests follow a create or open, write, close, reopen, then read or query metadata sequence,
 * checking the ERRORID carried by each returned value object. They first delete or create the
 * object so each check starts from a known state. Object names come from getBlobName and property
 * lists from getMetadataList, so written properties can be read back and compared with
 * testValueDyna.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;
import com.ca.CACloudPluginInterface.ERRORID;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * JUnit 4 builds a fresh instance for each test method, so the timestamp-based fields below are
 * computed once per test. Every name and dynamic value made within one test shares them, while
 * separate tests normally get different ones.
 */
public class CAAzurePlugInLibraryTest {

	/**
	 * Assigned in setUp and used by nearly every test; tearDown asserts it is non-null before
	 * calling AzureDeInit on it.
	 */
	private CAAzurePlugInLibrary caAzurePlugInLibrary;
	/**
	 * new File("") resolves to the current working directory, so the install path handed to
	 * AzureInit depends on where the test run is launched.
	 */
	private String installPath = new File("").getAbsolutePath();

	private String testKeyDyna = "runtime";
	/**
	 * Milliseconds at instance creation, held as a string. Writing it under the key runtime and
	 * reading it back shows that the metadata seen came from this test's own write rather than
	 * from an older object.
	 */
	private String testValueDyna = String.valueOf(System.currentTimeMillis());
	private String testKeyStatic = "date";
	/**
	 * Fixed value stored under the key date; testReadObjectByHandle compares it after reading the
	 * properties back by key.
	 */
	private String testValueStatic = "2010-12-09";

	/**
	 * Leading part of every generated object name, a millisecond count followed by a dot. Because
	 * it carries the creation time, repeated runs write fresh names instead of meeting objects
	 * left behind by earlier runs.
	 */
	private String objNamePrefix = System.currentTimeMillis() + ".";
	/**
	 * Appended after the method name, so getBlobName called from testCreateObject ends in
	 * testCreateObject.1.0. Callers that need several objects add further suffixes such as .1 or
	 * .2 after it.
	 */
	private String objNamePostfix = ".1.0";

	/**
	 * Selects the configuration resources and also decides the branch taken in
	 * testIsValidContainer and testAddJobInfo, whose expected error ids differ when the prefix is
	 * not cacloud.
	 */
	private String configurationFilePrefix = "cacloud";

	/**
	 * Resolves to cacloud_configuration.xml, which getFileContent looks up relative to this
	 * class's package; setUp builds the shared instance from it.
	 */
	private String azureConfigurationWithContainer = configurationFilePrefix
			+ "_configuration.xml";
	/**
	 * Resolves to cacloud_configuration_withoutcontainer.xml. Only the WithoutContainer tests use
	 * it, each creating and deinitialising its own instance.
	 */
	private String azureConfigurationWithoutContainer = configurationFilePrefix
			+ "_configuration_withoutcontainer.xml";

	@Before
	public void setUp() throws Exception {
		// Invoked Azure Init
		caAzurePlugInLibrary = getCAAzurePlugInLibrary(azureConfigurationWithContainer);
		// getCAAzurePlugInLibrary returns null when AzureInit reports any error id other than
		// NOERROR. A failed initialisation therefore stops each test here rather than surfacing
		// later as a NullPointerException.
		Assert.assertNotNull(caAzurePlugInLibrary);
	}

	/**
	 * Creates a new instance and initialises it from the named resource, returning null on any
	 * init error rather than throwing; callers decide whether to assert. If the resource cannot be
	 * read, getFileContent yields null and that null is what reaches AzureInit.
	 */
	private CAAzurePlugInLibrary getCAAzurePlugInLibrary(String configFilePath) {

		CAAzurePlugInLibrary azurePluginLibrary = new CAAzurePlugInLibrary();
		String configXML = getFileContent(configFilePath);
		CErrorValue returnValue = azurePluginLibrary.AzureInit(configXML,
				installPath);
		if (returnValue.ErrorId == ERRORID.NOERROR) {
			return azurePluginLibrary;
		} else {
			return null;
		}
	}

	/**
	 * Loads an XML resource and returns it as text by parsing it into a DOM and serialising it
	 * back out. Any failure, including a missing resource, is printed and turns into a null return
	 * instead of an exception.
	 */
	private String getFileContent(String fileName) {
		try {

			// get the file to avoid hard path

			URL configFileURL = this.getClass().getResource(fileName);
			// getResource with a name lacking a leading slash looks in this class's package
			// directory, com/ca/AzureLibrary, on the classpath. A missing resource gives a null
			// URL, so the getFile call here throws and control lands in the generic catch below.
			System.out.println("File path:" + configFileURL.getFile());

			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
					.newInstance();
			// External general and parameter entities are switched off and entity references are
			// left unexpanded, so parsing reads only the resource content itself.
			documentBuilderFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setExpandEntityReferences(false);
			// The path part of the resource URL is handed to the parser as a system id, so the
			// parser opens the resource through that path rather than through the URL's stream.
			InputSource inputSource = new InputSource(configFileURL.getFile());
			Document document = documentBuilderFactory.newDocumentBuilder()
					.parse(inputSource);

			StringWriter sw = new StringWriter();
			// A Transformer created with no stylesheet copies the DOM unchanged, so the
			// StringWriter receives the parsed document as XML text.
			Transformer serializer = TransformerFactory.newInstance()
					.newTransformer();

			serializer.transform(new DOMSource(document), new StreamResult(sw));
			return sw.toString();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception has been printed; callers receive null and must cope
		// with it.
		return null;
	}

	/**
	 * Runs after each test, including a failing one. Only the shared instance is deinitialised
	 * here, so instances created inside a test must be deinitialised by that test.
	 */
	@After
	public void tearDown() throws Exception {
		Assert.assertNotNull(caAzurePlugInLibrary);
		caAzurePlugInLibrary.AzureDeInit();
	}

	@Test
	public void testCreateObject() {

		// getBlobName reads the caller's name from the stack, so this name ends in
		// testCreateObject.1.0 after the fixed directory text and timestamp prefix.
		String objName = getBlobName();
		CCreateFnValue returnValue = caAzurePlugInLibrary.CreateObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, returnValue.errorValue.ErrorId);
		Assert.assertNotNull(returnValue.objHandle);

		String handle = returnValue.objHandle;
		// The handle is expected to equal the converted name in lower case. The name carries
		// capitals from the method name, so this expectation checks that CreateObject hands back a
		// lowercased form.
		Assert.assertEquals(
				CAAzureUtils.StringConversionforAzure(objName).toLowerCase(),
				handle);

		// Closing is expected to succeed even though nothing was written between create and close.
		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(handle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);

	}

	@Test
	public void testWriteObjectStringByteArrayLong() {

		String content = "test";
		String objName = getBlobName();
		byte[] buffer = content.getBytes();
		// size is 4, the byte count of test; it is passed as a long to the handle-based
		// WriteObject below.
		long size = buffer.length;

		// If objName exists, delete it first.
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		// The delete happens only when the name is already present, which with the timestamp
		// prefix is normally not the case.
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}

		// Create objName
		CCreateFnValue createResult = caAzurePlugInLibrary
				.CreateObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

		// Write content to the object
		String handle = createResult.objHandle;
		// This three-argument WriteObject works from the handle returned by CreateObject, not from
		// the object name.
		CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(handle,
				buffer, size);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

		// Close object handle
		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(handle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);

		// Open object again
		CCreateFnValue openResult = caAzurePlugInLibrary.OpenObject(objName);
		// Reopening by name after the close yields the handle that the metadata query below uses.
		Assert.assertEquals(ERRORID.NOERROR, openResult.errorValue.ErrorId);

		// Get object metadata
		handle = openResult.objHandle;
		CGObjectMetaDataFnValue getMetaDataResult = caAzurePlugInLibrary
				.GetObjectMetaData(handle);
		Assert.assertEquals(ERRORID.NOERROR, getMetaDataResult.errorValue.ErrorId);

		// Print the returned metadata
		CPluginMetaData[] metaDatas = getMetaDataResult.values;
		// No assertion covers the metadata itself. An object written without properties may come
		// back with a null or empty array, and the test then ends after the checks above.
		if (metaDatas == null || metaDatas.length == 0)
			return;
		for (CPluginMetaData metaData : metaDatas) {
			System.out.println(metaData);
		}
	}

	@Test
	public void testSetObjectMetaData() {

		// Create objName
		String objName = getBlobName();
		// Content is content_metadata_ followed by the current milliseconds. With a 13-digit
		// timestamp it is 17 + 13 = 30 bytes, and that count is also stored below as the size
		// property.
		String content = "content_metadata_" + System.currentTimeMillis();
		byte[] buffer = content.getBytes();
		int size = buffer.length;

		// Set two properties for the metadata
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		// The array holds three entries in the order runtime, date, size; toArray with a
		// zero-length array allocates one of the right size.
		CPluginMetaData[] metaDatas = metadataList
				.toArray(new CPluginMetaData[0]);
		// A cached object is created first so that properties can be attached to its handle before
		// any content is written.
		CCreateFnValue createResult = caAzurePlugInLibrary
				.CreateCachedObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

		// Each property is set by its own call, passing the key and the string held in
		// val.szProperty. Every call must report NOERROR before the write below runs.
		for (int i = 0; i < metaDatas.length; i++) {
			CPluginMetaData metaData = metaDatas[i];
			CErrorValue setMetaDataResult = caAzurePlugInLibrary
					.SetObjectMetaData(createResult.objHandle,
							metaData.szPropertyName, metaData.val.szProperty);
			Assert.assertEquals(ERRORID.NOERROR, setMetaDataResult.ErrorId);
		}

		// Write content to the object
		CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
				createResult.objHandle, buffer, size);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

		// Close object handle
		CErrorValue closeResult = caAzurePlugInLibrary
				.CloseObject(createResult.objHandle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
	}

	@Test
	public void testCloseObject() {
		// This name is never created or opened in this test.
		String objName = getBlobName();

		// Test Invalid handle
		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(null);
		// Both null and empty handles are expected to be rejected with INVALIDHANDLE, so an empty
		// string counts the same as a missing handle.
		Assert.assertEquals(ERRORID.INVALIDHANDLE, closeResult.ErrorId);
		closeResult = caAzurePlugInLibrary.CloseObject("");
		Assert.assertEquals(ERRORID.INVALIDHANDLE, closeResult.ErrorId);
		// Test valid handle
		closeResult = caAzurePlugInLibrary.CloseObject(objName);
		// A well-formed handle string is accepted with NOERROR even though no object was opened
		// under it.
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
	}

	@Test
	public void testOpenObject() {
		// null object name is rejected
		CCreateFnValue openResult = caAzurePlugInLibrary.OpenObject(null);
		// Only the null case is covered here; opening by a real name is exercised in the read and
		// metadata tests.
		Assert.assertEquals(ERRORID.INVALID_OBJECT_NAME, openResult.errorValue.ErrorId);

	}

	@Test
	public void testReadObject() {
		String objName = getBlobName();
		String content = "test";
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// Invalid object name
		CCreateFnValue createResult = caAzurePlugInLibrary.OpenObject(null);
		// A null name must fail with INVALID_OBJECT_NAME before the test touches its own object.
		Assert.assertEquals(ERRORID.INVALID_OBJECT_NAME, createResult.errorValue.ErrorId);

		// Make sure the object exists
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		// The object is created and filled only when absent. Since the name carries this
		// instance's timestamp, it is normally absent and this path runs.
		if (!checkResult.isExist) {
			// Create objName
			createResult = caAzurePlugInLibrary.CreateObject(objName);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

			// Write content to the object
			String objHandle = createResult.objHandle;
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(objHandle, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);
			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(objHandle);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		}

		// Open object
		CCreateFnValue openResult = caAzurePlugInLibrary.OpenObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, openResult.errorValue.ErrorId);

		// read content from the object
		String objHandle = openResult.objHandle;
		// The read buffer holds 100 bytes, more than the 4 written. Only the first size bytes are
		// decoded below, so the unused tail of zero bytes never reaches the comparison.
		int readSize = 100;
		byte[] readBuffer = new byte[readSize];
		CReadObjectFnValue readResult = caAzurePlugInLibrary.ReadObject(objHandle, readBuffer, readSize, 0);
		Assert.assertEquals(ERRORID.NOERROR, readResult.errorValue.ErrorId);

		// Decoding uses the default charset, as getBytes did when writing, so the round trip of
		// test compares like with like.
		String readContent = new String(readBuffer, 0, (int) size);
		Assert.assertEquals(content, readContent);

		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(objHandle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
	}

	// Reads an existing ASBU object; not run as part of the suite
	public void testReadASBUReadObject()
	{
		// Fixed name of an object that must already exist in the configured container; isExist is
		// asserted true before the read.
		String objName = "ca_root_as$te~cld@cd2-1/header.ctf.meta";

		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertTrue(checkResult.isExist);

		// Open object
		CCreateFnValue openResult = caAzurePlugInLibrary.OpenObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, openResult.errorValue.ErrorId);

		// read content from the object
		String objHandle = openResult.objHandle;
		int readSize = 100;
		byte[] readBuffer = new byte[readSize];
		CReadObjectFnValue readResult = caAzurePlugInLibrary.ReadObject(objHandle, readBuffer, readSize, 0);
		Assert.assertEquals(ERRORID.NOERROR, readResult.errorValue.ErrorId);

		// All 100 bytes are decoded whatever the object's real length, so only a non-null result
		// is asserted and the content is not compared.
		String readContent = new String(readBuffer, 0, (int) readSize);
		Assert.assertNotNull(readContent);

		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(objHandle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
	}

	@Test
	public void testGetObjectMetaDataString() {

		// Invalid Handle
		CGObjectMetaDataFnValue getObjMetaDataResult = caAzurePlugInLibrary
				.GetObjectMetaData(null);
		// The one-argument GetObjectMetaData reports INVALIDHANDLE for null, whereas the
		// two-argument form below reports UNKNOWN_ERROR.
		Assert.assertEquals(ERRORID.INVALIDHANDLE,
				getObjMetaDataResult.errorValue.ErrorId);

		String objName = getBlobName();
		String content = "content_metadata";
		byte[] buffer = content.getBytes();
		int size = buffer.length;

		// If objName exists, delete it first.
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}

		// Set two properties for the metadata
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		// Three properties again: runtime with this instance's timestamp, date, and size 16, the
		// length of content_metadata.
		CPluginMetaData[] metaDatas = metadataList
				.toArray(new CPluginMetaData[0]);

		// Write content to the object
		CWObjectHandleFnValue writeResult = caAzurePlugInLibrary.WriteObject(
				objName, buffer, size, metaDatas);
		// The four-argument WriteObject writes by name in one call and returns a handle without a
		// separate CreateObject.
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		// Close object handle
		String objHandle = writeResult.objHandle;
		// Here the handle equals the converted name exactly, without the lowercase step expected
		// in testCreateObject.
		Assert.assertEquals(
				CAAzureUtils.StringConversionforAzure(objName),
				objHandle);

		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(objHandle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);

		// Open object again
		CCreateFnValue openResult = caAzurePlugInLibrary.OpenObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, openResult.errorValue.ErrorId);

		objHandle = openResult.objHandle;
		// Opening by name is expected to return that same converted name as the handle.
		Assert.assertEquals(
				CAAzureUtils.StringConversionforAzure(objName),
				objHandle);

		// Get object metadata
		getObjMetaDataResult = caAzurePlugInLibrary.GetObjectMetaData(objHandle);
		Assert.assertEquals(ERRORID.NOERROR,
				getObjMetaDataResult.errorValue.ErrorId);

		// Look for the dynamic property
		if (getObjMetaDataResult.values != null) {
			// The key match ignores case, and the matched value must equal this instance's
			// testValueDyna. found must be true whenever an array comes back; when values is null,
			// the property check is skipped.
			boolean found = false;
			for (int i = 0; i < getObjMetaDataResult.values.length; i++) {
				CPluginMetaData metadata = getObjMetaDataResult.values[i];

				if (testKeyDyna.equalsIgnoreCase(metadata.szPropertyName)) {
					Assert.assertEquals(testValueDyna,
							metadata.val.szProperty);
					found = true;
					break;
				}
			}
			Assert.assertTrue(found);
		}
	}

	@Test
	public void testGetObjectMetaDataStringString() {

		// Invalid Handle
		String objName = getBlobName();
		// The expectations encode the checks: a null handle gives UNKNOWN_ERROR whether or not a
		// key is given, and a non-null handle with a null key gives INVALID_PROPERTY_NAME.
		CGetObjectMetaData getObjMetaDataResult = caAzurePlugInLibrary
				.GetObjectMetaData(null, null);
		Assert.assertEquals(ERRORID.UNKNOWN_ERROR,
				getObjMetaDataResult.errorValue.ErrorId);
		// The raw object name stands in for a handle here; only the null key decides the expected
		// error.
		getObjMetaDataResult = caAzurePlugInLibrary.GetObjectMetaData(objName,
				null);
		Assert.assertEquals(ERRORID.INVALID_PROPERTY_NAME,
				getObjMetaDataResult.errorValue.ErrorId);
		getObjMetaDataResult = caAzurePlugInLibrary.GetObjectMetaData(null,
				testKeyDyna);
		Assert.assertEquals(ERRORID.UNKNOWN_ERROR,
				getObjMetaDataResult.errorValue.ErrorId);

		// Write objName with two properties
		String content = "content_metadata";
		byte[] buffer = content.getBytes();
		int size = buffer.length;

		// If objName exists, delete it first.
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}

		// Set two properties for the metadata
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		CPluginMetaData[] metaDatas = metadataList
				.toArray(new CPluginMetaData[0]);

		// Write content to the object
		CWObjectHandleFnValue writeResult = caAzurePlugInLibrary.WriteObject(
				objName, buffer, size, metaDatas);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		// Close object handle
		String objHandle = writeResult.objHandle;
		Assert.assertEquals(
				CAAzureUtils.StringConversionforAzure(objName),
				objHandle);

		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(objHandle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);

		// Open object again
		CCreateFnValue openResult = caAzurePlugInLibrary.OpenObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, openResult.errorValue.ErrorId);

		objHandle = openResult.objHandle;
		Assert.assertEquals(
				CAAzureUtils.StringConversionforAzure(objName),
				objHandle);

		// Get object metadata
		getObjMetaDataResult = caAzurePlugInLibrary.GetObjectMetaData(
				objHandle, testKeyDyna);
		Assert.assertEquals(ERRORID.NOERROR,
				getObjMetaDataResult.errorValue.ErrorId);
		// The single-key lookup returns its result in value, which must equal the timestamp string
		// written moments earlier.
		Assert.assertEquals(testValueDyna, getObjMetaDataResult.value);
	}

	@Test
	public void testDeleteObjectByName() {

		// Invalid Object Name
		CErrorValue deleteResult = caAzurePlugInLibrary
				.DeleteObjectByName(null);
		// A null name is rejected with INVLAID_ARGUMENTS.
		Assert.assertEquals(ERRORID.INVLAID_ARGUMENTS,
				deleteResult.ErrorId);

		// Object Name not exist
		deleteResult = caAzurePlugInLibrary.DeleteObjectByName("obj_not_exists");
		// Deleting a name that does not exist is expected to return NOERROR, so callers need not
		// check existence before deleting.
		Assert.assertEquals(ERRORID.NOERROR,
				deleteResult.ErrorId);

		String objName = getBlobName();
		String content = "content";
		byte[] buffer = content.getBytes();
		int size = buffer.length;

		// First check if objects exists, if not then
		// create one
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		// When the object is missing, it is created, written and closed, so that the delete below
		// always has something to remove.
		if (!checkResult.isExist) {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

			// Write content to the object
			String objHandle = createResult.objHandle;
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
					objHandle, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary
					.CloseObject(objHandle);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		}

		// Delete Object By name
		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		// Existence is asserted both before and after the delete, so the test shows that the
		// object went away and not merely that the call returned NOERROR.
		Assert.assertTrue(checkResult.isExist);

		deleteResult = caAzurePlugInLibrary.DeleteObjectByName(objName);
		Assert.assertEquals(ERRORID.NOERROR, deleteResult.ErrorId);

		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertFalse(checkResult.isExist);

	}

	@Test
	public void testDeleteObjectByHandleStringArray() {

		// Empty handle list
		String[] handles = new String[] {};
		CErrorValue deleteResult = caAzurePlugInLibrary
				.DeleteObjectByHandle(handles);
		// An empty handle array is expected to return NOERROR.
		Assert.assertEquals(ERRORID.NOERROR,
				deleteResult.ErrorId);

		// Both calls return the same base name within this method, so the .1 and .2 suffixes are
		// what keep the two objects apart.
		String objName1 = getBlobName() + ".1";
		String objName2 = getBlobName() + ".2";

		String content = "content";
		byte[] buffer = content.getBytes();
		int size = buffer.length;

		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName1);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		String handle1;
		// When absent, each object is created, written and closed. When already present, it is
		// only created and closed to obtain a handle for the delete below.
		if (!checkResult.isExist) {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName1);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);
			handle1 = createResult.objHandle;
			// Write content to the object
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
					handle1, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary
					.CloseObject(handle1);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		} else {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName1);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);
			handle1 = createResult.objHandle;
		
			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(handle1);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		}

		checkResult = caAzurePlugInLibrary.IsObjectExist(objName2);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		String handle2;
		if (!checkResult.isExist) {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName2);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);
			handle2 = createResult.objHandle;

			// Write content to the object
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
					handle2, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary
					.CloseObject(handle2);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		} else {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName2);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);
			handle2 = createResult.objHandle;

			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(handle2);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		}

		// Delete Objects By handle
		handles = new String[] { handle1, handle2 };

		// Both objects are deleted by one call taking an array of handles, and each must then be
		// reported absent.
		deleteResult = caAzurePlugInLibrary.DeleteObjectByHandle(handles);
		Assert.assertEquals(ERRORID.NOERROR, deleteResult.ErrorId);

		checkResult = caAzurePlugInLibrary.IsObjectExist(objName1);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertFalse(checkResult.isExist);

		checkResult = caAzurePlugInLibrary.IsObjectExist(objName2);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertFalse(checkResult.isExist);
	}

	@Test
	public void testDeleteObjectByHandleString() {

		String content = "test";
		String objName = getBlobName();
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// First check if objects exists, if not
		// then create one
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		String objHandle;
		// Either branch ends with objHandle holding a handle that has already been closed; the
		// delete below works from that handle, not from the name.
		if (!checkResult.isExist) {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

			// Write content to the object
			objHandle = createResult.objHandle;
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
					objHandle, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary
					.CloseObject(objHandle);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		} else {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);
			objHandle = createResult.objHandle;
		
			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary
					.CloseObject(objHandle);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		}

		// Delete Object By handle
		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertTrue(checkResult.isExist);

		// Deleting by a handle that was closed earlier is expected to remove the object.
		CErrorValue deleteResult = caAzurePlugInLibrary
				.DeleteObjectByHandle(objHandle);
		Assert.assertEquals(ERRORID.NOERROR, deleteResult.ErrorId);

		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertFalse(checkResult.isExist);
	}

	@Test
	public void testDeleteCachedObjectByName() {

		// Invalid Object Name
		CErrorValue deleteResult = caAzurePlugInLibrary
				.DeleteCachedObjectByName(null);
		// This mirrors testDeleteObjectByName for cached objects: null gives INVLAID_ARGUMENTS and
		// an unknown name gives NOERROR.
		Assert.assertEquals(ERRORID.INVLAID_ARGUMENTS,
				deleteResult.ErrorId);

		// Object Name not exist
		deleteResult = caAzurePlugInLibrary.DeleteCachedObjectByName("obj_not_exists");
		Assert.assertEquals(ERRORID.NOERROR,
				deleteResult.ErrorId);

		String objName = getBlobName();
		String content = "content";
		byte[] buffer = content.getBytes();
		int size = buffer.length;

		// First check if objects exists, if not then
		// create one
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		// The object is created through CreateCachedObject, yet IsObjectExist must report it
		// present before the delete and absent after DeleteCachedObjectByName.
		if (!checkResult.isExist) {
			// Create cached objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateCachedObject(objName);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

			// Write content to the object
			String objHandle = createResult.objHandle;
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
					objHandle, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary
					.CloseObject(objHandle);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		}

		// Delete Object By name
		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertTrue(checkResult.isExist);

		deleteResult = caAzurePlugInLibrary.DeleteCachedObjectByName(objName);
		Assert.assertEquals(ERRORID.NOERROR, deleteResult.ErrorId);

		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertFalse(checkResult.isExist);

	}

	@Test
	public void testGetObjectSubList() {
		String objName = getBlobName();
		// Only the error id is checked. The name is never written, so listing it is expected to
		// succeed with NOERROR.
		CRetGetSubMetaDataList getSubResult = caAzurePlugInLibrary.GetObjectSubList(objName);
		Assert.assertEquals(ERRORID.NOERROR, getSubResult.errorValue.ErrorId);

	}

	@Test
	public void testUpdateCachedObjectByName() {
		String content = "test";
		String objName = getBlobName();
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// If objName does not exist, create it first.
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		// The object is written by handle only when absent, without metadata; the updates below
		// then attach properties by name.
		if (!checkResult.isExist) {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

			// Write content to the object
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
					createResult.objHandle, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

			caAzurePlugInLibrary.CloseObject(createResult.objHandle);
		}
		/*-------------------------------Cache------------------------------------------*/
		size = 36;
		// getContents(36) gives 36 ASCII digits cycling 0 to 9, so the byte count matches the size
		// property 36 added below.
		buffer = getContents((int) size).getBytes();
		// Set two properties for the metadata
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		CPluginMetaData[] metaDatas = metadataList
				.toArray(new CPluginMetaData[0]);

		// Update with metadata after a write without metadata
		CErrorValue updateResult = caAzurePlugInLibrary
				.UpdateCachedObjectByName(objName, buffer, size, metaDatas);
		Assert.assertEquals(ERRORID.NOERROR, updateResult.ErrorId);

		/*-------------------------------Cache------------------------------------------*/
		size = 1486;
		buffer = getContents((int) size).getBytes();
		// Set two properties for the metadata
		metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		metaDatas = metadataList.toArray(new CPluginMetaData[0]);

		// A second update on the same name sends 1486 bytes, the digits 0 to 9 cycled 148 times
		// plus 012345, with a size property of 1486.
		updateResult = caAzurePlugInLibrary.UpdateCachedObjectByName(objName,
				buffer, size, metaDatas);
		Assert.assertEquals(ERRORID.NOERROR, updateResult.ErrorId);

	}

	@Test
	public void testUpdateCachedObjectByHandle() {
		/*-------------------------------Cache------------------------------------------*/
		// update
		String content = "test";
		String objName = getBlobName();
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// Create objName
		CCreateFnValue createResult = caAzurePlugInLibrary
				.CreateCachedObject(objName);
		// A cached object is created, written with 4 bytes and closed before being updated through
		// its handle.
		Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

		// Write content to the object
		CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
				createResult.objHandle, buffer, size);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

		// Close object handle
		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(createResult.objHandle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);

		// Set two properties for the metadata
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		CPluginMetaData[] metaDatas = metadataList
				.toArray(new CPluginMetaData[0]);

		// Update the object
		CErrorValue updateResult = caAzurePlugInLibrary
				.UpdateCachedObjectByHandle(createResult.objHandle, objName, buffer,
						size, metaDatas);
		// The handle passed here was closed above. The update is expected to succeed using it
		// together with the object name, the same 4-byte buffer and a size property of 4.
		Assert.assertEquals(ERRORID.NOERROR, updateResult.ErrorId);

	}

	@Test
	public void testCreateCachedObject() {
		/*-------------------------------Cache------------------------------------------*/
		String objName = getBlobName();
		CCreateFnValue returnValue = caAzurePlugInLibrary
				.CreateCachedObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, returnValue.errorValue.ErrorId);
		Assert.assertNotNull(returnValue.objHandle);

		// For a cached object, the handle is expected to match the converted name as is, with no
		// lowercase step.
		String objHandle = returnValue.objHandle;
		// The object name is re-encoded for Azure.
		Assert.assertEquals(
				CAAzureUtils.StringConversionforAzure(objName),
				objHandle);

		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(objHandle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
	}

	@Test
	public void testWriteCachedObject() {

		String content = "content";
		// These names skip the fixed directory part used by getBlobName; they are the timestamp
		// prefix, a literal test label and .1.0.
		String objName1 = objNamePrefix + "testWriteCachedObject_nometadata"
				+ objNamePostfix;
		String objName2 = objNamePrefix + "testWriteCachedObject_metadata"
				+ objNamePostfix;
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// The three checks set the expected precedence. A null name is reported even when the
		// buffer is also null, then a null buffer with a valid name, then a zero size with a
		// buffer present.
		CWObjectHandleFnValue writeResult = caAzurePlugInLibrary
				.WriteCachedObject(null, null, 0, null);
		Assert.assertEquals(ERRORID.INVALID_OBJECT_NAME,
				writeResult.errorValue.ErrorId);
		writeResult = caAzurePlugInLibrary.WriteCachedObject(objName1, null,
				0, null);
		Assert.assertEquals(ERRORID.NULLBUFFER,
				writeResult.errorValue.ErrorId);
		writeResult = caAzurePlugInLibrary
				.WriteCachedObject(objName1, buffer, 0, null);
		Assert.assertEquals(ERRORID.SIZE_IS_ZERO,
				writeResult.errorValue.ErrorId);

		// If objName exists, delete it first.
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName2);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName2);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}

		writeResult = caAzurePlugInLibrary.WriteCachedObject(objName1, buffer,
				size, null);
		// objName1 is written with a null metadata array, which is expected to succeed.
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		// Set two properties for the metadata
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		CPluginMetaData[] metaDatas = metadataList
				.toArray(new CPluginMetaData[0]);

		// Write content to the object
		writeResult = caAzurePlugInLibrary
				.WriteCachedObject(objName2, buffer, size, metaDatas);
		Assert.assertEquals(ERRORID.NOERROR,writeResult.errorValue.ErrorId);

		// Open object
		CCreateFnValue createResult = caAzurePlugInLibrary.OpenObject(objName2);
		Assert.assertEquals(ERRORID.NOERROR,createResult.errorValue.ErrorId);

		// Reading runtime back from the reopened object checks that WriteCachedObject stored the
		// properties passed to it.
		CGetObjectMetaData getObjMetaDataResult = caAzurePlugInLibrary
				.GetObjectMetaData(createResult.objHandle, testKeyDyna);
		Assert.assertEquals(ERRORID.NOERROR,
				getObjMetaDataResult.errorValue.ErrorId);

		Assert.assertEquals(testValueDyna, getObjMetaDataResult.value);
	}

	@Test
	public void testIsObjectExist() {
		// Fixed name expected to be absent in the configured container, so the lookup must return
		// NOERROR with isExist false rather than an error; a null name is rejected first with
		// INVALID_OBJECT_NAME.
		String objName = "CA_ROOT_AS$TE~CLD@cd1-2.dir";
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(null);
		Assert.assertEquals(ERRORID.INVALID_OBJECT_NAME,
				checkResult.errorValue.ErrorId);

		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		Assert.assertFalse(checkResult.isExist);

	}

	@Test
	public void testWriteObjectStringByteArrayLongCPluginMetaDataArray() {
		String content = "content";
		// Within this method both calls return the same base name, so the suffixes .nometadata and
		// .metadata separate the two objects.
		String objName1 = getBlobName() + ".nometadata";
		String objName2 = getBlobName() + ".metadata";
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// The same argument checks as in testWriteCachedObject, applied to the plain four-argument
		// WriteObject.
		CWObjectHandleFnValue writeResult = caAzurePlugInLibrary.WriteObject(
				null, null, 0, null);
		Assert.assertEquals(ERRORID.INVALID_OBJECT_NAME,
				writeResult.errorValue.ErrorId);
		writeResult = caAzurePlugInLibrary.WriteObject(objName1, null, 0, null);
		Assert.assertEquals(ERRORID.NULLBUFFER, writeResult.errorValue.ErrorId);
		writeResult = caAzurePlugInLibrary
				.WriteObject(objName1, buffer, 0, null);
		Assert.assertEquals(ERRORID.SIZE_IS_ZERO,
				writeResult.errorValue.ErrorId);

		// If objName exists, delete it first.
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName1);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName1);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}

		// If objName exists, delete it first.
		checkResult = caAzurePlugInLibrary.IsObjectExist(objName2);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName2);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}

		writeResult = caAzurePlugInLibrary.WriteObject(objName1, buffer, size,
				null);
		// Writing without metadata is expected to succeed, and only the second object is queried
		// for properties afterwards.
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		// Set two properties for the metadata
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		CPluginMetaData[] metaDatas = metadataList.toArray(new CPluginMetaData[0]);

		// Write content to the object
		writeResult = caAzurePlugInLibrary.WriteObject(objName2, buffer, size,
				metaDatas);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		// Open object
		CCreateFnValue createResult = caAzurePlugInLibrary.OpenObject(objName2);
		Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

		CGetObjectMetaData getObjMetaDataResult = caAzurePlugInLibrary
				.GetObjectMetaData(createResult.objHandle, testKeyDyna);
		Assert.assertEquals(ERRORID.NOERROR,
				getObjMetaDataResult.errorValue.ErrorId);

		Assert.assertEquals(testValueDyna, getObjMetaDataResult.value);
	}

	@Test
	public void testReadObjectByName() {

		String objName = getBlobName();
		String content = "content";
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// With every argument null, the expected error is INVALIDHANDLE, so this call reports a
		// null name as a handle problem.
		CRObjectByNameFnValue readResult = caAzurePlugInLibrary
				.ReadObjectByName(null, null, 0, 0, null);
		Assert.assertEquals(ERRORID.INVALIDHANDLE,
				readResult.errorValue.ErrorId);

		// Make sure the object exists
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		if (!checkResult.isExist) {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

			// Write content to the object
			String objHandle = createResult.objHandle;
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
					objHandle, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);
			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary
					.CloseObject(objHandle);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		}

		// null user buffer
		readResult = caAzurePlugInLibrary.ReadObjectByName(objName, null, 0, 0, null);
		// An existing name with a null buffer gives NULLBUFFER.
		Assert.assertEquals(ERRORID.NULLBUFFER,
				readResult.errorValue.ErrorId);

		// read content from the object
		int readSize = 100;
		byte[] readBuffer = new byte[readSize];
		// The third argument is 0 and the fourth is size, 7, the length of content; no keys are
		// requested. The first 7 bytes must then match content.
		readResult = caAzurePlugInLibrary.ReadObjectByName(objName, readBuffer,
				0, size, null);
		Assert.assertEquals(ERRORID.NOERROR, readResult.errorValue.ErrorId);

		String readContent = new String(readBuffer, 0, (int) size);
		Assert.assertEquals(content, readContent);
	}

	@Test
	public void testReadObjectByHandle() {

		String objName = getBlobName();
		String content = "content";
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// The by-handle read mirrors the by-name read. The calls below pass the object name where
		// a handle is expected.
		CRObjectByNameFnValue readResult = caAzurePlugInLibrary
				.ReadObjectByHandle(null, null, 0, 0, null);
		Assert.assertEquals(ERRORID.INVALIDHANDLE,
				readResult.errorValue.ErrorId);

		// Make sure the object exists
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		if (!checkResult.isExist) {
			// Create objName
			CCreateFnValue createResult = caAzurePlugInLibrary
					.CreateObject(objName);
			Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

			// Write content to the object
			String objHandle = createResult.objHandle;
			CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
					objHandle, buffer, size);
			Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);
			// Close object handle
			CErrorValue closeResult = caAzurePlugInLibrary
					.CloseObject(objHandle);
			Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
		}

		// null user buffer
		readResult = caAzurePlugInLibrary.ReadObjectByHandle(objName, null, 0,
				0, null);
		Assert.assertEquals(ERRORID.NULLBUFFER, readResult.errorValue.ErrorId);

		// read content from the object
		int readSize = 100;
		byte[] readBuffer = new byte[readSize];
		readResult = caAzurePlugInLibrary.ReadObjectByHandle(objName,
				readBuffer, 0, size, null);
		Assert.assertEquals(ERRORID.NOERROR, readResult.errorValue.ErrorId);

		String readContent = new String(readBuffer, 0, (int) size);
		Assert.assertEquals(content, readContent);

		// Write a second object with two properties in the metadata
		String objName2 = getBlobName() + ".2";
		checkResult = caAzurePlugInLibrary.IsObjectExist(objName2);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);

		// The second object is written through WriteCachedObject only if absent, carrying runtime,
		// date and size 7.
		if (!checkResult.isExist) {
			
			List<CPluginMetaData> metadataList = getMetadataList();
			// Add size metadata
			metadataList.add(getMetadata("size", String.valueOf(size)));
			CPluginMetaData[] metaDatas = metadataList
					.toArray(new CPluginMetaData[0]);

			// Write content to the object
			CWObjectHandleFnValue writeResult = caAzurePlugInLibrary
					.WriteCachedObject(objName2, buffer, size, metaDatas);
			Assert.assertEquals(ERRORID.NOERROR,
					writeResult.errorValue.ErrorId);
		}

		// Asking for two keys is expected to return exactly two properties along with the content.
		// readBuffer is reused and overwritten by the second object's identical 7 bytes.
		String[] keys = new String[] { testKeyDyna, testKeyStatic };
		readResult = caAzurePlugInLibrary.ReadObjectByHandle(objName2, readBuffer, 0, size, keys);
		Assert.assertEquals(ERRORID.NOERROR, readResult.errorValue.ErrorId);

		readContent = new String(readBuffer, 0, (int) size);
		Assert.assertEquals(content, readContent);

		Assert.assertNotNull(readResult.values);
		Assert.assertEquals(2, readResult.values.length);

		// The returned properties may come in either order, so both orders are accepted. In each
		// branch, the date entry must carry testValueStatic, while the runtime entry is checked by
		// name only, in the second ordering.
		if (testKeyDyna
				.equalsIgnoreCase(readResult.values[0].szPropertyName)) {
			Assert.assertEquals(testKeyStatic,
					readResult.values[1].szPropertyName);
			Assert.assertEquals(testValueStatic,
					readResult.values[1].val.szProperty);
		} else {
			Assert.assertEquals(testKeyStatic,
					readResult.values[0].szPropertyName);
			Assert.assertEquals(testValueStatic,
					readResult.values[0].val.szProperty);
			Assert.assertEquals(testKeyDyna,
					readResult.values[1].szPropertyName);
		}
	}

	@Test
	public void testCheckConnectivity() {
		CErrorValue checkResult = caAzurePlugInLibrary.CheckConnectivity();
		Assert.assertEquals(ERRORID.NOERROR, checkResult.ErrorId);
	}

	@Test
	public void testCheckConnectivityWithoutContainer() {
		// This builds a second library instance from the configuration without a container.
		// tearDown only deinitializes the instance created in setUp, so this one is deinitialized
		// here.
		CAAzurePlugInLibrary azurePluginLibrary = getCAAzurePlugInLibrary(azureConfigurationWithoutContainer);
		// This second instance comes from the configuration without a container, yet it must still
		// reach the service with NOERROR.
		CErrorValue checkResult = azurePluginLibrary.CheckConnectivity();
		Assert.assertEquals(ERRORID.NOERROR, checkResult.ErrorId);
		azurePluginLibrary.AzureDeInit();
	}

	@Test
	public void testGetDefaultObjectSizeRange() {
		CGDefaultObjSizeRangeValue rangeResult = caAzurePlugInLibrary
				.GetDefaultObjectSizeRange();
		Assert.assertEquals(ERRORID.NOERROR, rangeResult.errorValue.ErrorId);
		// minValue must be 1024, and default and max must both be 4096 × 1024 × 1024 =
		// 4,294,967,296. The trailing L makes the last multiplication a long one, since the
		// all-int product 2^32 would wrap to 0.
		Assert.assertEquals(1024, rangeResult.minValue);
		Assert.assertEquals(4096 * 1024 * 1024L, rangeResult.defaultValue);
		Assert.assertEquals(4096 * 1024 * 1024L, rangeResult.maxValue);
	}

	@Test
	public void testUpdateObject() {

		String content = "test";
		String newObjName = getBlobName() + ".n";
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		CCreateFnValue createResult = caAzurePlugInLibrary
				.CreateObject(newObjName);
		Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

		CErrorValue writeResult = caAzurePlugInLibrary.WriteObject(
				createResult.objHandle, buffer, size);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.ErrorId);

		CErrorValue closeResult = caAzurePlugInLibrary
				.CloseObject(createResult.objHandle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);

		// The list and its size entry of 4 are built before the content is replaced below, so the
		// update carries a size property of 4.
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		CPluginMetaData[] metaDatas = metadataList
				.toArray(new CPluginMetaData[0]);

		// Update object

		content = getContents(20);
		// getContents(20) is 01234567890123456789, so size becomes 20, while the metadata array
		// still says 4.
		buffer = content.getBytes();
		size = buffer.length;
		// The update passes the handle from the create call, already closed, together with the
		// object name.
		CCreateFnValue updateResult = caAzurePlugInLibrary.UpdateObject(
				createResult.objHandle, newObjName, buffer, size, metaDatas);
		Assert.assertEquals(ERRORID.NOERROR, updateResult.errorValue.ErrorId);
	}

	@Test
	public void testGetAllObjectsSize() {
		CGetAccountSizeValue getObjSizeResult = caAzurePlugInLibrary
				.GetAllObjectsSize();
		Assert.assertEquals(ERRORID.NOERROR, getObjSizeResult.errorValue.ErrorId);
		// Only the error id is asserted; the total size is printed for inspection.
		System.out.println(getObjSizeResult.size);
	}

	@Test
	public void testGetUniqueAccountName() {
		CUniqueAccountValue getAccNameResult = caAzurePlugInLibrary
				.GetUniqueAccountName();
		Assert.assertEquals(ERRORID.NOERROR, getAccNameResult.errorValue.ErrorId);
	}

	@Test
	public void testGetUniqueAccountNameWithoutContainer() {
		CAAzurePlugInLibrary azurePluginLibrary = getCAAzurePlugInLibrary(azureConfigurationWithoutContainer);
		Assert.assertNotNull(azurePluginLibrary);

		CUniqueAccountValue getOwnerNameResult = azurePluginLibrary
				.GetUniqueAccountName();
		Assert.assertEquals(ERRORID.NOERROR,
				getOwnerNameResult.errorValue.ErrorId);
		// Without a container in the configuration, an account name must still be produced, hence
		// the non-null check.
		Assert.assertNotNull(getOwnerNameResult.accountName);
		azurePluginLibrary.AzureDeInit();
	}

	@Test
	public void testGetOwnerName() {
		CUniqueAccountValue getOwnerNameResult = caAzurePlugInLibrary
				.GetOwnerName();
		Assert.assertEquals(ERRORID.NOERROR,
				getOwnerNameResult.errorValue.ErrorId);
	}

	@Test
	public void testGetOwnerNameWithoutContainer() {
		CAAzurePlugInLibrary azurePluginLibrary = getCAAzurePlugInLibrary(azureConfigurationWithoutContainer);
		Assert.assertNotNull(azurePluginLibrary);

		CUniqueAccountValue getOwnerNameResult = azurePluginLibrary
				.GetOwnerName();
		Assert.assertEquals(ERRORID.NOERROR,
				getOwnerNameResult.errorValue.ErrorId);
		// As above, but for GetOwnerName, whose result type also carries its answer in
		// accountName.
		Assert.assertNotNull(getOwnerNameResult.accountName);
		azurePluginLibrary.AzureDeInit();
	}

	@Test
	public void testIsValidContainer() {
		String containerName = "testbucket03";
		// With the cacloud prefix, IsValidContainer is expected to report NOT_IMPLEMENTED, so only
		// the first branch runs with the current configuration.
		if ("cacloud".equalsIgnoreCase(configurationFilePrefix)) {
			CIsObjectExistFnValue validResult = caAzurePlugInLibrary
					.IsValidContainer(containerName);
			Assert.assertEquals(ERRORID.NOT_IMPLEMENTED,
					validResult.errorValue.ErrorId);
		} else {
			// Other configurations validate container names
			containerName = "container-not-exists";
			CIsObjectExistFnValue validResult = caAzurePlugInLibrary
					.IsValidContainer(containerName);
			Assert.assertEquals(ERRORID.NOERROR,
					validResult.errorValue.ErrorId);
			Assert.assertFalse(validResult.isExist);

			// A two-character name is expected to be rejected with INVALID_BUKET_NAME, and isExist
			// stays false.
			containerName = "if"; // less than 3 characters;
			validResult = caAzurePlugInLibrary.IsValidContainer(containerName);
			Assert.assertEquals(ERRORID.INVALID_BUKET_NAME,
					validResult.errorValue.ErrorId);
			Assert.assertFalse(validResult.isExist);

			containerName = "if-"; // special character;
			validResult = caAzurePlugInLibrary.IsValidContainer(containerName);
			Assert.assertEquals(ERRORID.INVALID_BUKET_NAME,
					validResult.errorValue.ErrorId);
			Assert.assertFalse(validResult.isExist);
		}
	}

	@Test
	public void testIsSameAccount() {
		// Three configuration resources are compared in pairs, with isExist carrying the answer:
		// true for the same file pair and false for the different one. A resource that fails to
		// load reaches IsSameAccount as null.
		String cfgXML1 = getFileContent("azure_configuration.xml");
		String cfgXML2 = getFileContent("azure_configuration_same.xml");
		String cfgXML3 = getFileContent("azure_configuration_different.xml");

		CIsObjectExistFnValue sameAccountResult = caAzurePlugInLibrary
				.IsSameAccount(cfgXML1, cfgXML2);
		Assert.assertEquals(ERRORID.NOERROR,
				sameAccountResult.errorValue.ErrorId);
		Assert.assertTrue(sameAccountResult.isExist);

		sameAccountResult = caAzurePlugInLibrary.IsSameAccount(cfgXML1,cfgXML3);
		Assert.assertEquals(ERRORID.NOERROR, sameAccountResult.errorValue.ErrorId);
		Assert.assertFalse(sameAccountResult.isExist);
	}

	/**
	 * Returns a new ArrayList on every call, in the order runtime then date, so callers can append
	 * their own size entry without affecting other lists.
	 */
	private List<CPluginMetaData> getMetadataList() {
		// Set two properties for the metadata
		List<CPluginMetaData> list = new ArrayList<CPluginMetaData>();

		// Add dynamic metadata
		list.add(getMetadata(testKeyDyna, testValueDyna));

		// Add static metadata
		list.add(getMetadata(testKeyStatic, testValueStatic));
		return list;
	}

	private CPluginMetaData getMetadata(String key, String value) {
		CPluginMetaData metadata = new CPluginMetaData();
		metadata.szPropertyName = key;
		// The value is written into the val object already held by the new CPluginMetaData; if the
		// constructor left val null, this line would throw.
		metadata.val.szProperty = value;

		return metadata;
	}

	// Builds a blob name from the calling test method's name
	private String getBlobName() {
		StackTraceElement[] stackTrace = Thread.currentThread()
				.getStackTrace();
		// Index 0 of the stack trace is getStackTrace and index 1 is this method, so index 2 is
		// the caller. The method must therefore be called directly from the test, or a helper's
		// name would be used instead.
		String callingMethodName = stackTrace[2].getMethodName();

		StringBuffer strBuf = new StringBuffer();
		// The result is the fixed directory text, a slash, the timestamp prefix, the caller's name
		// and .1.0. Every call within one test returns the same string.
		strBuf.append("ca_root_jun 30 194438 201011.dir").append("/")
				.append(objNamePrefix).append(callingMethodName)
				.append(objNamePostfix);

		return strBuf.toString();
	}

	@Test
	public void testWriteObject() {

		// content length more than 512 bytes
		String content = getContents(513);
		String objName1 = getBlobName() + ".1";
		String objName2 = getBlobName() + ".2";
		byte[] buffer = content.getBytes();
		long size = buffer.length;

		// With the extra int argument, the same precedence is expected as for the four-argument
		// WriteObject: null name, then null buffer, then zero size.
		CWObjectHandleFnValue writeResult = caAzurePlugInLibrary.WriteObject(
				null, null, 0, null, 1);
		Assert.assertEquals(ERRORID.INVALID_OBJECT_NAME,
				writeResult.errorValue.ErrorId);
		writeResult = caAzurePlugInLibrary.WriteObject(objName1, null, 0, null,
				1);
		Assert.assertEquals(ERRORID.NULLBUFFER, writeResult.errorValue.ErrorId);
		writeResult = caAzurePlugInLibrary.WriteObject(objName1, buffer, 0,
				null, 1);
		Assert.assertEquals(ERRORID.SIZE_IS_ZERO,
				writeResult.errorValue.ErrorId);

		// If objName exists, delete it first.
		CIsObjectExistFnValue checkResult = caAzurePlugInLibrary
				.IsObjectExist(objName1);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName1);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}
		// Write without metadata
		writeResult = caAzurePlugInLibrary.WriteObject(objName1, buffer, size,
				null, 0);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		// If objName exists, delete it first.
		checkResult = caAzurePlugInLibrary.IsObjectExist(objName2);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName2);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}
		// Set two properties for the metadata
		List<CPluginMetaData> metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		CPluginMetaData[] metaDatas = metadataList
				.toArray(new CPluginMetaData[0]);
		// Write with metadata
		writeResult = caAzurePlugInLibrary.WriteObject(objName2, buffer, size,
				metaDatas, 0);
		// The write with metadata and last argument 0 is then verified by reopening the object and
		// reading runtime back.
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		// Open object
		CCreateFnValue createResult = caAzurePlugInLibrary.OpenObject(objName2);
		Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

		CGetObjectMetaData getObjMetaDataResult = caAzurePlugInLibrary
				.GetObjectMetaData(createResult.objHandle, testKeyDyna);
		Assert.assertEquals(ERRORID.NOERROR,
				getObjMetaDataResult.errorValue.ErrorId);

		Assert.assertEquals(testValueDyna, getObjMetaDataResult.value);

		// Objects .3 and .4 repeat the two writes with the last argument set to 1 instead of 0,
		// each after any leftover object of that name has been removed.
		String objName = getBlobName() + ".3";
		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}
		// Write with overwrite flag, without metadata
		writeResult = caAzurePlugInLibrary.WriteObject(objName, buffer, size,
				null, 1);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		objName = getBlobName() + ".4";
		checkResult = caAzurePlugInLibrary.IsObjectExist(objName);
		Assert.assertEquals(ERRORID.NOERROR, checkResult.errorValue.ErrorId);
		if (checkResult.isExist) {
			CErrorValue delResult = caAzurePlugInLibrary
					.DeleteObjectByName(objName);
			Assert.assertEquals(ERRORID.NOERROR, delResult.ErrorId);
		}
		// Set two properties for the metadata
		metadataList = getMetadataList();
		// Add size metadata
		metadataList.add(getMetadata("size", String.valueOf(size)));
		metaDatas = metadataList.toArray(new CPluginMetaData[0]);
		// Write with overwrite flag, with metadata
		writeResult = caAzurePlugInLibrary.WriteObject(objName, buffer, size,
				metaDatas, 1);
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

		// Open object
		createResult = caAzurePlugInLibrary.OpenObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, createResult.errorValue.ErrorId);

		getObjMetaDataResult = caAzurePlugInLibrary.GetObjectMetaData(
				createResult.objHandle, testKeyDyna);
		Assert.assertEquals(ERRORID.NOERROR,
				getObjMetaDataResult.errorValue.ErrorId);

		Assert.assertEquals(testValueDyna, getObjMetaDataResult.value);
		caAzurePlugInLibrary.CloseObject(createResult.objHandle);

		// Write with overwrite
		writeResult = caAzurePlugInLibrary.WriteObject(objName, buffer, size, metaDatas, 1);
		// The last write targets .4, which now exists and whose handle was just closed, again with
		// flag 1, and it is expected to succeed.
		Assert.assertEquals(ERRORID.NOERROR, writeResult.errorValue.ErrorId);

	}

	/**
	 * Builds length characters by cycling the digits 0 to 9; for example, getContents(13) is
	 * 0123456789012. Each character is one digit, so the string's length equals length.
	 */
	public String getContents(int length) {
		StringBuffer strBuf = new StringBuffer();

		for (int i = 0; i < length; i++) {
			strBuf.append(i % 10);
		}
		return strBuf.toString();
	}

	// Reads an existing object; not run as part of the suite
	public void testReadObject1M() {
		// Fixed name of an object that must already exist. Its first 513 bytes are read into a
		// buffer of exactly that size.
		String objName = "1295922880947.testwriteobject.1.0.3";

		CCreateFnValue openResult = caAzurePlugInLibrary.OpenObject(objName);
		Assert.assertEquals(ERRORID.NOERROR, openResult.errorValue.ErrorId);

		String handle = openResult.objHandle;

		long size = 513;

		byte[] readBuffer = new byte[(int) size];

		CReadObjectFnValue readResult = caAzurePlugInLibrary.ReadObject(handle,
				readBuffer, size, 0);
		Assert.assertEquals(ERRORID.NOERROR, readResult.errorValue.ErrorId);

		CErrorValue closeResult = caAzurePlugInLibrary.CloseObject(handle);
		Assert.assertEquals(ERRORID.NOERROR, closeResult.ErrorId);
	}

	@Test
	public void testGetListContainers() {
		CAListContainers caListContainers = caAzurePlugInLibrary.GetListContainers();
		Assert.assertEquals(ERRORID.NOERROR, caListContainers.errorValue.ErrorId);
		// containers is asserted non-null before the loop below dereferences it to print each
		// name.
		Assert.assertNotNull(caListContainers.containers);
		
		for (CAAzureContainer container:caListContainers.containers) {
			System.out.println(container.containerName);
		}
	}
	
	@Test
	public void testGetObjectActualSize() {
		// The expectations come in groups of object sizes 1, 2 and 0 for each chunk size. A chunk
		// size of 0 or below gives 0, and for object sizes 1 and 2 the chunk size comes back
		// unchanged. For object size 0, the chunk size is rounded up to a multiple of 512: 11 →
		// 512, 512 → 512 and 1023 → 1024.
		long objectSize = 1;
		long ctfChunkSize = -1;
		Assert.assertEquals(0,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 2;
		ctfChunkSize = -1;
		Assert.assertEquals(0,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 0;
		ctfChunkSize = -1;
		Assert.assertEquals(0,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 1;
		ctfChunkSize = 0;
		Assert.assertEquals(0,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 2;
		ctfChunkSize = 0;
		Assert.assertEquals(0,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 0;
		ctfChunkSize = 0;
		Assert.assertEquals(0,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 1;
		ctfChunkSize = 11;
		Assert.assertEquals(11,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 2;
		ctfChunkSize = 11;
		Assert.assertEquals(11,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 0;
		ctfChunkSize = 11;
		Assert.assertEquals(512,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 1;
		ctfChunkSize = 512;
		Assert.assertEquals(512,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 2;
		ctfChunkSize = 512;
		Assert.assertEquals(512,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 0;
		ctfChunkSize = 512;
		Assert.assertEquals(512,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 1;
		ctfChunkSize = 1023;
		Assert.assertEquals(1023,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 2;
		ctfChunkSize = 1023;
		Assert.assertEquals(1023,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));

		objectSize = 0;
		ctfChunkSize = 1023;
		Assert.assertEquals(1024,caAzurePlugInLibrary.GetObjectActualSize(objectSize, ctfChunkSize));
	}
	
	@Test
	public void testAddJobInfo() {
		long startTime = new Date().getTime();
		// endTime is 10 × 1000 = 10,000 ms after a second clock read, so it can sit a few
		// milliseconds more than ten seconds after startTime.
		long endTime = new Date().getTime() + (10 * 1000);
		long jobNumber = 0;
		long jobType = 1;
		long status = 0;
		long sizeUploadInByte = 100000;
		CErrorValue retValue = caAzurePlugInLibrary.addJobInfo(startTime, endTime,
				jobNumber, jobType, status, sizeUploadInByte);
		// Unlike testIsValidContainer, the cacloud configuration expects NOERROR here and any
		// other configuration expects NOT_IMPLEMENTED.
		if("cacloud".equalsIgnoreCase(configurationFilePrefix)) {
			Assert.assertEquals(ERRORID.NOERROR, retValue.ErrorId);
		} else {
			Assert.assertEquals(ERRORID.NOT_IMPLEMENTED, retValue.ErrorId);
		}
	}
}
