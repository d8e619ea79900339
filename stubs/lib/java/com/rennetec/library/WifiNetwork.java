// Stand-in for the proximity SDK's WifiNetwork, absent from the tree: no Wi-Fi scan runs, so nothing builds one.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

public class WifiNetwork extends ProximityObject {
    public ArrayList<NameValuePair> getWifiProperties() {
        return null;
    }
}
