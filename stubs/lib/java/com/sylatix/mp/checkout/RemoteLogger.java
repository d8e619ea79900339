// Stand-in for the Masterpass checkout SDK's RemoteLogger, absent from the tree: the SDK's log service is not reachable; entries go to android.util.Log.
package com.sylatix.mp.checkout;

import android.util.Log;

final class RemoteLogger {
    private RemoteLogger() {
    }

    static void log(RemoteApiLogRequest request) {
        Log.d("RemoteLogger", request.toString());
    }
}
