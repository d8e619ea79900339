/*
 * Selects and holds the push messaging backend for the SDK, and routes token and message events
 * through it. A static map ties each configured service kind to an implementation. The fcm and gcm
 * entries are filled at class load, and a custom entry can be added before initialiseComponents
 * picks the current backend from the configuration. Until then the current backend is a
 * placeholder that registers nothing and reports no name. reportToken stores a changed token under
 * MESSAGING_SYNC, broadcasts it, and queues a registration update once a channel id exists, while
 * handleReceivedMassages turns incoming message intents into feedback broadcasts and
 * notifications.
 */
package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import com.ibm.mce.sdk.location.LocationManager;
import com.ibm.mce.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.messaging.fcm.Fcm;
import co.ralbevio.mobile.push.sdk.messaging.gcm.Gcm;
import com.ibm.mce.sdk.notification.NotificationsUtility;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MessagingManager implements SdkTags {

    private static final String TAG = "MessagingManager";

    // Synchronize lock object to be used any flow that relays on the stored token.
    // Prevent access until token is validated.
    public static final Object MESSAGING_SYNC = new Object();

    /**
     * Current backend shared by every static method here; it starts as the placeholder from the
     * static block and is replaced only by setMessagingServiceImpl.
     */
    private static MessagingService messagingService;

    /**
     * The custom key resolves only after registerCustomMessagingService, so that call must come
     * before initialiseComponents for a custom configuration to pick it up.
     */
    private static final Map<MceSdkConfiguration.MessagingService, MessagingService> NAME_TO_MESSAGING_SERVICE = new HashMap<>();

    static {
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.fcm, new Fcm());
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.gcm, new Gcm());
        // Until a configuration is applied, register returns false and getServiceName returns
        // null, without logging.
        messagingService = new SdkNotInitialized();
    }

    /**
     * Calling this again replaces the earlier custom service, because the map keeps one value per
     * key.
     */
    public static void registerCustomMessagingService(MessagingService customMessagingService) {
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.custom, customMessagingService);
    }

    /**
     * Resolves the backend from the configured service name first, then lets that backend
     * initialise itself with the same context and configuration.
     */
    public static void initialiseComponents(final Context context, MceSdkConfiguration mceSdkConfiguration) {
        setMessagingServiceImpl(context, mceSdkConfiguration.getMessagingService());

        if(messagingService != null){
            messagingService.initialize(context, mceSdkConfiguration);
        }
    }

    /**
     * Any name without an entry, such as custom before one was registered, selects
     * UnknownMessagingService, which logs an error on each call.
     */
    public static void setMessagingServiceImpl(Context context, MceSdkConfiguration.MessagingService messagingServiceName) {
        if (NAME_TO_MESSAGING_SERVICE.containsKey(messagingServiceName)) {
            messagingService = NAME_TO_MESSAGING_SERVICE.get(messagingServiceName);
        } else {
            messagingService = new UnknownMessagingService();
        }
    }

    public static boolean register(Context context) {
        return messagingService.register(context);
    }

    public static String getServiceName(Context context) {
        return messagingService.getServiceName();
    }

    /**
     * Returns true only when a real backend is selected: the placeholder and the unknown service
     * both count as disabled. The configuration is read only when the field is null.
     */
    public static boolean isEnabledInMCEProperties(Context context, MceSdkConfiguration mceSdkConfiguration) {

        return messagingService == null ? mceSdkConfiguration.getMessagingService() != null :
                !(messagingService instanceof SdkNotInitialized || messagingService instanceof UnknownMessagingService);

    }

    public static String getAppKey(Context context, MceSdkConfiguration mceSdkConfiguration) {
        return mceSdkConfiguration.getAppKey();
    }

    /**
     * Converts between string lists or arrays and org.json arrays. Each direction returns null for
     * null input rather than an empty result, so callers can tell absent data from empty data.
     */
    public static class StringJson {

        public static JSONArray toJSONArray(List<String> data) throws JSONException {
            if(data==null){
                return null;
            }


            JSONArray array = new JSONArray();
            for(String item : data){
                array.put(item);
            }

            return array;
        }

        public static JSONArray toJSONArray(String[] data) throws JSONException {
            if(data==null){
                return null;
            }

            JSONArray array = new JSONArray();
            for(String item : data){
                array.put(item);
            }

            return array;
        }

        public static List<String> fromJSONArray(JSONArray jsonArray) throws JSONException {
            if(jsonArray==null){
                return null;
            }

            // Sized to the array length and filled in index order, so ["a","b"] becomes a list of
            // a then b.
            List<String> list = new ArrayList<>(jsonArray.length());
            for(int i=0;i<jsonArray.length(); i++){
                list.add(jsonArray.getString(i));
            }

            return list;
        }

    }

    /**
     * Location tasks and the OS notification status are checked for every message, even when
     * notifications are disabled. Only after that does the enablement check decide whether to
     * broadcast the message and display it.
     */
    public static void handleReceivedMassages(final Context context, final Intent intent) {
        if (LocationPreferences.isEnableLocations(context)) {
            LocationManager.verifyLocationTasks(context, true);
        }

        NotificationsUtility.checkOsNotificationsStatus(context);

        Logger.i(TAG, "Message received from messaging service servers", "MsgSvc");

        if (MceSdk.getNotificationsClient().isNotificationEnabled(context)) {
            Logger.i(TAG, "Message from messaging service servers is processed", "MsgSvc");
            Bundle bundle = intent.getExtras();

            // MESSAGE_RECEIVED is broadcast before any display attempt, so listeners hear of the
            // message even if its payload later fails to parse.
            broadcastFeedback(context, Constants.Feedback.BroadcastAction.MESSAGE_RECEIVED, bundle, null);

            if (MceSdk.getNotificationsClient().isDefaultNotificationsEnabled(context)) {
                Logger.d(TAG, "Showing notification", "MsgSvc");

                try {
                    NotificationsUtility.showNotification(context, bundle);
                } catch (JSONException e) {
                    Logger.e(TAG, "Failed to parse notification payload.", e, "MsgSvc");
                    // Uses the string overload so the broadcast also carries the source intent's
                    // action, package and extras.
                    broadcastFeedback(context, Constants.Feedback.BroadcastAction.ILLEGAL_MESSAGE_RECEIVED.toString(), intent);
                }

            } else {
                Logger.d(TAG, "Message received from messaging service servers. Default notification is disabled", "MsgSvc");
            }
        } else {
            Logger.i(TAG, "Message received from messaging service servers. Notifications are disabled.", "MsgSvc");
        }

    }

    /**
     * Placeholder held before initialisation: it does nothing, and it reports a failed
     * registration and no service name, silently.
     */
    private static class SdkNotInitialized implements MessagingService{

        @Override
        public void initialize(Context context, MceSdkConfiguration mceSdkConfiguration) {
        }

        @Override
        public boolean register(Context context) {
            return false;
        }

        @Override
        public String getServiceName() {
            return null;
        }
    }

    /**
     * Used when the configured name has no map entry. It gives the same results as the
     * placeholder, but logs an error on each call.
     */
    private static class UnknownMessagingService implements MessagingService{

        @Override
        public void initialize(Context context, MceSdkConfiguration mceSdkConfiguration) {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
        }

        @Override
        public boolean register(Context context) {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
            return false;
        }

        @Override
        public String getServiceName() {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
            return null;
        }
    }

    public static MessagingService getMessagingServiceImpl(Context context) {
        return messagingService;
    }


    /**
     * An empty stored id counts as having no token.
     */
    public static boolean hasRegistrationToken(Context context) {
        return MessagingPreferences.getRegistrationId(context).length() > 0;
    }

    /**
     * The read, compare and write run under MESSAGING_SYNC, so concurrent reports cannot
     * interleave between reading the current token and storing the new one.
     */
    public static void reportToken(Context context, String newToken) {
        synchronized (MESSAGING_SYNC) {
            String currentToken = MessagingPreferences.getRegistrationId(context);
            Logger.d(TAG, "Token reported: " + newToken + ". Current token is " + currentToken, "MsgSvc");

            // A repeated token does nothing: no store, no broadcast, no registration update.
            if (compareTokens(newToken, currentToken)) {

                MessagingPreferences.setRegistrationId(context, newToken);
                // The enabled flag is derived from the token just stored, so storing an empty
                // token marks the service disabled.
                MessagingPreferences.setMessagingServiceEnabled(context, hasRegistrationToken(context));

                Logger.d(TAG, "Broadcasting messaging service token: " + newToken, "MsgSvc", "BrdCst", "SdReg");
                broadcastFeedback(context, Constants.Feedback.BroadcastAction.DELIVERY_CHANNEL_REGISTERED, null, null);

                // During an app key switch the token is still stored and broadcast, but no
                // registration update is queued.
                if (RegistrationClientImpl.getOldAppKey(context) != null) {
                    Logger.d(TAG, "Switching appkeys, ignoring messaging service registration update.", "MsgSvc");
                    return;
                }

                // An update is queued only when the device already has a channel id. Before that,
                // only the stored token changes.
                if ((MceSdk.getRegistrationClient()).getRegistrationDetails(context).getChannelId() != null) {
                    Logger.d(TAG, "Token update detected after registration - updating registration", "MsgSvc", "SdReg");
                    RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);

                }

            }
        }
    }

    /**
     * The broadcast is limited to the app's own package. srcIntent must be non-null, because its
     * action, package and extras are all read.
     */
    public static void broadcastFeedback(Context context, String feedbackJson, Intent srcIntent){
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("co.ralbevio.mobile.push.sdk.NOTIFIER");
        intent.putExtra("FEEDBACK_KEY", feedbackJson);
        intent.putExtra("co.ralbevio.mobile.push.sdk.INTENT_ACTION", srcIntent.getAction());
        intent.putExtra("co.ralbevio.mobile.push.sdk.INTENT_PACKAGE", srcIntent.getPackage());
        intent.putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", srcIntent.getExtras());
        context.sendBroadcast(intent);
    }

    /**
     * The error id is always put, even when it is null; the bundle is added only when present.
     */
    public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction broadcastAction, Bundle bundle, String errorId) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("co.ralbevio.mobile.push.sdk.NOTIFIER");
        intent.putExtra("FEEDBACK_KEY", broadcastAction.toString());
        if (bundle != null) {
            intent.putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", bundle);
        }
        intent.putExtra("co.ralbevio.mobile.push.sdk.ERROR_ID_EXTRA", errorId);
        context.sendBroadcast(intent);
    }

    /**
     * There are three outcomes: null when there is no channel id, an empty string when messaging
     * is disabled, and otherwise the id stored by the registration client.
     */
    public static String getRegistrationId(Context context) {
        if (RegistrationClientImpl.getChannelId(context) == null) {
            // No registration id is reported before a channel id exists.
            return null;
        }

        return MessagingPreferences.isMessagingServiceEnabled(context) ?
                ((RegistrationClientImpl)MceSdk.getRegistrationClient()).getStoredRegistrationId(context) : "";
    }

    /**
     * Returns true when the tokens differ. Two nulls count as equal (false), while null against
     * "x", or "x" against null, gives true.
     */
    private static boolean compareTokens(String newToken, String currentToken) {
        return newToken == null ? currentToken != null : !newToken.equals(currentToken);
    }

    /**
     * Stores the new sender id and returns true whenever it differs from the stored one. Examples:
     * stored "A" and new "B" stores B and returns true; stored "A" and new null stores null and
     * returns true; stored null and new null returns false.
     */
    public static boolean handleUpdatedConfig(MceSdkConfiguration mceSdkConfiguration, Context context) {

        RegistrationClientImpl registrationClient = (RegistrationClientImpl )MceSdk.getRegistrationClient();
        String curSenderId = registrationClient.getSenderId(context);
        String newSenderId = mceSdkConfiguration.getSenderId();
        Logger.d(TAG, "Comparing senderIds: current: " + curSenderId + ", new: " + newSenderId, "MsgSvc", "MsgSvc", "MsgSvc");

        if (curSenderId != null) {
            if (!curSenderId.equals(newSenderId)) {
                registrationClient.setSenderId(context, newSenderId);
                Logger.d(TAG, "Sender id update was detected");
                return true;
            }
            return false;
        }

        if (newSenderId != null) {
            registrationClient.setSenderId(context, newSenderId);
            Logger.d(TAG, "Sender id update was detected");
            return true;
        }

        return false;
    }
}
