// Stand-in for the proximity SDK's ProximityControl, absent from the tree: keeps the location permission answer it is given.
package com.rennetec.library;

import android.content.Context;

public class ProximityControl {
    public static void setPermissionRequestResult(Context context, boolean granted) {
        context.getApplicationContext().getSharedPreferences("proximity-control", Context.MODE_PRIVATE)
                .edit().putBoolean("permission-granted", granted).apply();
    }
}
