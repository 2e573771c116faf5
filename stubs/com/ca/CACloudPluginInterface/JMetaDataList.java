// Stand-in for the backup host's plug-in interface type JMetaDataList, which the host hands in at run time.
package com.ca.CACloudPluginInterface;

import java.util.Map;
import java.util.TreeMap;

/** An object's metadata, name to value. */
public class JMetaDataList {
    public Map<String, Object> metaDataList = new TreeMap<String, Object>();

    @Override
    public String toString() {
        return String.valueOf(metaDataList);
    }
}
