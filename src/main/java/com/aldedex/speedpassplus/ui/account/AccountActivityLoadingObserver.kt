/*
 * Mirrors a boolean loading flag onto a loading dialog, so a view model can drive the dialog by
 * posting true and false.
 */
package com.aldedex.speedpassplus.ui.account

import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

/**
 * Shows the loading dialog on true and dismisses it on false.
 */
internal class AccountActivityLoadingObserver(
    private val dialog: CustomLoadingDialog
) : Observer<Boolean> {
    override fun onChanged(isShowLoading: Boolean) {
        if (isShowLoading) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }
}
