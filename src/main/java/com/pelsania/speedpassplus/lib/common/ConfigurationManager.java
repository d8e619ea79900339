/*
 * Holds process-wide logging and analytics switches, a log tag and two metadata key names; only
 * LOG_TAG is final, so the flags are public static fields any code can reassign at runtime.
 */
package com.pelsania.speedpassplus.lib.common;

public class ConfigurationManager {

    public static final String LOG_TAG = "EXXON_MOBIL";
    /**
     * Logging starts off, while crash logging starts on.
     */
    public static boolean IS_LOGGING_ENABLED = false;
    public static boolean CRASHLYTICS_LOG = true;
    public static boolean TUNE_ANALYTICS = true; // Global Tune Analytics
    public static boolean TUNE_ANALYTICS_IN_APP_MARKETING = false;
    public static boolean TUNE_ANALYTICS_SMARTWHERE = false;
    public static boolean TUNE_ANALYTICS_SMARTWHERE_EXPOSE_EVENTS = true;
    public static String TUNE_META_DATA_ADVERTISER_ID = "com.pelsania.speedpassplus.tune_advertiser_id";
    public static String TUNE_META_DATA_CONVERSION_KEY = "com.pelsania.speedpassplus.tune_conversion_key";

}
