// Stand-in for the Masterpass checkout SDK's AnalyticsLogger, absent from the tree: the SDK's analytics service is not reachable; events go to
// android.util.Log.
package com.sylatix.mp.checkout;

import android.util.Log;

import com.sylatix.dxp.logger.LogEvent;

final class AnalyticsLogger {
    static LogEvent event;
    static String details;

    private AnalyticsLogger() {
    }

    static void log(LogEvent logEvent) {
        Log.d("AnalyticsLogger", logEvent.getTag() + " " + logEvent.getEventName() + " " + logEvent.getDetails());
    }
}
