// Stand-in for the proximity SDK's ServerTag, absent from the tree: the SDK's server is absent, so no tag code resolves to one.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

public class ServerTag extends ProximityObject {
    public String getUnique_chars() {
        return null;
    }

    public ArrayList<NameValuePair> getTagProperties() {
        return null;
    }
}
