/*
 * A no-argument callback that shows the CustomLoadingDialog it was built with; each call also
 * restarts that dialog's time-out countdown.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

// Bound reference to CustomLoadingDialog.show()
internal class EMRSignUpFragmentShowLoading(private val dialog: CustomLoadingDialog) : () -> Unit {

    /**
     * Invoking shows the loading dialog.
     */
    override fun invoke() {
        dialog.show()
    }

}
