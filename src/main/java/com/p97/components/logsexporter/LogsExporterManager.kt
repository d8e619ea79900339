/*
 * Builds an ongoing, low-importance notification with three buttons. Each button sends a
 * PendingIntent to LogsExporterService carrying its own extra key, and handleLogsAction later maps
 * that key back to an action. Share and clear run on one single-thread executor, so they run in
 * the order they were submitted. Close runs on the caller's thread and only cancels the
 * notification posted under NOTIFICATION_ID. Shared text is the LogsConfig header followed by each
 * stored log rendered by its toString.
 */
package com.p97.components.logsexporter

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.p97.components.logsexporter.data.LogsConfig
import com.p97.components.logsexporter.data.LogsDatabase
import java.util.concurrent.Executors

private const val CHANNEL_CODE = "logs_channel_code"
private const val CHANNEL_DESCRIPTION = "logs_channel_description"
private const val CHANNEL_NAME = "Logs channel"
/**
 * Count passed to getLatest in shareLogs, so one share holds at most this many entries.
 */
private const val QUANTITY_OF_SHARED_LOGS = 300

private const val SHARE_BUTTON = "Share logs"
private const val CLEAR_BUTTON = "Clear logs"
const val CLOSE_BUTTON = "Close"
private const val SHARE_ACTION_KEY = "share_key"
const val CLOSE_ACTION_KEY = "close_key"
private const val CLEAR_ACTION_KEY = "clear_key"

private const val NOTIFICATION_ID = 10001
/**
 * The three request codes must differ. PendingIntent matching ignores extras, so with equal codes
 * and FLAG_UPDATE_CURRENT the three service intents would collapse into one, and the last key set
 * would overwrite the others.
 */
private const val SHARE_RC = 5002
private const val CLEAR_RC = 5003
private const val CLOSE_RC = 5004
private const val NOTIFICATION_TITLE = "Share app logs"

/**
 * Owns the log-export notification and carries out its actions: share the latest stored HTTP logs
 * through the system share sheet, clear them, or close (the service then stops itself).
 */
class LogsExporterManager(
    private val logsDatabase: LogsDatabase,
    private val config: LogsConfig
) {
    /**
     * Room refuses queries on the main thread, so reads and deletes run here.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun createNotification(context: Context, logo: Int): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Calling this on every build does no harm,
        // because re-creating an existing channel id only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_CODE, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            channel.description = CHANNEL_DESCRIPTION
            manager.createNotificationChannel(channel)
        }
        // Ongoing means the user cannot swipe the notification away, so the Close button is the
        // way to dismiss it. An icon id of 0 gives each action no icon.
        return NotificationCompat.Builder(context, CHANNEL_CODE)
            .setSmallIcon(logo)
            .setContentTitle(NOTIFICATION_TITLE)
            .setOngoing(true)
            .addAction(0, SHARE_BUTTON, actionIntent(context, SHARE_ACTION_KEY, SHARE_RC))
            .addAction(0, CLEAR_BUTTON, actionIntent(context, CLEAR_ACTION_KEY, CLEAR_RC))
            .addAction(0, CLOSE_BUTTON, actionIntent(context, CLOSE_ACTION_KEY, CLOSE_RC))
            .build()
    }

    /**
     * The action is the extra key the notification button put in the service's intent.
     */
    fun handleLogsAction(intent: Intent, context: Context) {
        // Intents without extras, such as a plain service start, are ignored.
        val extras = intent.extras ?: return
        // Branches are checked in order, so an intent holding several keys would only share. The
        // intents built by actionIntent carry just one key each.
        when {
            extras.getString(SHARE_ACTION_KEY) != null -> executor.execute { shareLogs(context) }
            // Because this queues behind any pending share, a share tapped first still reads the
            // logs before they are deleted.
            extras.getString(CLEAR_ACTION_KEY) != null -> executor.execute { logsDatabase.logsDao.deleteAll() }
            extras.getString(CLOSE_ACTION_KEY) != null -> {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(NOTIFICATION_ID)
            }
        }
    }

    private fun shareLogs(context: Context) {
        // Runs on the executor thread, never on the caller's.
        val logs = logsDatabase.logsDao.getLatest(QUANTITY_OF_SHARED_LOGS)
        // The config header comes first, then a blank line. Each log's toString ends with three
        // newlines, which separate the entries.
        val text = StringBuilder().append(config.toString()).append("\n\n")
        logs.forEach { text.append(it.toString()) }
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, NOTIFICATION_TITLE)
            .putExtra(Intent.EXTRA_TEXT, text.toString())
        // NEW_TASK is needed because the context here is not an Activity.
        val chooser = Intent.createChooser(send, SHARE_BUTTON)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    private fun actionIntent(context: Context, key: String, requestCode: Int): PendingIntent {
        // The value repeats the key so that getString returns non-null for exactly this key in
        // handleLogsAction.
        val intent = Intent(context, LogsExporterService::class.java).putExtra(key, key)
        return PendingIntent.getService(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
