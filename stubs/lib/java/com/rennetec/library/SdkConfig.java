// Stand-in for the proximity SDK's SdkConfig, absent from the tree: the settings the activity reads, empty/off until configured; those it only sets (application id, API secret, debug level) are not kept.
package com.rennetec.library;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();

    public static boolean debug = false;
    public static String apiKey = "";
    public static String urlScheme = "";
    public static String baseUrl = "";
    public static String customActionActivity = "";
    public static boolean payloadEncryption = false;
    public static String payloadKey = "";
    public static boolean webDebugging = false;
    public static long permissionRequestInterval = 0;

    public static SdkConfig getInstance() {
        return instance;
    }

    public static boolean isWebDebuggingEnabled() {
        return webDebugging;
    }

    public static long getPermissionRequestInterval() {
        return permissionRequestInterval;
    }

    public void setApplicationId(String value) {
    }

    public void setApiKey(String value) {
        apiKey = value;
    }

    public void setApiSecret(String value) {
    }

    public void setDebugLog(Boolean value) {
        debug = value;
    }

    public void setDebugLevel(Long value) {
    }
}
