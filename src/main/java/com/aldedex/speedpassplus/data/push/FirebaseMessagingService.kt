package com.aldedex.speedpassplus.data.push

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The channel has to exist before any notification is posted on Android O and later.
        // Creating it is a no-op when it already exists, so calling it on every message is
        // harmless.
        NotificationUtility.createNotificationChannel(
            this,
            NotificationUtility.getDefaultChannelId(this)
        )
        val messageData = remoteMessage.data
        // Only data payloads are copied into a Bundle and handled here. Messages with no data fall
        // through to the default handling.
        if (remoteMessage.data.isNotEmpty()) {
            val bundle = Bundle()
            messageData.keys.forEach {
                // Every value is stored as a String, so readers must use getString.
                bundle.putString(it, messageData[it])
            }
            NotificationUtility.handleNotification(
                this,
                bundle,
                NotificationUtility.getDefaultChannelId(this)
            )
        } else {
            super.onMessageReceived(remoteMessage)
        }
    }

    /**
     * Called when a new registration token is received.
     */
    override fun onNewToken(newToken: String) {
        Timber.d("New token received : $newToken")
        super.onNewToken(newToken)
    }
}
