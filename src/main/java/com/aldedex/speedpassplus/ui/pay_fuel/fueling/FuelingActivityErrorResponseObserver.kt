/*
 * Observer that routes each authorizing error code to FuelingActivity's error display and supplies
 * a retry action that calls proceedToPump on the activity's view model.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling

import androidx.lifecycle.Observer

/**
 * Shows an error from the authorizing process; retrying proceeds to the pump again
 * with the current authorizing params.
 * */
internal class FuelingActivityErrorResponseObserver(private val activity: FuelingActivity) : Observer<String> {
    override fun onChanged(errorCode: String) {
        activity.showAuthorizingPumpError(errorCode) {
            // Reads authorizingParams when retry is tapped, not when the error arrives, so the
            // retry uses whatever params are current then.
            activity.viewModel.proceedToPump(activity.viewModel.authorizingParams)
        }
    }
}
