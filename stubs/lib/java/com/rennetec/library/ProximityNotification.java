// Stand-in for the proximity SDK's ProximityNotification, absent from the tree: no scan finds anything, so the SDK posts no notification and nothing builds one.
package com.rennetec.library;

import java.io.Serializable;
import java.util.UUID;

public class ProximityNotification implements Serializable {
    public Object getEvent() {
        return null;
    }

    public Object getProximityObject() {
        return null;
    }

    public UUID getUUID() {
        return null;
    }

    public int getState() {
        return 0;
    }
}
