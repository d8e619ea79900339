// Stand-in for the Zebra MPact client (not served by any registry): no MPact service runs here, so the client has no id.
package com.zebra.mpact.mpactclient;

import android.content.Context;

public class MPactClient {
    private static MPactClient instance;

    private MPactClient() {
    }

    public static synchronized MPactClient getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new MPactClient();
        }
        return instance;
    }

    /** The id an MPact server would assign; none is assigned without one. */
    public String getClientID() {
        return null;
    }
}
