/*
 * Starts the app rating flow when called with true, deferring it behind the announcement sheet's
 * primary button whenever that sheet has been assigned.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import com.aldedex.speedpassplus.R
import com.google.android.material.button.MaterialButton

internal class RewardsCenterActivityRatingDialogHandler(private val activity: RewardsCenterActivity)
    : Function1<Boolean, Unit> {

    /**
     * A false argument does nothing; rating is started only when the flag is true.
     */
    override fun invoke(show: Boolean) {
        // If the announcement dialog exists, its CTA button dismisses it and then starts the
        // App Rating; otherwise the App Rating is started right away.
        if (show) {
            // announcementBSFragment is lateinit; reading it throws until it has been set
            val announcementInitialized = try {
                // The bare read is the check: it completes only if the property was assigned.
                activity.announcementBSFragment
                true
            } catch (e: UninitializedPropertyAccessException) {
                false
            }
            if (announcementInitialized) {
                // The sheet's show() is committed later: run it now, so that its view exists when
                // the rating check answers first.
                activity.supportFragmentManager.executePendingTransactions()
                // view!! throws if the sheet still has no view after the pending transactions ran,
                // for example when it was assigned but never shown; setting the listener replaces
                // any the button had.
                activity.announcementBSFragment.view!!.findViewById<MaterialButton>(R.id.bsPrimaryButton).setOnClickListener {
                    // Dismiss before starting rating so the sheet does not stay above the rating
                    // flow.
                    activity.announcementBSFragment.dismiss()
                    activity.startRating()
                }
            } else {
                activity.startRating()
            }
        }
    }
}
