/*
 * Shows the app's own rating dialog when no rating timestamp is stored or more than 24 hours have
 * passed since it. Only the "later" button stores the current time, so postponing hides the dialog
 * for 24 hours. "No thanks" and "rate now" only invoke their callbacks, and any longer suppression
 * depends on what the caller does in them. "Rate now" also opens the Play Store listing built from
 * a string resource plus the package name.
 */
package com.aldedex.speedpassplus.util.apprating

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.util.DateUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

class LocalRatingStrategy @Inject constructor(
        private val userSpecificPreferences: UserSpecificPreferences
) : RatingStrategy {

    override fun launch(
            activity: Activity,
            onCompleted: () -> Unit,
            onDismissed: () -> Unit,
            onPostponed: () -> Unit,
    ) {
        val lastRatingDate = userSpecificPreferences.getRatingTimestamp()
        // A stored value of 0 means no timestamp has been saved, so the dialog shows. Otherwise it
        // shows only once the 24-hour window has passed.
        if (lastRatingDate == 0L || DateUtils.hasExceededHours(lastRatingDate, 24)) {
            MaterialAlertDialogBuilder(activity, R.style.Widget_Exxon_AlertDialog)
                    .setTitle(R.string.rating_title)
                    .setMessage(R.string.rating_message)
                    .setNeutralButton(R.string.rating_later) { _, _ ->
                        userSpecificPreferences.setRatingTimestamp(System.currentTimeMillis())
                        onPostponed.invoke()
                    }
                    .setNegativeButton(R.string.rating_no_thanks) { _, _ ->
                        onDismissed.invoke()
                    }
                    .setPositiveButton(activity.getString(R.string.rating_rate_now)) { _, _ ->
                        onCompleted.invoke()
                        // onCompleted runs before the store is opened, so the caller's bookkeeping
                        // still happens if startActivity throws.
                        launchPlayStore(activity)
                    }
                    .show()
        }
    }

    private fun launchPlayStore(activity: Activity) {
        val url = activity.getString(R.string.play_store_url)
        val appPackageName = activity.applicationContext.packageName
        // The package name is appended directly to the resource string, so that string must end
        // exactly where the package id belongs.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url + appPackageName)))
    }
}
