// Stand-in for the proximity SDK's ProximityObject, absent from the tree: what a beacon, fence, Wi-Fi network or tag has in common.
package com.rennetec.library;

import java.io.Serializable;

public abstract class ProximityObject implements Serializable {
    int id;

    public int getId() {
        return id;
    }
}
