/*
 * Declares the contract for app updates: a suspend call that fetches update info as a Result, a
 * setter for settings, a check run against an activity, and a hook that takes result codes.
 */
package com.p97.components.inappupdates.interfaces

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import com.p97.components.inappupdates.manager.InAppUpdatesAppSettings
import com.p97.components.inappupdates.manager.data.response.AppInfoResponse

interface UpdateManager : UpdateContinuation {
    suspend fun getNeedAppUpdate(
        tenantID: String?,
        appVersion: String?
    ): Result<AppInfoResponse>

    fun setupSettings(newSettings: InAppUpdatesAppSettings)

    /**
     * The result launcher defaults to null, so callers may leave it out.
     */
    fun checkForUpdates(
        activity: AppCompatActivity,
        flexibleProgressListener: FlexibleProgressListener?,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null,
    )

    fun onActivityResult(resultCode: Int, immediateUpdateSkipListener: ImmediateUpdateSkipListener?)
}
