// Stand-in for the proximity SDK's Fence, absent from the tree: a geofence with its id and properties.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class Fence extends ProximityObject {
    public Fence(int id, List<NameValuePair> properties) {
        super(id, properties);
    }

    public ArrayList<NameValuePair> getFenceProperties() {
        return properties();
    }
}
