/*
 * Base class for push delivery channels. Subclasses supply the app key, channel type, raw
 * registration id, registration and configuration checks; the base class supplies the shared
 * behaviour around them. Registration events are stored in RegistrationPreferences, queued as an
 * SDK registration update and announced by broadcast. Incoming messages are broadcast and shown as
 * a notification, depending on two notification switches. Feedback broadcasts go only to the app's
 * own package. The nested StringJson helper converts between JSON arrays and string lists or
 * arrays, mapping null to null.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.gcm.Gcm;
import com.ibm.mce.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class DeliveryChannelImpl {

    private static final String TAG = "DeliveryChannelImpl";

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * setPackage limits delivery to receivers inside the same app. The bundle extra is added only
     * when a bundle is given, while the error extra is always added, even when it is null.
     */
    public void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction feedback, Bundle bundle, String error) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("com.ibm.mce.sdk.NOTIFIER");
        intent.putExtra("FEEDBACK_KEY", feedback.toString());
        if (bundle != null) {
            intent.putExtra("com.ibm.mce.sdk.BUNDLE_EXTRAS", bundle);
        }
        intent.putExtra("com.ibm.mce.sdk.ERROR_ID_EXTRA", error);
        context.sendBroadcast(intent);
    }

    /**
     * Used when a payload cannot be parsed: it forwards the original intent's action, package and
     * extras so receivers can inspect the rejected message.
     */
    public void broadcastFeedback(Context context, String feedback, Intent intent) {
        Intent newIntent = new Intent();
        newIntent.setPackage(context.getPackageName());
        newIntent.setAction("com.ibm.mce.sdk.NOTIFIER");
        newIntent.putExtra("FEEDBACK_KEY", feedback);
        newIntent.putExtra("com.ibm.mce.sdk.INTENT_ACTION", intent.getAction());
        newIntent.putExtra("com.ibm.mce.sdk.INTENT_PACKAGE", intent.getPackage());
        newIntent.putExtra("com.ibm.mce.sdk.BUNDLE_EXTRAS", intent.getExtras());
        context.sendBroadcast(newIntent);
    }

    public abstract String getAppKey(MceSdkConfiguration config);

    public abstract String getChannelType();

    /**
     * Returns an empty string, not null, while the channel is marked disabled in preferences. When
     * it is enabled, the subclass result is returned unchanged and may be null.
     */
    public String getRegistrationId(Context context) {
        String result = "";
        Logger.d(TAG, "Is delivery channel enabled: " + RegistrationPreferences.isDeliveryChannelEnabled(context));
        if (RegistrationPreferences.isDeliveryChannelEnabled(context)) {
            result = getRegistrationIdInternal(context);
            Logger.d(TAG, "Got registration id: " + result);
        }
        return result;
    }

    public abstract String getRegistrationIdInternal(Context context);

    public void handleOnRegisterationEvent(Context context, String registrationId, boolean status) {
        // While an old app key is still stored, the whole event is ignored, so no id, version,
        // flag or queue state changes.
        if (RegistrationPreferences.getOldAppKey(context) != null) {
            Logger.d(TAG, "Switching appkeys, ignoring delivery channel registration update.");
            return;
        }
        final String oldRegistrationId = RegistrationPreferences.getRegistrationId(context);
        Logger.i(TAG, "Registered successfully with delivery channel with id: ." + registrationId + " (" + oldRegistrationId + ")");

        // Register with the backend servers based on the status of the
        // registration success.
        RegistrationPreferences.setRegistrationId(context, registrationId);
        // The new id and the app version are stored before the SDK registration update is queued.
        RegistrationPreferences.setApplicationVersionNumber(context, Gcm.getAppVersion(context));
        Logger.d(TAG, "Delivery channel registration updated. Initializing sdk registration update");
        RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);

        // The comparison uses the id stored before this event. For example, stored "abc" and new
        // "abc" gives no broadcast; stored null and new "abc" broadcasts; a new null never
        // broadcasts.
        if (registrationId != null && !registrationId.equals(oldRegistrationId)) {
            Logger.d(TAG, "Broadcasting delivery channel registration: " + registrationId);
            broadcastFeedback(context, Constants.Feedback.BroadcastAction.DELIVERY_CHANNEL_REGISTERED, null, null);
        } else {
            Logger.d(TAG, "Not broadcasting delivery channel registration: " + registrationId);
        }
        // The enabled flag follows the id: null or "" disables the channel, so getRegistrationId
        // then returns an empty string.
        RegistrationPreferences.setDeliveryChannelEnabled(context, registrationId != null && registrationId.length() > 0);

        // Only a successful event marks the queued registration as succeeded; a failed one leaves
        // the queue state as it is.
        if (status) {
            new RegistrationQueueManger(context).success();
        }
    }

    public void handleReceivedMassages(Context context, Intent intent) {
        Logger.i(TAG, "Message received from delivery channel servers");
        // When notifications are disabled, nothing is broadcast and nothing is shown. When they
        // are enabled, MESSAGE_RECEIVED is always broadcast before the default-notification switch
        // is checked.
        if (MceSdk.getNotificationsClient().isNotificationEnabled(context)) {
            Logger.i(TAG, "Message from delivery channel servers is processed");
            Bundle messageBundle = intent.getExtras();
            broadcastFeedback(context, Constants.Feedback.BroadcastAction.MESSAGE_RECEIVED, messageBundle, null);
            if (MceSdk.getNotificationsClient().isDefaultNotificationsEnabled(context)) {
                Logger.d(TAG, "Showing notification");
                try {
                    NotificationsUtility.showNotification(context, messageBundle);
                } catch (JSONException e) {
                    Logger.e(TAG, "Failed to parse notification payload.", e);
                    // A payload that fails JSON parsing is reported as an illegal message after
                    // the received broadcast has already gone out.
                    broadcastFeedback(context, Constants.Feedback.BroadcastAction.ILLEGAL_MESSAGE_RECEIVED.toString(), intent);
                }
            } else {
                Logger.d(TAG, "Message received from delivery channel servers. Default notification is disabled");
            }
        } else {
            Logger.i(TAG, "Message received from delivery channel servers. Notifications are disabled.");
        }
    }

    /**
     * Does nothing in the base class; subclasses may override it.
     */
    public void initializeApplication(Context context) {
    }

    public abstract void initializeChannel(Context context, MceSdkConfiguration config);

    public abstract boolean isEnabledInMCEProperties(MceSdkConfiguration config);

    public abstract boolean isReRegistrationNeeded(Context context);

    public abstract boolean reRegister(Context context);

    public abstract boolean register(Context context);

    public abstract boolean handleUpdatedConfig(MceSdkConfiguration config, Context context);

    /**
     * The base class only initialises the channel; subclasses can override this to add more setup.
     */
    public void initialiseComponents(Context context, MceSdkConfiguration mceSdkProperties) {
        Logger.d(TAG, "Initializing components");
        initializeChannel(context, mceSdkProperties);
    }

    public static class StringJson {

        public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

        /**
         * A null array gives null, an empty array gives an empty list; a JSONException from
         * reading any element stops the conversion.
         */
        public static List<String> fromJSONArray(JSONArray json) throws JSONException {
            List<String> result = null;
            if (json != null) {
                List<String> list = new ArrayList<String>(json.length());
                for (int i = 0; i < json.length(); i++) {
                    list.add(json.getString(i));
                }
                result = list;
            }
            return result;
        }

        /**
         * A null list gives null; null entries are added to the array as they are.
         */
        public static JSONArray toJSONArray(List<String> list) throws JSONException {
            JSONArray result = null;
            if (list != null) {
                JSONArray array = new JSONArray();
                for (String entry : list) {
                    array.put(entry);
                }
                result = array;
            }
            return result;
        }

        /**
         * Same rules as the list overload: a null array gives null, and an empty array gives an
         * empty JSONArray.
         */
        public static JSONArray toJSONArray(String[] array) throws JSONException {
            JSONArray result = null;
            if (array != null) {
                JSONArray json = new JSONArray();
                for (String entry : array) {
                    json.put(entry);
                }
                result = json;
            }
            return result;
        }
    }
}
