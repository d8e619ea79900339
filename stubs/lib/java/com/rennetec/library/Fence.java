// Stand-in for the proximity SDK's Fence, absent from the tree: no geofence scan runs, so nothing builds one.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

public class Fence extends ProximityObject {
    public ArrayList<NameValuePair> getFenceProperties() {
        return null;
    }
}
