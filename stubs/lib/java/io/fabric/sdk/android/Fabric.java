// Stand-in for Fabric (not served by any registry): remembers that it was started with its kits, nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            // Kits are only kept, never started, unlike Fabric, which initialises each kit given.
            singleton = new Fabric(kits == null ? Collections.<Kit>emptyList() : Arrays.asList(kits));
            Log.i("Fabric", "initialised with " + singleton.kits.size() + " kit(s)");
        }
        return singleton;
    }
}
