/*
 * Receives Firebase messages and passes those carrying an alert key to the SDK's DeliveryChannel.
 * onMessageReceived delegates to the static handleMessage. That method drops everything while no
 * channel id is registered, copies the data map into a Bundle, and forwards the Bundle as Intent
 * extras. isMceMessage applies the same alert-key test without handling the message.
 */
package com.ibm.mce.sdk.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;
import java.util.Set;

public class FcmMessagingService extends FirebaseMessagingService {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n" + "5725E28, 5725S01, 5725I03\n" + "\u00C2\u00A9 Copyright Northwind Labs 2017, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n" + "restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";
    private static final String TAG = "FcmMessagingService";

    public static void handleMessage(Context context, RemoteMessage message) {
        // Returns silently while the registration details hold no channel id, so nothing is logged
        // or forwarded.
        if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() == null) {
            return;
        }

        final RemoteMessage.Notification notification = message.getNotification();

        Logger.d(TAG, "Message received: " + message.getFrom() + ", " + message.getMessageId() + " , " + message.getMessageType() + " , " + (notification != null ? notification.getBody() : "NULL"));

        Map<String, String> dataMap = message.getData();
        if (message.getData() != null) {
            Logger.d(TAG, "data size: " + dataMap.size());

            // convert to bundle for the sdk
            Bundle bundle = new Bundle();
            // Every data value is copied as a string extra; an empty data map yields an empty
            // Bundle, which lacks alert and so is not forwarded.
            Set<String> keys = dataMap.keySet();
            for (String key : keys) {
                bundle.putString(key, dataMap.get(key));
                Logger.d(TAG, "Message data key " + key + " = " + dataMap.get(key));
            }

            // only messages with an alert are forwarded
            if (dataMap.containsKey("alert")) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                Logger.d(TAG, "Forwarding message to sdk");
                // A new DeliveryChannel is built for each forwarded message, and the Intent
                // carries only the copied extras, with no action or component.
                DeliveryChannel fcmDeliveryChannel = new DeliveryChannel();
                fcmDeliveryChannel.handleReceivedMassages(context, intent);
            }
        }
    }

    /**
     * Returns true only when the data map contains an alert key; a message with null data or no
     * alert gives false.
     */
    public static boolean isMceMessage(RemoteMessage remoteMessage) {
        boolean isMceRemoteMessage = false;

        if (remoteMessage.getData() != null) {
            // Check if it came from MCE
            if (remoteMessage.getData().containsKey("alert")) {
                return true;
            }
        }

        return isMceRemoteMessage;
    }

    /*
     * Override to perform validation and process the data message.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Any Throwable from the superclass or from handleMessage is logged and swallowed, so one
        // malformed message does not crash the service.
        try {
            super.onMessageReceived(message);

            Context context = getApplicationContext();
            FcmMessagingService.handleMessage(context, message);
        } catch (Throwable e) {
            Logger.e(TAG, "Failed handleMessage", e);
        }
    }
}
