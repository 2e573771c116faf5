// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.internal.util;

import java.util.HashMap;
import java.util.Map;

/** Metadata or header names with their values. */
public class NameValueCollection extends HashMap<String, Object> {

    public String getSingleValue(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    public static NameValueCollection of(Map<String, String> map) {
        NameValueCollection collection = new NameValueCollection();
        if (map != null) {
            collection.putAll(map);
        }
        return collection;
    }

    public Map<String, String> toStringMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (String name : keySet()) {
            map.put(name, getSingleValue(name));
        }
        return map;
    }
}
