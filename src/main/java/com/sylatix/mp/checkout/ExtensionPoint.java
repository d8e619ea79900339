/*
 * A Serializable wrapper around a string-keyed map of extension values, stored and returned by
 * reference. The map is null until it is set, and serializing works only if its values are
 * serializable.
 */
package com.sylatix.mp.checkout;

import java.io.Serializable;
import java.util.Map;

public class ExtensionPoint implements Serializable {

    /**
     * The Extension map.
     */
    private Map<String,Object> extensionMap;


    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }

    public void setExtensionMap(Map<String, Object> extensionMap) {
        this.extensionMap = extensionMap;
    }

    @Override
    public String toString() {
        return "ExtensionPoint{" +
                "extensionMap=" + extensionMap +
                '}';
    }
}
