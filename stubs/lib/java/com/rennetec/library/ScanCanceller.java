// Stand-in for the proximity SDK's ScanCanceller, absent from the tree: the stand-in's scans find nothing, so there is nothing to cancel; the code is logged.
package com.rennetec.library;

import android.content.Context;
import android.util.Log;

public class ScanCanceller {
    private static ScanCanceller instance;

    public static synchronized ScanCanceller getInstance(Context context) {
        if (instance == null) {
            instance = new ScanCanceller();
        }
        return instance;
    }

    public void cancel(Context context, String code) {
        Log.d("ProximitySDK", "cancel scan: " + code);
    }
}
