/*
 * Observes a feedback URL and, for each non-null value, asks in a bottom sheet whether the user
 * wants to leave the app. Confirming opens the URL in another app through an ACTION_VIEW intent.
 */
package com.aldedex.speedpassplus.ui.account

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R

internal class AccountActivityFeedbackUrlObserver(
    private val activity: AccountActivity
) : Observer<String?> {
    /**
     * A null URL shows nothing; otherwise the user must confirm before leaving the app.
     */
    override fun onChanged(url: String?) {
        if (url != null) {
            val title = activity.getString(R.string.you_are_leaving_app)
            val description = activity.getString(
                R.string.survey_description_bottom_sheet_leave
            )
            val positive = activity.getString(R.string.yes)
            // The listener runs only from the positive button. When resolveActivity returns null,
            // no installed app can handle the URL and nothing is started.
            val listener: () -> Unit = {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
            activity.showDefaultBottomSheetFragment(
                title = title,
                description = description, yesText = positive,
                noText = activity.getString(R.string.no),
                onPositiveBtnClick = listener
            )
        }
    }
}
