package com.pelsania.speedpassplus.push;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.SplashScreen;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.pumpTransaction.TransactionStatus;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This implements the mobile client engagement sdk interface
 */
public class MceNotifier extends MceBroadcastReceiver {

    /**
     * Bundle key holding the transaction status that drives both the notification text and the
     * alert dialog.
     */
    public static final String NOTIFICATION_SOURCE = "source";
    /**
     * Static and mutable; when false, silent pushes also post a system notification because no
     * screen is showing them.
     */
    public static boolean ACTIVE_APP = false;
    public static final String ACTION_PUSH_RECEIVED = "com.pelsania.speedpassplus.action.pushReceived";
    protected static String TAG = MceNotifier.class.getName();

    private static final String NOTIFICATION_DATA = "data";
    private static final String NOTIFICATION_GLOBAL_TRANSACTION_ID = "globalTransactionId";


    @Override
    public void onSdkRegistered(Context context) {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        LogUtility.debug("-- SDK registered");
        LogUtility.debug("Sender ID is: " + MceSdk.getRegistrationClient().getSenderId(context));
        LogUtility.debug("Channel ID is: " + details.getChannelId());
        LogUtility.debug("User ID is: " + details.getUserId());
        LogUtility.debug("TOKEN: " + details.getPushToken());

        // Notification channels exist only from Android O, and a notification without a channel is
        // not shown there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel(context);
        }
    }


    /**
     * Creates a new {@link NotificationChannel}, as required for {@link Build.VERSION_CODES#O}.
     */
    @TargetApi(android.os.Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context) {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creates the channel only once; if the channel id already exists, it is left unchanged.
        if (manager.getNotificationChannel(details.getChannelId()) == null) {
            NotificationChannel channel = new NotificationChannel(details.getChannelId(),
                    "MCE_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("used for IBM notifications");
            channel.setShowBadge(false);

            // Points the SDK at the same channel id so its own notifications use this channel.
            MceSdk.getNotificationsClient().getNotificationsPreference().setNotificationChannelId(context, details.getChannelId());

            manager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onMessage(Context context, NotificationDetails notificationDetails,
                          Bundle extras) {

        //Send the broadcast back only if silent or its required for handling In- App cases
        if (isSilentNotification(extras)) {
            // Returns an empty string, not null, when the key is absent, so the null check below
            // does not catch a missing id.
            String globalTransactionID = getParseBundleForKey(extras, NOTIFICATION_GLOBAL_TRANSACTION_ID);
            // Broadcasts unless the push carries the id of the transaction already selected in the
            // session, so a push for the current transaction is not broadcast again.
            if (TransactionSession.getSelectedTransactionData() == null || globalTransactionID == null) {
                sendBroadCast(context, extras);
            } else if (!globalTransactionID.equalsIgnoreCase(TransactionSession.getSelectedTransactionData().getGlobalTransactionID())) {
                sendBroadCast(context, extras);
            }
            // The status is saved before the notification is built so isSuccessfulTransaction can
            // read it later.
            if (!ACTIVE_APP) {
                String notificationStatus = MceNotifier.getParseBundleForKey(extras, NOTIFICATION_SOURCE);
                SharedPreferenceUtil.savePushNotificationStatus(context, notificationStatus);
                generateNotificationForSilentNotification(context, extras);
            }
        }
    }


    /***
     *
     * @param notification the push notification bundle
     * @return true if this is a silent notification (the bundle carries a data element); false otherwise
     */
    public static boolean isSilentNotification(Bundle notification) {
        // Only the presence of the "data" key matters; its content is not checked here.
        return notification.containsKey(NOTIFICATION_DATA);
    }


    /**
     * Finds and returns the value for a given key from either the GCM Bundle or the silent notification json
     *
     * @return the value found, or an empty string if there is none
     */
    public static String getParseBundleForKey(Bundle notification, String key) {
        // Empty is the fallback for a missing key or a JSON error, so callers never receive null
        // from this path.
        String result = "";
        try {
            // Silent pushes keep their values inside the JSON string under "data"; getString
            // throws JSONException when the key is absent, which leaves the result empty.
            if (isSilentNotification(notification)) {
                String data = notification.getString(NOTIFICATION_DATA);
                JSONObject dataJSON = new JSONObject(data);
                result = dataJSON.getString(key);
            } else if (notification.containsKey(key)) {
                String jsonString = notification.getString(key);
                //the replaceAll is necessary to prevent the extra \" from appearing in the string value
                result = jsonString.replaceAll("\"", "");
            }
        } catch (JSONException e) {
            LogUtility.debug(TAG + " getParseBundleForKey- json >>" + e.toString());
        }
        return result;
    }

    /**
     * Sends the broadcast after receiving push notification from MCE gateWay
     * */
    private void sendBroadCast(Context context, Bundle extras) {
        Intent bcIntent = new Intent();
        bcIntent.setAction(ACTION_PUSH_RECEIVED);
        bcIntent.putExtra("notification.extras", extras);
        context.sendBroadcast(bcIntent);
    }

    /**
     * In case of receiving the silent notifications from MCE Gateway, the transactions status can be directly fetched from the payload
     * and a notification can be generated by the phone.
     */
    private void generateNotificationForSilentNotification(Context context, Bundle extras) {
        String title = context.getString(R.string.app_name);
        String message = "";
        String notificationStatus = MceNotifier.getParseBundleForKey(extras, NOTIFICATION_SOURCE);
        TransactionStatus status = TransactionStatus.getTransactionStatus(notificationStatus);
        // Statuses other than complete and cancelled yield an empty message, and no notification
        // is posted.
        switch (status) {
            case TransactionComplete:
                message = context.getResources().getString(R.string.notification_receipt_ready);
                break;
            case TransactionCancelled:
                message = context.getResources().getString(R.string.notification_transaction_cancelled);
                break;
            default:
                message = "";
                break;
        }
        setupNotificationForMessageWithTitle(context, extras, title, message);
    }


    /**
     * This function builds a message notification with the given message and title
     *
     * @param message The message to display as part of the notification
     * @param title   The title of the notification
     */
    private void setupNotificationForMessageWithTitle(Context context, Bundle content, String title,
                                                      String message) {
        // An empty message means the status needs no user notice, so nothing is posted.
        if ((message == null) || message.isEmpty())
            return;
        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher);

        Notification.Builder notificationBuilder = new Notification.Builder(context);

        notificationBuilder.setTicker(message).setContentTitle(title)
                .setContentText(message).setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(icon).setAutoCancel(false).setWhen(when);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            notificationBuilder.setChannelId(details.getChannelId());
        }

        Intent notificationIntent = new Intent(context, SplashScreen.class);

        // Launch app with old instance and pass notification extras if
        // necessary
        notificationIntent
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        notificationIntent.putExtra("notification.extras", content);

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so only the
        // newest notification carries current extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(contentIntent);

        Notification notification = notificationBuilder.build();
        setNotificationPreferences(context, notification);

        // A random id keeps each notification from replacing the previous one.
        notificationManager.notify(UUID.randomUUID().hashCode(), notification);
    }

    /**
     * Set the notification elements behaviors(alert,sound,vibrate) according to notification settings preferences
     *
     * @param context      Application context
     * @param notification object to set the behavior to
     */
    protected void setNotificationPreferences(Context context, Notification notification) {
        // Set sound
        if (MceSdk.getNotificationsClient().getNotificationsPreference().isSoundEnabled(context)) {
            // if no sound is defined, use default
            if (MceSdk.getNotificationsClient().getNotificationsPreference().getSound(context) == null) {
                // use default
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
        }

        // Set vibrate
        if (MceSdk.getNotificationsClient().getNotificationsPreference().isVibrateEnabled(context)) {
            // if defined vibrate pattern set it, otherwise use default
            long[] vibratePattern = MceSdk.getNotificationsClient().getNotificationsPreference().getVibrationPattern(context);
            // An empty pattern is treated the same as an undefined one.
            if ((vibratePattern == null) || (vibratePattern.length == 0)) {
                // use default
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            } else {
                // use specified vibrate pattern
                notification.vibrate = vibratePattern;
            }
        }

        // Set Lights
        if (MceSdk.getNotificationsClient().getNotificationsPreference().isLightsEnabled(context)) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

            // if successfully parsed lights set it, otherwise use default
            int[] lightsArray = MceSdk.getNotificationsClient().getNotificationsPreference().getLights(context);
            // At least three values are needed: colour, on time and off time in milliseconds.
            if ((lightsArray == null) || (lightsArray.length < 3)) {
                // use default
                notification.defaults |= Notification.DEFAULT_LIGHTS;
            } else {
                // init lights params
                notification.ledARGB = lightsArray[0];
                notification.ledOnMS = lightsArray[1];
                notification.ledOffMS = lightsArray[2];
            }
        }

        // Set notification as auto cancelable
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
    }


    /**
     * Evaluates to true if the transaction status saved in SharedPreference from the last push notification
     * is complete
     * */
    public static boolean isSuccessfulTransaction(Context context) {
        boolean success = false;
        // Reads the status stored by onMessage from the last silent push shown while the app was
        // inactive.
        TransactionStatus transactionStatus = TransactionStatus.getTransactionStatus(SharedPreferenceUtil.getPushNotificationStatus(context));
        if (transactionStatus == TransactionStatus.TransactionComplete) {
            success = true;
        }
        return success;
    }

    /**
     * Shows the dialog matching the transaction status carried by the notification.
     *
     * @param activity where the dialog will be shown
     * @param message  the notification bundle holding the transaction status
     */
    public static void showAlert(final Activity activity, final Bundle message, DialogInterface.OnClickListener viewListener,
                                 DialogInterface.OnClickListener dismissListener, DialogInterface.OnClickListener dismissCancelledListener) {

        String notificationStatus = MceNotifier.getParseBundleForKey(message, NOTIFICATION_SOURCE);
        TransactionStatus status = TransactionStatus.getTransactionStatus(notificationStatus);


        // Unknown statuses give null, and no dialog is shown.
        if (status != null) {
            switch (status) {
                case TransactionComplete:
                    DialogUtility.createConfirmationDialog(activity, activity.getResources().getString(R.string.notification_view),
                            viewListener, activity.getResources().getString(R.string.notification_close), dismissListener,
                            activity.getResources().getString(R.string.notification_receipt_ready));
                    break;
                case TransactionCancelled:
                    DialogUtility.createAlertDialog(activity, dismissCancelledListener, activity.getResources().getString(R.string.notification_transaction_cancelled));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNonMceBroadcast(Context context, Intent intent) {
    }

    @Override
    public void onC2dmError(Context context, String error) {
    }

    @Override
    public void onDeliveryChannelRegistered(Context context) {
    }

    @Override
    public void onIllegalNotification(Context context, Intent intent) {
    }

    @Override
    public void onAttributesOperation(Context context, AttributesOperation attributesOperation) {
    }

    @Override
    public void onEventsSend(Context context, List<Event> logAllEvents) {
    }

    @Override
    public void onNotificationAction(Context context, Date notificationSeenTime, String attribution,
                                     String group, String mailingId) {
    }

    @Override
    public void onLocationUpdate(Context context, Location location) {
    }

    @Override
    public void onLocationEvent(Context context, MceLocation location, EventBroadcastHandler.LocationType locationType,
                                EventBroadcastHandler.LocationEventType locationEventType) {
    }

    @Override
    public void onSessionStart(Context context, Date date) {
    }


    @Override
    public void onSessionEnd(Context context, Date date, long duration) {
    }

    @Override
    public void onSdkRegistrationChanged(Context context) {
    }

}
