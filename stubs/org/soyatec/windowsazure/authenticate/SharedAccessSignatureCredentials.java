// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.authenticate;

/** Requests carry a shared access signature, asked for on every request. */
public class SharedAccessSignatureCredentials extends SharedKeyCredentials {
    private String sas;

    public SharedAccessSignatureCredentials() {
    }

    public SharedAccessSignatureCredentials(String sas) {
        this.sas = sas;
    }

    /** The signature as query parameters, without a leading "?". */
    public String getSas() {
        return sas;
    }
}
