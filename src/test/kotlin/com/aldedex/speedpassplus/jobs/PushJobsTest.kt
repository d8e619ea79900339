package com.aldedex.speedpassplus.jobs

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import co.ralbevio.mobile.push.sdk.api.MceSdk
import com.google.gson.JsonParser
import com.ibm.mce.sdk.registration.RegistrationIntentService
import com.ibm.mce.sdk.registration.RegistrationQueueManger
import standin.backend.BackendServer
import java.net.URL

/**
 * Pushes as Android hands them to the app: Firebase's receiver takes the cloud message and starts
 * the messaging service the manifest names for it (data.push.FirebaseMessagingService), which
 * shows the transaction's notification while the app is not in front and tells the screens.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    @Test
    fun aTransactionPushShowsItsNotification() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The manifest's providers, as Android creates them with the process (Firebase's init).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { p ->
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider::class.java)).create(p)
        }
        val received = mutableListOf<Intent>()
        app.registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent }
        }, android.content.IntentFilter("com.pelsania.speedpassplus.action.pushReceived"), Context.RECEIVER_NOT_EXPORTED)

        // The cloud message arrives as the Play services app hands it over: a broadcast to Firebase's
        // receiver, which queues it and starts the app's messaging service (Robolectric leaves
        // starting a service to the test).
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("from", "1234567890")
            .putExtra("google.message_id", "0:1")
            .putExtra("data", """{"source":"TRANSACTION_COMPLETE","globalTransactionId":"123456789012"}"""))
        AppStart.settle(3000) { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        val handler = app.packageManager.resolveService(start, 0)!!.serviceInfo.name
        assertEquals("com.aldedex.speedpassplus.data.push.FirebaseMessagingService", handler)
        Robolectric.buildService(Class.forName(handler).asSubclass(Service::class.java), start).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppStart.settle(5000) { notifications.allNotifications.isNotEmpty() }

        val shown = shadowOf(notifications.allNotifications.single())
        assertEquals(app.getString(R.string.app_name), shown.contentTitle)
        assertEquals(app.getString(R.string.notification_receipt_ready), shown.contentText)
        assertEquals(app.getString(R.string.notification_channel_id), notifications.allNotifications.single().channelId)
        // Tapping it opens the app's splash with the message.
        val open = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals("com.aldedex.speedpassplus.ui.splash.SplashActivity", open.component!!.className)
        assertEquals(1, received.size)
    }

    /**
     * The push SDK's start as the tree has it: the older generation's Application (an MceApplication,
     * which the manifest can't name beside the app's own) starts the SDK from the app's MceConfig.json
     * (the stand-in on 127.0.0.1:10080) and sets its notification defaults; the device's registration,
     * queued by the start, reaches the server (the job hop between queueing and running is driven here).
     */
    @Test
    @Config(application = com.pelsania.speedpassplus.lib.SpeedPassPlusApplication::class)
    fun theOlderGenerationsStartRegistersTheDeviceWithThePushServer() {
        val server = BackendServer.start(10080)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            assertEquals("http://127.0.0.1:10080/mce", co.ralbevio.mobile.push.sdk.api.Endpoint.getInstance().baseUrl)
            val prefs = MceSdk.getNotificationsClient().notificationsPreference
            assertEquals(listOf(true, true), listOf(prefs.isSoundEnabled(app), prefs.isVibrateEnabled(app)))
            assertEquals(R.drawable.icon_notification, prefs.getIcon(app))

            val queue = RegistrationQueueManger.getRegistrationQueue(app)
            AppStart.settle(5000) { !queue.isEmpty() }
            val service = RegistrationIntentService().apply { setContext(app) }
            repeat(10) { if (!queue.isEmpty()) service.onWakefulTrigger(app, queue.peek().extras) }

            val details = MceSdk.getRegistrationClient().getRegistrationDetails(app)
            val channels = JsonParser.parseString(URL("http://127.0.0.1:10080/mce/debug").readText()).asJsonObject.getAsJsonArray("channels")
            val channel = channels.single().asJsonObject
            assertEquals(details.channelId, channel.get("channelId").asString)
            assertEquals(details.userId, channel.get("userId").asString)
            assertEquals("standin-push-appkey", channel.get("appKey").asString)
        } finally {
            server.stop()
        }
    }
}
