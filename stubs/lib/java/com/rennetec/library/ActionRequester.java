// Stand-in for the proximity SDK's ActionRequester, absent from the tree: the SDK's server is absent, so no event is sent and no action is fetched.
package com.rennetec.library;

import android.content.Context;
import android.util.Log;

public class ActionRequester {
    public ActionRequester(Context context) {
    }

    public Boolean sendEvent(int eventId, int eventType, int objectId, String uuid) {
        Log.d("ProximitySDK", "event " + eventId + " type " + eventType + " object " + objectId + " not sent: no proximity server");
        return false;
    }

    public Action fetchAction(String id) {
        return null;
    }
}
