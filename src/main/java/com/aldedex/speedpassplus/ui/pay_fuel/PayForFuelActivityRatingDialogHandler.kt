/*
 * Boolean callback that starts rating on PayForFuelActivity, either at once or deferred behind the
 * announcement sheet's primary button, whose existing click listener it replaces.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import com.aldedex.speedpassplus.R
import com.google.android.material.button.MaterialButton

/**
 * Rating starts right away when no announcement fragment exists; otherwise it waits for that
 * fragment's primary button. False does nothing.
 */
internal class PayForFuelActivityRatingDialogHandler(private val activity: PayForFuelActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            // announcementBSFragment is lateinit, reading it before it is set throws
            if (runCatching { activity.announcementBSFragment }.isSuccess) {
                // The sheet's show() is committed later: run it now, so that its view exists.
                activity.supportFragmentManager.executePendingTransactions()
                // Requires the sheet's view to exist once pending transactions have run, with
                // bsPrimaryButton inside it; otherwise this throws.
                activity.announcementBSFragment.view!!.findViewById<MaterialButton>(R.id.bsPrimaryButton)
                    .setOnClickListener {
                        // The sheet is dismissed before rating starts so the two do not overlap.
                        activity.announcementBSFragment.dismiss()
                        activity.startRating()
                    }
            } else {
                // Without an announcement sheet nothing has to wait, so rating starts at once.
                activity.startRating()
            }
        }
    }
}
