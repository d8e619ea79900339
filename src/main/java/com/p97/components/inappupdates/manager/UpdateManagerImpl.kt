package com.p97.components.inappupdates.manager

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.IntentSender

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.p97.components.inappupdates.interfaces.FlexibleProgressListener
import com.p97.components.inappupdates.interfaces.ImmediateUpdateSkipListener
import com.p97.components.inappupdates.interfaces.UpdateManager
import com.p97.components.inappupdates.manager.data.DownloadState
import com.p97.components.inappupdates.manager.data.repository.InAppUpdatesRepository
import com.p97.components.inappupdates.manager.data.response.AppInfoResponse
import com.p97.components.inappupdates.utils.Log

class UpdateManagerImpl(
    private val appUpdateManager: AppUpdateManager,
    private val repository: InAppUpdatesRepository
) : UpdateManager, DefaultLifecycleObserver {

    /** Settings required for updates availability check. */
    private var updateSettings = InAppUpdatesAppSettings()

    /** Count of days the update is available in the market. */
    private var appStalenessDays = 0

    /**
     * The task is fetched anew on each access, so every checkForUpdates call gets fresh update
     * info; onResume fetches its own.
     */
    private val appUpdateInfoTask get() = appUpdateManager.appUpdateInfo

    /** Common logger. */
    private val log by lazy {
        // The level is read once, on first use of log; setupSettings after that does not change
        // it, since checkForUpdates logs before any update starts.
        Log(updateSettings.isLoggingVisible)
    }

    private var flexibleProgressListener: FlexibleProgressListener? = null

    /** Intent sender needs for in app update process observing. */
    private var resultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * The flow's request code and options are dropped; only the intent, fill-in intent and flags
     * reach the launcher. If no launcher was passed, the flow is not shown and no result arrives.
     */
    private val downloadProgressIntentSender = IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
        val request = IntentSenderRequest.Builder(intent).apply {
            setFillInIntent(fillInIntent)
            // The ActivityResult builder takes values before mask, the reverse of the starter's
            // argument order.
            setFlags(flagsValues, flagsMask)
        }.build()

        resultLauncher?.launch(request)
    }

    /**
     * Lazy, so the same instance is registered in updateApp and unregistered in onDestroy;
     * onDestroy creates it on first access even if no flexible flow ran.
     */
    private val updateListener: InstallStateUpdatedListener by lazy {
        log.i("InstallStateUpdatedListener is initialized")
        InstallStateUpdatedListener {
            // Other statuses such as failed or cancelled reach no listener.
            when (it.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    flexibleProgressListener?.onUpdateStateChanged(
                        DownloadState.Downloading(it.bytesDownloaded(), it.totalBytesToDownload())
                    )
                }
                InstallStatus.INSTALLING -> {
                    log.i("Installing in progress!")
                    flexibleProgressListener?.onUpdateStateChanged(DownloadState.Installing)
                }
                InstallStatus.DOWNLOADED -> {
                    log.i("Update are downloaded!")
                    // Passing the manager lets the consumer call installDownloadedUpdate from the
                    // state it receives.
                    flexibleProgressListener?.onUpdateStateChanged(DownloadState.Downloaded(this@UpdateManagerImpl))
                }
            }
        }
    }

    /** Pass all available configuration for [UpdateManagerImpl] class using [newSettings]. */
    override fun setupSettings(
        newSettings: InAppUpdatesAppSettings
    ) {
        updateSettings = newSettings
    }

    /**
     * Checks versions available in market if an update-able version exists, it will proceed to
     * request update.
     *
     * Implicitly, registers lifecycle observer with the remove observer being in the
     * [onDestroy] call.
     */
    override fun checkForUpdates(
        activity: AppCompatActivity,
        flexibleProgressListener: FlexibleProgressListener?,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>?
    ) {
        log.i("Check for updates in progress.")
        this.flexibleProgressListener = flexibleProgressListener
        this.resultLauncher = activityResultLauncher
        // Adding the same observer again has no effect, so repeated checks on one activity add no
        // extra callbacks.
        activity.lifecycle.addObserver(this)
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // A null staleness counts as 0 days, so with the default daysBeforeFlexibleUpdate
                // of 1 no flow starts.
                appStalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: 0
                // Immediate is checked first, so with defaults of 1 and 7 days a staleness of 7 or
                // more starts an immediate flow and 1 to 6 days starts a flexible one.
                if (appStalenessDays >= updateSettings.daysBeforeImmediateUpdate) {
                    log.i("Starting immediate update")
                    updateApp(appUpdateInfo, AppUpdateType.IMMEDIATE)
                } else if (appStalenessDays >= updateSettings.daysBeforeFlexibleUpdate) {
                    log.i("Starting flexible update")
                    updateApp(appUpdateInfo, AppUpdateType.FLEXIBLE)
                } else {
                    log.i("Too few days have passed since the update was downloaded to the market")
                }
            } else {
                log.i("In app update are unavailable")
            }
        }
    }

    override suspend fun getNeedAppUpdate(tenantID: String?, appVersion: String?): Result<AppInfoResponse> {
        return repository.getNeedAppUpdate(tenantID, appVersion)
    }

    override fun installDownloadedUpdate() {
        appUpdateManager.completeUpdate().addOnFailureListener {
            log.e("Failure while installing update! See error stack trace for more details\n")
            it.printStackTrace()
        }
    }

    /** Implements call to AppUpdateManager to start the update flow. */
    private fun updateApp(
        appUpdateInfo: AppUpdateInfo,
        @AppUpdateType appUpdateType: Int
    ) {
        // Register the updateListener for the Flexible updates only
        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            // Only flexible flows report progress through this listener; an immediate flow is
            // shown full screen by Play.
            appUpdateManager.registerListener(updateListener)
        }
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                appUpdateType,
                downloadProgressIntentSender,
                REQUEST_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.stackTraceToString()
        }
    }

    /**
     * The correct Result codes for [AppCompatActivity.onActivityResult] are OK or CANCELED,
     * encountering any other code can be evaluated as failure of the in app flow.
     *
     * If the user cancels while the update is due as immediate, [immediateUpdateSkipListener]
     * is notified with the current staleness days.
     * */
    override fun onActivityResult(
        resultCode: Int,
        immediateUpdateSkipListener: ImmediateUpdateSkipListener?
    ) {
        when (resultCode) {
            RESULT_OK -> {
                log.i("Update flow success! Result code: $resultCode")
            }
            RESULT_CANCELED -> {
                log.i("Update flaw cancelled by user! Result code: $resultCode")
                // Repeats the immediate threshold test from checkForUpdates using the staleness
                // stored there; it stays 0 until an available update is found.
                if (appStalenessDays >= updateSettings.daysBeforeImmediateUpdate && immediateUpdateSkipListener != null) {
                    immediateUpdateSkipListener.onImmediateUpdateSkipped(appStalenessDays)
                }
            }
            else -> {
                log.e("Update flow failed! Result code: $resultCode")
            }
        }
    }
    
    /**
     * Only applicable to [AppUpdateType.FLEXIBLE] updates.
     *
     * Ensures that after app was backgrounded while updates are installing, will return correct
     * status on resume.
     *
     * Implicitly, every time the app is resumed consumers of this library will be notified of the
     * current status of the update process.
     * */
    override fun onResume(owner: LifecycleOwner) {
        // Each resume asks for fresh update info, so a download that finished while the app was in
        // the background is still reported.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                log.i("App update are ready to install!")
                flexibleProgressListener?.onUpdateStateChanged(DownloadState.Downloaded(this))
            }
        }
        // The interface name qualifies super because the class has two supertypes.
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    /**
     * Unregister the app update listener and lifecycle owner when the owner is destroyed.
     * */
    override fun onDestroy(owner: LifecycleOwner) {
        log.i("Unregister update listener")
        // Removing the observer here pairs with the add in checkForUpdates, so the destroyed
        // activity is no longer referenced through its lifecycle.
        owner.lifecycle.removeObserver(this)
        appUpdateManager.unregisterListener(updateListener)
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    private companion object {
        /** Request code passed to the update flow. */
        const val REQUEST_CODE = 20220323
    }
}
