// Stand-in for the proximity SDK's TagFetcher, absent from the tree: the SDK's server is absent, so no tag code resolves to a tag.
package com.rennetec.library;

import android.content.Context;
import android.util.Log;

public class TagFetcher {
    public TagFetcher(Context context, ActionRequester requester) {
    }

    public ServerTag fetch(String code) {
        Log.d("ProximitySDK", "tag " + code + " not resolved: no proximity server");
        return null;
    }

    /** Never reached here, as fetch finds no tag. */
    public void process(ServerTag tag, EventListener listener, String uuid, boolean finishAfter) {
    }
}
