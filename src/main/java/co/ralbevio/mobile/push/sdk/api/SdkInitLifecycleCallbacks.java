/*
 * Declares hooks that receive the SDK configuration, a metadata Bundle, a Context when
 * reinitialization is needed, and JSON objects describing plugin actions and notification types.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Callbacks which are called to indicate SDK initialization steps.
 */
public interface SdkInitLifecycleCallbacks {
    void onStart(MceSdkConfiguration configuration);
    void handleMetadata(Bundle metadata);
    void onSdkReinitializeNeeded(Context context);
    void onPluginActionLoad(JSONObject actionsJsonObject);
    void onPluginNotificationTypeLoad(JSONObject notificationTypesObject);
}
