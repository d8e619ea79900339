/*
 * Lets the sign-up fragment hand a dismiss action for its loading dialog to code that expects a
 * plain no-argument callback.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

// Bound reference to CustomLoadingDialog.dismiss()
internal class EMRSignUpFragmentDismissLoading(private val dialog: CustomLoadingDialog) : () -> Unit {

    /**
     * Invoking dismisses the loading dialog.
     */
    override fun invoke() {
        dialog.dismiss()
    }

}
