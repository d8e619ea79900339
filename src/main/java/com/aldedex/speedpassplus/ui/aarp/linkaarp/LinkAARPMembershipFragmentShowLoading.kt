/*
 * Wraps a loading dialog as a no-argument function that shows it, so code expecting a plain
 * callback can open the dialog.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

// Bound function reference to CustomLoadingDialog.show()
internal class LinkAARPMembershipFragmentShowLoading internal constructor(private val dialog: CustomLoadingDialog) : () -> Unit {
    /**
     * Invoking shows the loading dialog given to the constructor.
     */
    override fun invoke() {
        dialog.show()
    }
}
