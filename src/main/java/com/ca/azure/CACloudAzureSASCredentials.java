/*
 * Gives the parent credentials class a signature taken from either a fixed string or a live
 * AzureSAS, with any leading question mark removed.
 */
package com.ca.azure;

import org.soyatec.windowsazure.authenticate.SharedAccessSignatureCredentials;

public class CACloudAzureSASCredentials extends SharedAccessSignatureCredentials {
    protected AzureSAS azureSAS;

    public CACloudAzureSASCredentials(String sas) {
        super(sas);
    }

    public CACloudAzureSASCredentials(AzureSAS azureSAS) {
        super();
        this.azureSAS = azureSAS;

    }

    public String getSas() {
        // The AzureSAS path can refresh the signature on each call.
        String sas = azureSAS == null ? super.getSas() : azureSAS.getSas();
        if (sas.startsWith("?")) {
            sas = sas.substring(1);
        }
        return sas;

    }

}
