// Stand-in for the proximity SDK's WifiNetwork, absent from the tree: a Wi-Fi network with its id and properties.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class WifiNetwork extends ProximityObject {
    public WifiNetwork(int id, List<NameValuePair> properties) {
        super(id, properties);
    }

    public ArrayList<NameValuePair> getWifiProperties() {
        return properties();
    }
}
