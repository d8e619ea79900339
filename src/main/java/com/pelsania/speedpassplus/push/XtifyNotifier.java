/*
 * Turns the "data.source" value of a push payload into a TransactionStatus and presents it either
 * as a system notification or as an in-app dialog. generateNotification picks text only for
 * completed or cancelled transactions. It then posts a notification that opens SplashScreen with
 * the payload bundle attached. showAlert maps the same two statuses to dialogs built from
 * listeners the caller passes in. isSuccessfulTransaction checks the status kept in shared
 * preferences, and sendBroadCast sends the bundle out under ACTION_PUSH_RECEIVED.
 */
package com.pelsania.speedpassplus.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.SplashScreen;
import com.pelsania.speedpassplus.lib.pumpTransaction.TransactionStatus;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;

public class XtifyNotifier {

    String TAG = "Push test";
    public static boolean ACTIVE_APP = false;
    /**
     * Key in the push extras bundle whose string value generateNotification and showAlert map to a
     * TransactionStatus.
     */
    public static final String NOTIFICATION_SOURCE = "data.source";
    private static final String NOTIFICATION_GLOBAL_TRANSACTION_ID = "data.globalTransactionId";
    private static final String NOTIFICATION_SOUND_ENABLED = "data.content-available";

    /**
     * Action of the broadcast built by sendBroadCast; receivers find the push bundle under the
     * "notification.extras" key.
     */
    public static final String ACTION_PUSH_RECEIVED = "com.pelsania.speedpassplus.action.pushReceived";

    private void sendBroadCast(Context context, Bundle extras)
    {
        Intent intent = new Intent();
        intent.setAction(ACTION_PUSH_RECEIVED);
        intent.putExtra("notification.extras", extras); //passing the notification information
        context.sendBroadcast(intent);
    }

    /**
     * Nothing is posted unless the status yields text, so any status other than complete or
     * cancelled produces no notification.
     */
    private void generateNotification(Context context, Bundle extras) {

           String notificationText = "";
           String title = context.getString(com.pelsania.speedpassplus.R.string.app_name);
          long when = System.currentTimeMillis();

           NotificationManager notificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);

            // Only TransactionComplete and TransactionCancelled set the text; any other status
            // leaves it empty, and the check below then skips posting.
            switch (TransactionStatus.getTransactionStatus(extras.getString(NOTIFICATION_SOURCE)))
            {
                case TransactionComplete:
                    notificationText = context.getResources().getString(R.string.notification_receipt_ready);
                    break;

                case TransactionCancelled:
                    notificationText = context.getResources().getString(R.string.notification_transaction_cancelled);
                    break;
                default:
                    break;
            }

        if (notificationText != null && !notificationText.isEmpty()) {

            // Notification.Builder is used only from Honeycomb on; below that level no
            // notification is posted.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

                Notification.Builder builder = new Notification.Builder(context);

                builder.setTicker(notificationText).setContentTitle(title)
                        .setContentText(notificationText).setSmallIcon(R.drawable.icon_notification)
                        .setAutoCancel(true).setWhen(when);

                Intent notificationIntent = new Intent(context, SplashScreen.class);
                notificationIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The bundle goes under the same "notification.extras" key that the broadcast
                // uses, so the opened screen can read the push data the same way.
                notificationIntent.putExtra("notification.extras", extras); //passing the notification information

                    // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent
                    // for this target, so a tap delivers the newest extras rather than stale ones.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                            notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                builder.setContentIntent(pendingIntent);

                Notification notification = builder.build();
                // The sound and vibrate flags are OR-ed into the defaults of the built
                // notification, which keeps any defaults already set.
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                // The fixed id 0 makes each new notification replace the previous one instead of
                // adding another.
                notificationManager.notify(0, notification);
            }
        }
    }


    /**
     * Is true only when the status saved in shared preferences maps to TransactionComplete.
     */
    public static boolean isSuccessfulTransaction(Context context)
    {
        TransactionStatus transactionStatus = TransactionStatus.getTransactionStatus(SharedPreferenceUtil.getPushNotificationStatus(context));

        return transactionStatus == TransactionStatus.TransactionComplete? true:false;
    }


    /**
     * For a completed transaction this shows a two-button confirmation (view and close). For a
     * cancelled one it shows a single alert. For any other status no dialog is shown.
     */
    public static void showAlert(Activity activity,
                            Bundle extras,
                            DialogInterface.OnClickListener successConfirmationListener,
                            DialogInterface.OnClickListener cancelButtonlistener,
                            DialogInterface.OnClickListener failConfirmationListener)
    {

        switch (TransactionStatus.getTransactionStatus(extras.getString(NOTIFICATION_SOURCE)))
        {
            case TransactionComplete:
                DialogUtility.createConfirmationDialog(activity,
                        activity.getResources().getString(R.string.notification_view),
                        successConfirmationListener,
                        activity.getResources().getString(R.string.notification_close),
                        cancelButtonlistener,
                        activity.getResources().getString(R.string.notification_receipt_ready));
                break;
            case TransactionCancelled:
                DialogUtility.createAlertDialog(activity, failConfirmationListener, activity.getResources().getString(R.string.notification_transaction_cancelled));
                break;

            default:
                break;
        }
    }

    // A value of 1 disables sound; any other value enables it.
    private boolean isSoundEnabled(int defaults)
    {
        return defaults != 1;
    }
}
