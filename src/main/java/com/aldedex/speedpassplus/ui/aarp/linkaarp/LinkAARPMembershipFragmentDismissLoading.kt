/*
 * Wraps a loading dialog as a no-argument function that dismisses it, so it can be passed wherever
 * a plain callback is expected.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

// Bound function reference to CustomLoadingDialog.dismiss()
internal class LinkAARPMembershipFragmentDismissLoading internal constructor(private val dialog: CustomLoadingDialog) : () -> Unit {
    /**
     * Invoking dismisses the loading dialog given to the constructor.
     */
    override fun invoke() {
        dialog.dismiss()
    }
}
