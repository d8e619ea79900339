/*
 * Observer that mirrors a Boolean LiveData onto a CustomLoadingDialog, so each true restarts the
 * dialog's time-out and each false cancels it.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

/**
 * Shows the loader on true and dismisses it on false.
 */
internal class PayForFuelActivityLoadingObserver(
    private val loader: CustomLoadingDialog
) : Observer<Boolean> {
    override fun onChanged(show: Boolean) {
        if (show)
            loader.show()
        else
            loader.dismiss()
    }
}
