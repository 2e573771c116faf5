// Stand-in for the hosted CACloud SOAP service (CAD2DService), which can't be had here. It keeps one
// account's backups in Azurite and hands out SAS tokens for them; its licence part always refuses.
package standin;

import com.azure.storage.blob.BlobContainerClient;
import com.azure.storage.blob.BlobServiceClient;
import com.azure.storage.blob.BlobServiceClientBuilder;
import com.azure.storage.blob.models.BlobItem;
import com.azure.storage.blob.sas.BlobContainerSasPermission;
import com.azure.storage.blob.sas.BlobServiceSasSignatureValues;
import com.azure.storage.common.StorageSharedKeyCredential;
import com.ca.AzureLibrary.CAAzureConstants;
import com.ca.azure.ARCFLASHLICINFO;
import com.ca.azure.ArrayOfint;
import com.ca.azure.ArrayOfstring;
import com.ca.azure.ICAD2DService;
import com.ca.azure.JobInfo;
import com.ca.azure.ObjectFactory;
import com.ca.azure.SASResponse;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import javax.jws.WebService;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;
import javax.xml.ws.soap.SOAPFaultException;

/** Usage: CACloudService [settings file, default stubs/cacloud.properties]. */
@WebService(endpointInterface = "com.ca.azure.ICAD2DService", serviceName = "CAD2DService", portName = "d2dServiceEndPoint",
        targetNamespace = "http://tempuri.org/")
public class CACloudService implements ICAD2DService {
    private final Properties settings;
    private final BlobServiceClient azurite;
    private final ObjectFactory factory = new ObjectFactory();
    private final Map<String, Set<String>> machines = new TreeMap<String, Set<String>>();
    private final List<JobInfo> jobs = new ArrayList<JobInfo>();
    private final List<HttpServer> servers = new ArrayList<HttpServer>();
    private volatile String storageKey;

    public CACloudService(Properties settings) {
        this.settings = settings;
        this.storageKey = settings.getProperty("storageKey");
        this.azurite = new BlobServiceClientBuilder().endpoint(settings.getProperty("azuriteEndpoint"))
                .credential(new StorageSharedKeyCredential(settings.getProperty("azuriteAccount"), settings.getProperty("azuriteKey")))
                .buildClient();
    }

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(args.length > 0 ? args[0] : "stubs/cacloud.properties")) {
            settings.load(in);
        }
        int port = new CACloudService(settings).start();
        System.out.println("CACloud service stand-in on https://127.0.0.1:" + port + "/CAD2DService?wsdl");
    }

    /** Publishes the service over HTTPS (and plain HTTP where httpPort is set) on 127.0.0.1; gives the HTTPS port. */
    public int start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = settings.getProperty("keyStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(settings.getProperty("keyStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(settings.getProperty("port"))), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        publish(https);
        int httpPort = Integer.parseInt(settings.getProperty("httpPort", "0"));
        if (httpPort > 0) {
            publish(HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0));
        }
        return https.getAddress().getPort();
    }

    private void publish(HttpServer server) {
        Endpoint.create(this).publish(server.createContext("/CAD2DService"));
        server.start();
        servers.add(server);
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    private static SOAPFaultException fault(String code, String message) {
        try {
            return new SOAPFaultException(SOAPFactory.newInstance().createFault(message, new QName("http://tempuri.org/", code)));
        } catch (SOAPException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkKey(String key) {
        if (key == null || !key.equals(storageKey)) {
            throw fault("InvalidStorageKey", "The storage key is not valid.");
        }
    }

    private String containerName(String machine, String archiveSet) {
        String name = (settings.getProperty("userName") + "-" + machine + "-" + archiveSet).toLowerCase()
                .replaceAll("[^a-z0-9]+", "-").replaceAll("^-+|-+$", "");
        return name.length() > 63 ? name.substring(0, 63).replaceAll("-+$", "") : name;
    }

    private long storedBytes() {
        long bytes = 0;
        synchronized (machines) {
            for (Map.Entry<String, Set<String>> machine : machines.entrySet()) {
                for (String archiveSet : machine.getValue()) {
                    for (BlobItem blob : azurite.getBlobContainerClient(containerName(machine.getKey(), archiveSet)).listBlobs()) {
                        bytes += blob.getProperties().getContentLength();
                    }
                }
            }
        }
        return bytes;
    }

    /** Sign-in: the configured user with the right password gets the account's storage key. */
    public String configureStorageKey(String userName, String password, Integer portalRegionId) {
        if (!settings.getProperty("userName").equals(userName)) {
            throw fault("UserNameInvalid", "The user name is not known.");
        }
        if (!settings.getProperty("password").equals(password)) {
            throw fault("PasswordInvalid", "The password is wrong.");
        }
        return storageKey;
    }

    /** A container SAS (read, write, delete, list) for the machine and archive set, made if absent. */
    public SASResponse getSAS(String key, String machineName, String archiveSet) {
        checkKey(key);
        String set = archiveSet == null ? "" : archiveSet;
        synchronized (machines) {
            if (!machines.containsKey(machineName)) {
                machines.put(machineName, new TreeSet<String>());
            }
            machines.get(machineName).add(set);
        }
        BlobContainerClient container = azurite.getBlobContainerClient(containerName(machineName, set));
        container.createIfNotExists();
        double minutes = Double.parseDouble(settings.getProperty("sasMinutes"));
        String sas = container.generateSas(new BlobServiceSasSignatureValues(OffsetDateTime.now().plusSeconds((long) (minutes * 60)),
                BlobContainerSasPermission.parse("rwdl")));
        boolean writable = storedBytes() < Long.parseLong(settings.getProperty("quotaBytes"));
        SASResponse response = new SASResponse();
        response.setBlobEndPoint(factory.createBlobEndPoint(settings.getProperty("azuriteEndpoint")));
        response.setContainerName(factory.createContainerName(container.getBlobContainerName()));
        response.setSAS(factory.createSAS(sas));
        response.setValidMinutesDuration(minutes);
        response.setIsWritePermission(writable);
        response.setErrorCode(writable ? 0 : CAAzureConstants.CACLOUD_ERRORCODE_NOT_ENOUGH_SPACE);
        return response;
    }

    public ArrayOfstring getMachineNameList(String key) {
        checkKey(key);
        ArrayOfstring list = new ArrayOfstring();
        synchronized (machines) {
            list.getString().addAll(machines.keySet());
        }
        return list;
    }

    public ArrayOfstring getArchiveSetList(String key, String machineName) {
        checkKey(key);
        ArrayOfstring list = new ArrayOfstring();
        synchronized (machines) {
            for (String archiveSet : machines.containsKey(machineName) ? machines.get(machineName) : new TreeSet<String>()) {
                if (!archiveSet.isEmpty()) {
                    list.getString().add(archiveSet);
                }
            }
        }
        return list;
    }

    public ArrayOfint getGeminareRegionList(String userName) {
        ArrayOfint list = new ArrayOfint();
        for (String region : settings.getProperty("regions").split(",")) {
            list.getInt().add(Integer.valueOf(region.trim()));
        }
        return list;
    }

    public String getGeminarePortalURL(String key) {
        checkKey(key);
        return settings.getProperty("portalURL");
    }

    /** A new key for the account; the old one is no longer valid. */
    public String updateGeminareStorageKey(Integer portalRegionId, String key) {
        checkKey(key);
        storageKey = UUID.randomUUID().toString();
        return storageKey;
    }

    public void addJobInfo(String key, String machineName, String archiveSet, JobInfo jobInfo) {
        checkKey(key);
        synchronized (jobs) {
            jobs.add(jobInfo);
        }
        System.out.println("Job " + jobInfo.getJobNumber() + " of " + machineName + "#" + archiveSet + ": " + jobInfo.getJobType() + " "
                + jobInfo.getStatus() + ", " + jobInfo.getStartTime() + " to " + jobInfo.getEndTime() + ", "
                + jobInfo.getSizeUploadInByte() + " bytes uploaded");
    }

    /** The licence server's part: it always refuses. */
    public Integer consumeLicense(String key, String serverName, String deviceIP, Integer deviceTypeID) {
        return 0;
    }

    public Integer canBackup(String key, String deviceName) {
        return 1;
    }

    public void checkLicenseAndQuota(String key, String strD2DVersion, String servername, String serverIPAddr,
            ARCFLASHLICINFO pLicInfo, Boolean bIsSQLInstalled, Boolean bIsExchInstalled, Holder<Integer> checkLicenseAndQuotaResult,
            Holder<ARCFLASHLICINFO> pOutLic) {
        ARCFLASHLICINFO licence = new ARCFLASHLICINFO();
        try {
            for (Method setter : ARCFLASHLICINFO.class.getMethods()) {
                if (setter.getName().startsWith("setB")) {
                    setter.invoke(licence, Boolean.FALSE);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        licence.setOSVersionAndSystemInfo(factory.createOSVersionAndSystemInfo(""));
        licence.setStrOSName(factory.createStrOSName(""));
        checkLicenseAndQuotaResult.value = 1;
        pOutLic.value = licence;
    }
}
