/*
 * Runs a foreground service whose notification is built by LogsExporterManager and whose start
 * intents are passed to that manager. Callers use the companion: startService stores the logo,
 * asks for POST_NOTIFICATIONS on Android 13 and later, then starts the service. onCreate reads the
 * stored logo, so startService must set it before the service is created. A start intent with a
 * "close_key" string extra stops the service through the companion's stopService, which also
 * clears the started flag.
 */
package com.p97.components.logsexporter

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.koin.android.ext.android.inject

class LogsExporterService : Service() {
    private val logsExporterManager: LogsExporterManager by inject()

    override fun onCreate() {
        super.onCreate()
        // startForeground runs in onCreate so the notification appears soon after
        // startForegroundService, as the platform requires of foreground services.
        startForeground(FOREGROUND_ID, logsExporterManager.createNotification(this, logo))
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        logsExporterManager.handleLogsAction(intent, baseContext)
        if (intent.extras?.getString("close_key") != null) {
            stopService(this)
        }
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed unless a new start intent arrives.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * startForeground rejects an id of 0, so a fixed non-zero id is used.
         */
        private const val FOREGROUND_ID = 50005

        /**
         * Set once the service is started and reset by stopService, so startService calls in
         * between launch nothing.
         */
        private var isServiceStarted = false
        /**
         * Drawable resource id from the last startService call, read in onCreate; it stays 0 until
         * startService sets it.
         */
        private var logo: Int = 0

        fun startService(context: Activity, brandLogo: Int) {
            logo = brandLogo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // When the system says a rationale should be shown, no request is made and the
                    // service is not started on this call.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.POST_NOTIFICATIONS)) {
                        // The cast needs a ComponentActivity. The service starts only from the
                        // result callback, and only when the user grants the permission.
                        val activityResultLauncher = (context as ComponentActivity).registerForActivityResult(
                            ActivityResultContracts.RequestPermission()
                        ) { isGranted ->
                            if (isGranted) {
                                startNotificationService(context)
                            }
                        }
                        activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    startNotificationService(context)
                }
            } else {
                startNotificationService(context)
            }

        }

        private fun startNotificationService(context: Activity) {
            if (!isServiceStarted) {
                context.startForegroundService(Intent(context, LogsExporterService::class.java))
                isServiceStarted = true
            }
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, LogsExporterService::class.java))
            isServiceStarted = false
        }
    }
}
