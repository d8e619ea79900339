package com.aldedex.speedpassplus.jobs

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.ComponentName
import android.content.pm.PackageManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.PersistableBundle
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
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration
import co.ralbevio.mobile.push.sdk.util.Logger
import com.google.gson.JsonParser
import com.ibm.mce.sdk.job.MceJobService
import standin.backend.BackendServer
import java.net.URL

/**
 * Pushes as Android hands them to the app: Firebase's receiver takes the cloud message and starts
 * the messaging service the manifest names for it (data.push.FirebaseMessagingService), which
 * shows the transaction's notification while the app is not in front and tells the screens.
 * The push SDK's jobs, from the older generation's Application that starts it: registering the
 * device and its GCM token, the attributes and session sent after signing in, and a message shown
 * with its actions. The test plays the OS's parts: the job scheduler (runJobs), starting a started
 * service, and Play services' GCM broadcasts.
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
        AppStart.settle(5000) { notifications.allNotifications.isNotEmpty() && received.isNotEmpty() }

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
     * queued by the start, reaches the server, the SDK asks GCM for a push token, and the token GCM
     * hands back reaches the server as the registration's update.
     */
    @Test
    @Config(application = com.pelsania.speedpassplus.lib.SpeedPassPlusApplication::class)
    fun theOlderGenerationsStartRegistersTheDeviceAndItsPushTokenWithThePushServer() {
        val server = BackendServer.start(10080)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            assertEquals("http://127.0.0.1:10080/mce", co.ralbevio.mobile.push.sdk.api.Endpoint.getInstance().baseUrl)
            val prefs = MceSdk.getNotificationsClient().notificationsPreference
            assertEquals(listOf(true, true), listOf(prefs.isSoundEnabled(app), prefs.isVibrateEnabled(app)))
            assertEquals(R.drawable.icon_notification, prefs.getIcon(app))

            registerWithGcm("gcm-token-1")
            val details = MceSdk.getRegistrationClient().getRegistrationDetails(app)
            assertEquals(true, details.isPushRegistered)
            val channel = pushChannel()
            assertEquals(details.channelId, channel.get("channelId").asString)
            assertEquals(details.userId, channel.get("userId").asString)
            assertEquals("standin-push-appkey", channel.get("appKey").asString)
            assertEquals("gcm-token-1", channel.get("pushToken").asString)
        } finally {
            server.stop()
        }
    }

    /**
     * Send and update attributes, as the older generation's home screen does once the device is
     * registered for pushes: signing in reaches home, which sends the push ids to the profile service
     * and queues the user's e-mail and language for the push server; the queue's job sends them.
     * The session the screens start is reported with the next events upload.
     */
    @Test
    @Config(application = com.pelsania.speedpassplus.lib.SpeedPassPlusApplication::class)
    fun signingInOnTheOlderGenerationSendsTheUsersAttributesAndSessionToThePushServer() {
        val server = BackendServer.start(10080)
        System.setProperty("backend.url", "http://127.0.0.1:10080")
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            registerWithGcm("gcm-token-2")
            val home = Legacy.signIn("push@example.com", "Secret#123")
            assertEquals("com.pelsania.speedpassplus.activities.HomeActivity", home.javaClass.name)
            val details = MceSdk.getRegistrationClient().getRegistrationDetails(app)
            AppStart.settle(5000) { StandInCalls.settings(10080, "push@example.com").has("WCA_Channel_ID") }
            val settings = StandInCalls.settings(10080, "push@example.com")
            assertEquals(details.userId, settings.get("WCA_Mobile_User_ID").asString)
            assertEquals(details.channelId, settings.get("WCA_Channel_ID").asString)

            runJobs(waitFor = "com.ibm.mce.sdk.attributes.AttributesJob")
            val attributes = pushChannel().getAsJsonArray("userAttributes").associate { it.asJsonObject.get("key").asString to it.asJsonObject.get("value").asString }
            assertEquals("push@example.com", attributes["Email"])
            assertEquals(app.getString(R.string.language), attributes["deviceLanguage"])

            // The events upload runs on its interval: the session the screens started reaches the server.
            runJobs(later = true)
            val events = pushChannel().getAsJsonArray("events").map { it.asJsonObject.get("name").asString }
            assertEquals(true, "sessionStarted" in events)
        } finally {
            server.stop()
        }
    }

    /**
     * A message from the push server, as GCM hands it over: the SDK's receiver takes it and its
     * service shows the notification with its text and action buttons; tapping the call button
     * dials the number and reports the click to the server; tapping the notification opens the app.
     * A silent transaction message goes to the older generation's MceNotifier, which shows its own.
     */
    @Test
    @Config(application = com.pelsania.speedpassplus.lib.SpeedPassPlusApplication::class)
    fun aPushMessageShowsItsNotificationWithItsActionsAndTappingOneRunsIt() {
        val server = BackendServer.start(10080)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            registerWithGcm("gcm-token-3")
            val sdkNotices = mutableListOf<String>()
            app.registerReceiver(object : android.content.BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) { intent.getStringExtra("FEEDBACK_KEY")?.let { sdkNotices += it } }
            }, android.content.IntentFilter("com.ibm.mce.sdk.NOTIFIER"), Context.RECEIVER_NOT_EXPORTED)

            app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .putExtra("from", "standin-push-sender")
                .putExtra("alert", """{"subject":"Receipt ready","message":"Your receipt is ready","notification-action":{"type":"openApp","name":"Open"},""" +
                    """"expandable":{"type":"text","value":"Your receipt for pump 4 is ready","expandable-actions":[{"type":"openApp","name":"View"},{"type":"dial","name":"Call","value":"555-1234"}]}}""")
                .putExtra("mce", """{"attribution":"receipts","mailingId":"42"}"""))
            runStartedService("com.ibm.mce.sdk.gcm.GcmIntentService")
            val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            AppStart.settle(5000) { notifications.allNotifications.isNotEmpty() }
            val shown = notifications.allNotifications.single()
            assertEquals("Receipt ready", shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
            assertEquals("Your receipt is ready", shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
            assertEquals(listOf("View", "Call"), shown.actions.map { it.title.toString() })
            AppStart.settle(2000) { "MESSAGE_RECEIVED" in sdkNotices }
            assertEquals(true, "MESSAGE_RECEIVED" in sdkNotices)

            // The phone's dialer, which the call button's action starts.
            val dialer = ComponentName("com.android.dialer", "com.android.dialer.Dial")
            shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
            shadowOf(app.packageManager).addIntentFilterForActivity(dialer,
                android.content.IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel"); addCategory(Intent.CATEGORY_DEFAULT) })
            shown.actions[1].actionIntent.send()
            AppStart.settle(3000) { shadowOf(app).peekNextStartedActivity() != null }
            val dial = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:5551234", dial.dataString)
            AppStart.settle(5000) { pushChannel().getAsJsonArray("events").size() > 0 }
            val click = pushChannel().getAsJsonArray("events").single().asJsonObject
            assertEquals("phoneNumberClicked", click.get("name").asString)
            assertEquals("receipts", click.get("attribution").asString)

            shown.contentIntent.send()
            AppStart.settle(3000) { shadowOf(app).peekNextStartedActivity() != null }
            val open = shadowOf(app).nextStartedActivity
            assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, open.component)
            AppStart.settle(5000) { pushChannel().getAsJsonArray("events").size() > 1 }
            assertEquals("appOpened", pushChannel().getAsJsonArray("events")[1].asJsonObject.get("name").asString)

            // A silent transaction message: the SDK shows nothing itself; the older generation's
            // MceNotifier, told of it, shows the receipt's notification (no screen of its is in front).
            app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .putExtra("from", "standin-push-sender")
                .putExtra("data", """{"source":"TRANSACTION_COMPLETE","globalTransactionId":"123456789012"}"""))
            runStartedService("com.ibm.mce.sdk.gcm.GcmIntentService")
            AppStart.settle(5000) { notifications.allNotifications.size > 1 }
            val receipt = notifications.allNotifications.single { it !== shown }
            assertEquals(app.getString(R.string.notification_receipt_ready), receipt.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
            assertEquals("com.pelsania.speedpassplus.activities.SplashScreen", shadowOf(receipt.contentIntent).savedIntent.component!!.className)
        } finally {
            server.stop()
        }
    }

    /**
     * A message whose payload turns its sound off shows without sound, though the SDK's sound
     * preference, which the start sets, is on.
     */
    @Test
    @Config(application = com.pelsania.speedpassplus.lib.SpeedPassPlusApplication::class)
    fun aPushMessageWithItsSoundTurnedOffShowsWithoutSound() {
        val server = BackendServer.start(10080)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            registerWithGcm("gcm-token-4")
            app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .putExtra("from", "standin-push-sender")
                .putExtra("alert", """{"subject":"Receipt ready","message":"Your receipt is ready","soundEnabled":false}"""))
            runStartedService("com.ibm.mce.sdk.gcm.GcmIntentService")
            val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            AppStart.settle(5000) { notifications.allNotifications.isNotEmpty() }
            val shown = notifications.allNotifications.single()
            assertEquals(listOf(null, 0), listOf(shown.sound, shown.defaults and android.app.Notification.DEFAULT_SOUND))
        } finally {
            server.stop()
        }
    }

    /**
     * The attributes the push SDK keeps, which the attributes job checks each update against,
     * are read from its database, and the read closes its cursor: none is left for the finalizer.
     */
    @Test
    fun readingTheStoredAttributesLeavesNoCursorOpen() {
        val leaks = mutableListOf<android.os.strictmode.Violation>()
        android.os.StrictMode.setVmPolicy(android.os.StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
            .penaltyListener(java.util.concurrent.Executor { it.run() }, android.os.StrictMode.OnVmViolationListener { leaks += it }).build())
        com.ibm.mce.sdk.attributes.StoredAttributeDatabase.getHelper(ApplicationProvider.getApplicationContext()).getAllStoredAttributes()
        repeat(3) { System.gc(); System.runFinalization() }
        android.os.StrictMode.setVmPolicy(android.os.StrictMode.VmPolicy.LAX)
        assertEquals(emptyList<Any>(), leaks)
    }

    /**
     * The SDK's log to file, as its start sets it up from a configuration that turns it on with no
     * log iterations ("logIterations": 0): it starts, with one iteration file.
     */
    @Test
    fun fileLoggingStartsWithZeroLogIterations() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The log is set up once a process; the SDK's start in another case may have done so here.
        Logger::class.java.getDeclaredField("logInitiated").apply { isAccessible = true }.setBoolean(null, false)
        val config = MceSdkConfiguration("standin-push-appkey", "standin-push-sender").apply { isLogFile = true; logIterations = 0 }
        assertEquals(true, Logger.initLogPersistence(app, config))
    }

    /** The stand-in's one push channel as it keeps it. */
    private fun pushChannel() =
        JsonParser.parseString(URL("http://127.0.0.1:10080/mce/debug").readText()).asJsonObject.getAsJsonArray("channels").single().asJsonObject

    /**
     * The SDK's start runs on: its queued jobs run (registration with the server, then the request
     * for a GCM token), and the test answers as Play services would, with the token's broadcast.
     */
    private fun registerWithGcm(token: String) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        runJobs(waitFor = "com.ibm.mce.sdk.registration.RegistrationJob")
        val request = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "com.google.android.c2dm.intent.REGISTER" }
        assertEquals("standin-push-sender", request.getStringExtra("sender"))
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.REGISTRATION").setPackage(app.packageName).putExtra("registration_id", token))
        runStartedService("com.ibm.mce.sdk.gcm.GcmIntentService")
        runJobs(waitFor = "com.ibm.mce.sdk.registration.RegistrationJob")
    }

    /**
     * Android's part in starting a service: the service of this class that the app started is created
     * and handed its intent (services others started meanwhile, such as Firebase's for the same
     * cloud message, are passed over).
     */
    private fun runStartedService(name: String) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var start: Intent? = null
        AppStart.settle(3000) {
            while (start == null && shadowOf(app).peekNextStartedService() != null) {
                start = shadowOf(app).nextStartedService.takeIf { it.component?.className == name }
            }
            start != null
        }
        Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), start!!).create().startCommand(0, 1)
    }

    /**
     * The OS's job scheduler for the SDK's job service: each job due now (or, with [later], each one
     * pending, as when its time has come) is taken from the scheduler and started on MceJobService,
     * round after round while jobs are due; [waitFor] names a job class to wait for first.
     */
    private fun runJobs(waitFor: String? = null, later: Boolean = false) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val scheduler = app.getSystemService(JobScheduler::class.java)
        fun due() = scheduler.allPendingJobs.filter { later || it.minLatencyMillis <= 1000 }
        if (waitFor != null) AppStart.settle(5000) { due().any { it.extras.getString(MceJobService.JOB_CLASS_EXTRA_KEY) == waitFor } }
        repeat(if (later) 1 else 10) {
            val jobs = due()
            if (jobs.isEmpty()) return
            for (job in jobs) {
                scheduler.cancel(job.id)
                val service = Robolectric.setupService(MceJobService::class.java)
                val constructor = JobParameters::class.java.constructors.maxBy { it.parameterCount }
                val params = constructor.newInstance(*constructor.parameterTypes.map {
                    when (it) {
                        Int::class.javaPrimitiveType -> job.id
                        PersistableBundle::class.java -> job.extras
                        Boolean::class.javaPrimitiveType -> false
                        else -> null
                    }
                }.toTypedArray()) as JobParameters
                if (service.onStartJob(params)) AppStart.settle(8000) { shadowOf(service).isJobFinished }
            }
            AppStart.settle(300)
        }
    }
}
