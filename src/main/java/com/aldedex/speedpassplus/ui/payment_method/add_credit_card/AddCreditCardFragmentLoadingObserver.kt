/*
 * Maps the add-card screen's loading flag straight onto its CustomLoadingDialog.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card

import androidx.lifecycle.Observer

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

/**
 * Shows or hides the loading dialog as the observed flag changes. A null value throws because of
 * the non-null assertion.
 */
internal class AddCreditCardFragmentLoadingObserver(private val dialog: CustomLoadingDialog): Observer<Boolean?> {
    override fun onChanged(show: Boolean?) {
        // The observer keeps no state, so each true calls show again and each false calls dismiss
        // again.
        if (show!!) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }
}
