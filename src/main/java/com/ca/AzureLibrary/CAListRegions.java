package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

/**
 * Result holder for a region listing, pairing the region ids with an error value that starts out
 * fresh.
 */
public class CAListRegions {
    String[]    regionsList;
    CErrorValue errorValue;

    public CAListRegions() {
        this.errorValue = new CErrorValue();
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("[regionsList:[");
        int index = 0;
        // A null list prints as empty brackets, the same as an empty array.
        if (regionsList != null) {
            for (String region : this.regionsList) {
                // A comma goes before every region except the first, so ids a and b print as
                // [regionsList:[a,b], ...].
                strBuf.append(((index++) == 0) ? "" : ",");
                strBuf.append(region);
            }
        }
        strBuf.append("], errorValue:").append(this.errorValue).append("]");
        return strBuf.toString();
    }
}
