package com.aldedex.speedpassplus.data.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.TransactionStatus
import com.aldedex.speedpassplus.ui.pay_fuel.TransactionNotificationActivity
import com.aldedex.speedpassplus.ui.splash.SplashActivity
import com.aldedex.speedpassplus.util.Constants
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object NotificationUtility {

    var TAG = this::class.java.name
    var TransactionType = ""
    var ACTIVE_APP = false
    var SHOW_NOTIFICATION = false
    var NOTIFICATION_GLOBAL_TRANSACTION_ID = "globalTransactionId"
        private set
    var NOTIFICATION_SOURCE = "source"
        private set
    var NOTIFICATION_DATA = "data"
        private set
    var ACTION_PUSH_RECEIVED = "com.pelsania.speedpassplus.action.pushReceived"
        private set

    /**
     * Create one notification channel per app or per use case.
     *
     * @param channelId id of the channel to create
     */
    fun createNotificationChannel(context: Context, channelId: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(channelId, "MCE_CHANNEL", NotificationManager.IMPORTANCE_HIGH)
                channel.description = "Used for notifications"
                channel.setShowBadge(false)
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * A bundle counts as silent purely because the "data" key is present, whatever its value.
     */
    private fun isSilentNotification(extras: Bundle): Boolean {
        return extras.containsKey(NOTIFICATION_DATA)
    }

    /**
     * Returns "" when the key is missing, the JSON is malformed, or the key is absent from the
     * JSON. A JSONException is logged and never rethrown.
     */
    fun getParseBundleForKey(extras: Bundle, key: String?): String {
        var itemValue = ""
        // In a silent notification the data will be inside the data key as json.
        // But in the visual notification the data will be at the top level of the bundle and not inside a json.
        try {
            if (isSilentNotification(extras)) {
                // A missing "data" string becomes "", which JSONObject rejects with a
                // JSONException, so the result stays "".
                val jsonObject = JSONObject(extras.getString(NOTIFICATION_DATA) ?: "")
                // A null key is looked up as "", which normally throws and yields "".
                itemValue = jsonObject.getString(key ?: "")
            } else {
                if (extras.containsKey(key))
                    // Every double quote is stripped, for example "\"abc\"" becomes "abc".
                    itemValue = (extras.getString(key) ?: "").replace("\"".toRegex(), "")
            }
        } catch (e: JSONException) {
            Timber.d("$TAG getParseBundleForKey- json >>" + e)
        }
        return itemValue
    }


    /** Called to handle notification bundle.
     *  A bundle with ‘Silent Notification’ content is broadcast to the application, then:
     *  1. If App is active and notifications are shown, a completed or cancelled transaction
     *  opens the transaction notification screen
     *  2. If App is Inactive, display a visual notification
     */
    fun handleNotification(context: Context, remoteMessageBundle: Bundle?, channelId: String?) {
        // Throws NullPointerException if called with a null bundle.
        val bundle = remoteMessageBundle!!
        if (isSilentNotification(bundle)) {
            // The return value is discarded, so this call has no effect beyond logging a parse
            // failure.
            getParseBundleForKey(
                bundle,
                NOTIFICATION_GLOBAL_TRANSACTION_ID
            )

            // Send a broadcast to listener
            sendBroadCast(context, bundle)

            // ACTIVE_APP and SHOW_NOTIFICATION are global mutable flags set elsewhere. Their
            // values at receive time decide whether a screen opens or a status-bar notification is
            // posted.
            if (ACTIVE_APP) {
                if (SHOW_NOTIFICATION) {
                    val source = getParseBundleForKey(bundle, NOTIFICATION_SOURCE)
                    val transactionStatus = TransactionStatus.getTransactionStatus(source)
                    when (transactionStatus) {
                        TransactionStatus.TransactionComplete, TransactionStatus.TransactionCancelled -> {
                            //will handle transaction dynamics at the transaction landing screen
                            val activityIntent = Intent(context, TransactionNotificationActivity::class.java)
                            activityIntent.putExtra(Constants.Notification.notificationType, source)
                            // The context here is the messaging service, not an Activity, so the
                            // screen starts in a new task.
                            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(activityIntent)
                        }
                        else -> {
                        }
                    }
                }
            } else {
                // generate a status bar pop up one
                generateNotificationForSilentNotification(context, bundle, channelId)
            }
        }
    }

    private fun generateNotificationForSilentNotification(context: Context, extras: Bundle, channelId: String?) {
        val appName = context.getString(R.string.app_name)
        val source = getParseBundleForKey(extras, NOTIFICATION_SOURCE)
        val transactionStatus = TransactionStatus.getTransactionStatus(source)
        val message = when (transactionStatus) {
            TransactionStatus.TransactionComplete -> context.resources.getString(
                R.string.notification_receipt_ready
            )
            TransactionStatus.TransactionCancelled -> context.resources.getString(
                R.string.notification_transaction_cancelled
            )
            else -> ""
        }
        setupNotificationForMessageWithTitle(context, extras, appName, message, channelId)
    }

    private fun setupNotificationForMessageWithTitle(
        context: Context,
        msgExtras: Bundle,
        title: String,
        message: String?,
        channelId: String?
    ) {
        // Null or empty messages are dropped silently.
        if (message == null || message.isEmpty()) return
        val `when` = System.currentTimeMillis()

        val mNotificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        val icon = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_launcher
        )
        val colorPath = ContextCompat.getColor(context, R.color.azure)
        val notificationBuilder = Notification.Builder(context)
            .setTicker(message)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(colorPath)
            .setLargeIcon(icon)
            .setAutoCancel(false)
            .setWhen(`when`)

        // Notification channels only exist from API 26. Before that the channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(channelId)
        }
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra(Constants.Notification.extras, msgExtras)

        // A fresh random id per notification keeps earlier notifications and their PendingIntents
        // from being replaced. The hashCode serves as both the request code and the notification
        // id.
        val id = UUID.randomUUID()
        val pendingIntent = PendingIntent.getActivity(
            context,
            id.hashCode(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        val notification: Notification

        notificationBuilder.setContentIntent(pendingIntent)
        notification = notificationBuilder.build()

        mNotificationManager.notify(id.hashCode(), notification)
    }

    /**
     * Sends a custom intent to the application in order to notify it of the new message
     *
     * @param context The Android Context
     */
    private fun sendBroadCast(context: Context, msgExtras: Bundle) {
        val broadcastIntent = Intent()
        broadcastIntent.action = ACTION_PUSH_RECEIVED
        // Restricting the broadcast to this app's package keeps other apps from receiving the
        // message extras.
        broadcastIntent.setPackage(context.packageName)
        broadcastIntent.putExtra(Constants.Notification.extras, msgExtras)
        context.sendBroadcast(broadcastIntent)
    }

    fun getDefaultChannelId(context: Context): String {
        return context.getString(R.string.notification_channel_id)
    }
}
