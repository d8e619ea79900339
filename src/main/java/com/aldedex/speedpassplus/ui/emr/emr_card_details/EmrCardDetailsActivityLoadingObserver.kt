/*
 * Drives the card details screen's loading dialog from a boolean LiveData, so the activity can
 * observe the view model's loading flag with a named observer.
 */
package com.aldedex.speedpassplus.ui.emr.emr_card_details

import androidx.lifecycle.Observer

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

/**
 * Observer to show/hide loading dialog during state changes
 */
internal class EmrCardDetailsActivityLoadingObserver(private val dialog: CustomLoadingDialog): Observer<Boolean> {
    /**
     * True shows the dialog and false dismisses it; repeated values are passed straight to the
     * dialog.
     */
    override fun onChanged(show: Boolean) {
        if (show) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }
}
