// Stand-in for the proximity SDK's Beacon, absent from the tree: a beacon with its id and properties.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class Beacon extends ProximityObject {
    public Beacon(int id, List<NameValuePair> properties) {
        super(id, properties);
    }

    public ArrayList<NameValuePair> getBeaconProperties() {
        return properties();
    }
}
