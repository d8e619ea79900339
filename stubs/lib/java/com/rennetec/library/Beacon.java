// Stand-in for the proximity SDK's Beacon, absent from the tree: a beacon with its id; no scan fills its properties.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

public class Beacon extends ProximityObject {
    public Beacon(int id) {
        this.id = id;
    }

    public ArrayList<NameValuePair> getBeaconProperties() {
        return new ArrayList<>();
    }
}
