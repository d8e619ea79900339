/*
 * Ties a loading flag to one CustomLoadingDialog, for use on the rewards center screen.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import androidx.lifecycle.Observer

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

/**
 * The same dialog instance serves every emission for the observer's whole life.
 */
internal class RewardsCenterActivityLoadingObserver(private val dialog: CustomLoadingDialog) : Observer<Boolean> {
    /**
     * Each emitted true shows the dialog and false dismisses it, so the LiveData state drives
     * visibility.
     */
    override fun onChanged(show: Boolean) {
        if (show)
            dialog.show()
        else
            dialog.dismiss()
    }
}
