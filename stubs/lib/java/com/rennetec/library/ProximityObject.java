// Stand-in for the proximity SDK's ProximityObject, absent from the tree: what a beacon, fence, Wi-Fi network or tag has in common.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class ProximityObject implements Serializable {
    private final int id;
    private final ArrayList<NameValuePair> properties;

    protected ProximityObject(int id, List<NameValuePair> properties) {
        this.id = id;
        this.properties = new ArrayList<>(properties);
    }

    public int getId() {
        return id;
    }

    ArrayList<NameValuePair> properties() {
        return properties;
    }
}
