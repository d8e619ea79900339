/*
 * Observer of a Unit event from PayForFuelActivity: each emission shows a new error sheet. The
 * value carries nothing, and all texts and the follow-up action come from the activity it holds.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R

internal class PayForFuelActivityInvalidPumpObserver(private val activity: PayForFuelActivity): Observer<Unit> {
    override fun onChanged(unit: Unit) {
        // After the error sheet's primary button, pump 1 is chosen and GPS is checked again.
        activity.showDefaultBottomSheetFragment(
            R.drawable.ic_error_exclamation,
            activity.getString(R.string.we_apologize),
            null,
            activity.getString(R.string.error_1022_message),
            activeUntilPrimaryButtonClick = {
                activity.pumpNumber = 1
                activity.checkGPS()
            }
        )
    }

}
