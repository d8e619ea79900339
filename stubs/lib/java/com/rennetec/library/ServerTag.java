// Stand-in for the proximity SDK's ServerTag, absent from the tree: an NFC/QR tag with its id, code and properties.
package com.rennetec.library;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class ServerTag extends ProximityObject {
    private final String uniqueChars;

    public ServerTag(int id, String uniqueChars, List<NameValuePair> properties) {
        super(id, properties);
        this.uniqueChars = uniqueChars;
    }

    public String getUnique_chars() {
        return uniqueChars;
    }

    public ArrayList<NameValuePair> getTagProperties() {
        return properties();
    }
}
