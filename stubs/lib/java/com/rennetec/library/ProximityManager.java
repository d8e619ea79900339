// Stand-in for the proximity SDK's ProximityManager, absent from the tree: no beacon, geofence or Wi-Fi scanning runs here.
package com.rennetec.library;

import android.content.Context;

public class ProximityManager {
    public ProximityManager(Context context) {
    }
}
