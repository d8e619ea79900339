/*
 * Checks the app's Firebase push path against the server from the StandInBackend rule. An FCM
 * token is written into Firebase's own preferences so the next launch sends it to the server, and
 * messages are fed straight to FirebaseMessagingService.onMessageReceived through receive. Where a
 * message lands depends on the app's state. On a screen that takes transaction messages it starts
 * TransactionNotificationActivity, and once that screen is paused it posts a notification whose
 * tap goes through SplashActivity. Messages with no data key, a status without text, or
 * NotificationUtility flags that refuse them show nothing.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.push.FirebaseMessagingService
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J17 Push and transaction notifications: the push token reaches the server at sign-in; a
 * transaction message shows its screen in the foreground and a notification in the background,
 * whose tap leads through the splash to the transaction screen.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    /**
     * A getter, so each use fetches the application Robolectric set up for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The rule supplies the server, whose port the tests read through backend.server to query
     * stored settings directly.
     */
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun tokenReachesServerAndTransactionMessagesShowInForegroundAndBackground() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        AppStart.signIn("ann@example.com", "Secret123!")
        // Written after sign-in but before the relaunch that registers it.
        holdFcmToken("fcm-token-ann-1")
        // The next start with the stored session registers the device's push token.
        var home = AppStart.launch()
        // The location explainer may or may not appear. If its Maybe later button is present, it
        // is tapped and home becomes the screen that follows.
        home.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); home = AppStart.current(home) }
        println(AppStart.describe(home))
        // Read straight from the user's settings on the server, not from the app.
        val settings = StandInCalls.settings(backend.server.port(), "ann@example.com")
        assertEquals("Android", settings.get("OSType")?.asString)
        assertEquals("fcm-token-ann-1", settings.get("devicePushToken").asString)

        // The manifest hands the messaging event to the app's service.
        val resolved = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // single() also asserts that no other service of the app takes the messaging event.
        assertEquals(FirebaseMessagingService::class.java.name, resolved.single().serviceInfo.name)

        // Foreground, on the pay screen: a cancelled transaction opens its screen.
        home.findViewById<View>(R.id.fab_pay_now).performClick()
        val pay = AppStart.current(home)
        println(AppStart.describe(pay))
        receive("TRANSACTION_CANCEL")
        // Pops the activity start the message caused. Robolectric does not launch it, so the next
        // line builds and sets it up with that intent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.aldedex.speedpassplus.ui.pay_fuel.TransactionNotificationActivity", started.component!!.className)
        val cancelled = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup().get()
        AppStart.settle()
        val shown = AppStart.describe(cancelled)
        println(shown)
        assertTrue(shown, shown.contains(app.getString(R.string.notification_transaction_cancelled)))
        cancelled.findViewById<View>(R.id.okButton).performClick()
        // OK finishes the notification screen.
        assertTrue(cancelled.isFinishing)

        // Background: the app's screen is paused; a completed transaction shows a notification.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay)
        receive("TRANSACTION_COMPLETE")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also asserts that the earlier cancel message posted nothing.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.notification_receipt_ready), shadowOf(notification).contentText)
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)

        // Its tap opens the splash, which routes on to the transaction screen.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.aldedex.speedpassplus.ui.splash.SplashActivity", tap.component!!.className)
        // (A user past the first run: the location explainer was answered with Enable.)
        com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences(app).setFirstTimeUsingApp(false)
        val splash = Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(Activity::class.java), tap).setup().get()
        val last = AppStart.current(splash)
        println(AppStart.describe(last))
        assertEquals("com.aldedex.speedpassplus.ui.pay_fuel.TransactionNotificationActivity", last.javaClass.name)
    }

    @Test
    fun messagesThatShowNothing() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A message without the data payload key is not a transaction message.
        receive(null, mapOf("source" to "TRANSACTION_COMPLETE"))
        // A status without a message (the pump authorised) posts nothing.
        receive("AUTHORIZED")
        // Neither the message without a data key nor AUTHORIZED may post.
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // In the foreground where the screen does not take transaction messages, nothing opens.
        com.aldedex.speedpassplus.data.push.NotificationUtility.ACTIVE_APP = true
        com.aldedex.speedpassplus.data.push.NotificationUtility.SHOW_NOTIFICATION = false
        receive("TRANSACTION_COMPLETE")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    /**
     * The device's FCM registration as Firebase keeps it once Play services has handed out a token
     * (its store: "|T|<sender id>|*" -> token, app version, time); there is no Play services here to
     * hand one out.
     */
    private fun holdFcmToken(token: String) {
        com.google.firebase.iid.FirebaseInstanceId.getInstance() // its store is set up (and emptied on a first run) first
        // token, appVersion and timestamp make up the JSON value stored under the token key.
        val entry = org.json.JSONObject().put("token", token).put("appVersion", "1").put("timestamp", System.currentTimeMillis())
        // commit writes synchronously, so the entry is in place before the next launch reads it.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*", entry.toString()).commit()
    }

    /** The message as the server sends it: the transaction in the data payload key, as JSON. */
    private fun receive(source: String?, data: Map<String, String>? = null) {
        val message = RemoteMessage.Builder("speedpass@fcm.googleapis.com")
        // For example, receive("AUTHORIZED") adds data
        // {"source":"AUTHORIZED","globalTransactionId":"GT-1"}. With null the data key is left out
        // and only the extra pairs go in.
        if (source != null) message.addData("data", "{\"source\":\"$source\",\"globalTransactionId\":\"GT-1\"}")
        data?.forEach { (k, v) -> message.addData(k, v) }
        // A fresh service per message, only created, because onMessageReceived is called directly.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message.build())
        // Gives any work the service posts 500 ms before the caller checks.
        AppStart.settle(500)
    }
}
