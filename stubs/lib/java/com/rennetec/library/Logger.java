// Stand-in for the proximity SDK's Logger, absent from the tree: writes to android.util.Log.
package com.rennetec.library;

import android.content.Context;
import android.util.Log;

public class Logger {
    public static void debug(Context context, String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(Context context, String tag, String message) {
        Log.w(tag, message);
    }
}
