package com.sylatix.mp.checkout;

import android.os.Build;
import android.util.Log;

import com.sylatix.dxp.logger.LogEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;

/**
 * Default uncaught exception handler that catches crashes, writes the stack trace and
 * device details to the log, and then passes the exception on to the previously
 * installed handler, if there was one.
 */
public class SdkCrashHandler implements Thread.UncaughtExceptionHandler {

    private final String lineSeparator = System.getProperty("line.separator");

    /**
      * Context used to log the crash and record the crashed state
    */
    private CheckoutContext analytics;

    /**
      * Previous (default) uncaught exception handler, kept so that it can be called
     * after the crash has been logged
     */
    Thread.UncaughtExceptionHandler previousHandler;

    /**
      * Private constructor to initialise the context instance
    */
    private SdkCrashHandler(CheckoutContext context) {
        this.analytics = context;
    }

    /**
      * Singleton instance of the SdkCrashHandler
    */
    private static SdkCrashHandler instance;

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static SdkCrashHandler getInstance(CheckoutContext context) {
        if (instance == null) {
            instance = new SdkCrashHandler(context);
        }
        return instance;
    }

    /**
     * Installs only once. If another handler is present it is chained as previousHandler, and an
     * existing SdkCrashHandler is never wrapped, which avoids self-chaining loops. Calling this
     * twice changes nothing.
     */
    final void install() {
        Thread.UncaughtExceptionHandler originalHandler
                = Thread.getDefaultUncaughtExceptionHandler();
        if (originalHandler != null && !(originalHandler instanceof SdkCrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            previousHandler = originalHandler;
        } else if (originalHandler == null) {
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Writer result;
        PrintWriter printWriter;
        result = new StringWriter();
        printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);

        StringBuilder informationBldr = new StringBuilder();

        //Appending cause of error
        informationBldr.append("************ CAUSE OF ERROR ************")
                .append(lineSeparator);
        informationBldr.append(result.toString());
        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000. No separator follows,
        // so the device header starts with its own newline.
        informationBldr.append("************ Timestamp ************")
                .append(System.currentTimeMillis() / ((long) 1000));

        //Appending device information
        informationBldr.append(lineSeparator).append("************ DEVICE INFORMATION ***********")
                .append(lineSeparator);
        // Labels and values are joined with no space, e.g. "Model" plus the model name.
        informationBldr.append("Brand").append(Build.BRAND).append(lineSeparator);
        informationBldr.append("Device").append(Build.DEVICE).append(lineSeparator);
        informationBldr.append("Model").append(Build.MODEL).append(lineSeparator);
        informationBldr.append("Id").append(Build.ID).append(lineSeparator);
        informationBldr.append("Product").append(Build.PRODUCT).append(lineSeparator);

        //Appending build version
        informationBldr.append(lineSeparator).append("************ BUILD INFO ************")
                .append(lineSeparator);
        informationBldr.append("AndroidSdkVersion").append(Build.VERSION.SDK_INT)
                .append(lineSeparator);
        informationBldr.append("AndroidOsVersion").append(Build.VERSION.RELEASE)
                .append(lineSeparator);
        informationBldr.append("Incremental").append(Build.VERSION.INCREMENTAL)
                .append(lineSeparator);

        //Appending SDK version
        informationBldr.append(lineSeparator).append("************ MEX SDK INFO ************")
                .append(lineSeparator);
        // Version text is fixed here and must be updated by hand.
        informationBldr.append("MEXSdkVersion").append("2.8.1")
                .append(lineSeparator);

        String telemetry = informationBldr.toString();

        //Send telemetry data to log
        LogEvent telemetryDataEvent = new LogEvent();
        telemetryDataEvent.setSource(SdkCrashHandler.class.getSimpleName());
        telemetryDataEvent.setOperation("deviceCall.android.lastCrash");
        telemetryDataEvent.setMessage("CrashInformation=" + telemetry);
        // This event timestamp is in milliseconds, unlike the seconds value in the report text.
        telemetryDataEvent.setTimestamp("" + new Date().getTime());

        analytics.getLogger().log(telemetryDataEvent);

        Log.wtf(getClass().getSimpleName(), telemetry, e);

        // Records the crash so a later launch can detect it.
        analytics.getPreferences().setCrashed(true);

        //Sending error information to the previous/default exception handler
        if (previousHandler != null) {
            // The previous handler, usually the platform one, may end the process itself, in which
            // case the exit below is never reached.
            previousHandler.uncaughtException(t, e);
        }

        // Ends the process when no previous handler did, so the app does not keep running in a
        // broken state.
        Runtime.getRuntime().exit(0);
    }
}
