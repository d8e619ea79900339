/*
 * Receives Firebase Cloud Messaging pushes and token updates, and decides who shows each
 * notification. Pushes whose data carries the key "mp" go to a wrapped Mixpanel messaging service.
 * Other pushes with data become a Bundle for NotificationExtrasHelper, and pushes with empty data
 * fall back to the base service. Because the wrapper is never started by Android, init uses
 * reflection to make this service its base context, and the Mixpanel branch depends on that.
 */
package com.aldedex.speedpassplus.data.push

import android.content.Intent
import android.os.Bundle
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.splash.LaunchActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService
import notification.NotificationExtrasHelper
import java.lang.reflect.Field

class PushNotificationService : FirebaseMessagingService() {

    @JvmField
    val mixpanelWrapper = MixpanelFCMMessagingService()

    init {
        // Give the wrapped Mixpanel service this service as its base context
        var field: Field? = null
        try {
            // Tries the wrapper's own class first, then walks up the superclass chain until a
            // class declaring the field is found or the chain runs out.
            field = mixpanelWrapper.javaClass.getDeclaredField("mBase")
        } catch (e: NoSuchFieldException) {
        }
        var superClass: Class<*>? = mixpanelWrapper.javaClass.superclass
        while (field == null && superClass != null) {
            try {
                field = superClass.getDeclaredField("mBase")
            } catch (e: NoSuchFieldException) {
                superClass = superClass.superclass
            }
        }
        // If no class in the chain declares the field, nothing is set.
        if (field != null) {
            // The field is not public, so access is opened first. An IllegalAccessException is
            // swallowed and leaves the wrapper without a base.
            field.isAccessible = true
            try {
                field[mixpanelWrapper] = this
            } catch (e: IllegalAccessException) {
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The presence of the "mp" key alone picks the Mixpanel path, whatever the other data
        // holds.
        if (remoteMessage.data.containsKey("mp")) {
            val i: Intent = remoteMessage.toIntent()
            i.putExtra("mp_icnm", "ic_notification")
            // The colour int is written as hex with alpha first, so an opaque 0xFF0080FF becomes
            // "#ff0080ff".
            i.putExtra("mp_color", "#" + Integer.toHexString(
                getColor(
                    R.color.azure
                )
            ))

            // Only this branch clears the static LaunchActivity flag; the other branches leave it
            // as it was.
            LaunchActivity.isPlainLaunch = false

            // The wrapper's applicationContext is resolved through the base context installed in
            // init.
            MixpanelFCMMessagingService.showPushNotification(mixpanelWrapper.applicationContext, i)
        } else {
            // The channel is (re)created on every non-Mixpanel push, before anything is shown on
            // it.
            NotificationExtrasHelper.createChannel(this, getString(R.string.notification_channel_id))
            if (remoteMessage.data.isNotEmpty()) {
                val mBundle = Bundle()
                val map = remoteMessage.data
                val dataKeySet: Set<String> = map.keys
                // Each data entry is copied into the Bundle as a string under its own key.
                for (key in dataKeySet) {
                    mBundle.putString(key, map[key])
                }
                NotificationExtrasHelper.showNotification(this, mBundle, getString(R.string.notification_channel_id))
            } else {
                // Data is empty here, so handling passes to FirebaseMessagingService.
                super.onMessageReceived(remoteMessage)
            }
        }
    }

    override fun onNewToken(newToken: String) {
        // Mixpanel receives the new token before the base class handles it.
        MixpanelFCMMessagingService.addToken(newToken)
        super.onNewToken(newToken)
    }
}
