// Stand-in for the proximity SDK's SdkConfig, absent from the tree: the settings the activity reads, empty/off until configured.
package com.rennetec.library;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();

    public static boolean debug = false;
    public static long debugLevel = 0;
    public static String applicationId = "";
    public static String apiKey = "";
    public static String apiSecret = "";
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
        applicationId = value;
    }

    public void setApiKey(String value) {
        apiKey = value;
    }

    public void setApiSecret(String value) {
        apiSecret = value;
    }

    public void setDebugLog(Boolean value) {
        debug = value;
    }

    public void setDebugLevel(Long value) {
        debugLevel = value;
    }
}
