/*
 * Shows saving progress on the update-passcode screen through the fragment's shared dialog.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code

import androidx.lifecycle.Observer

import com.aldedex.speedpassplus.R

internal class UpdatePasscodeFragmentLoadingObserver(private val fragment: UpdatePasscodeFragment) : Observer<Boolean> {

    /**
     * true shows the saving dialog. false swaps in the saved icon, and the dialog is dismissed
     * only from that icon's completion callback.
     */
    override fun onChanged(show: Boolean) {
        if (show) {
            // The text is set before show, so the dialog does not open with text from its last
            // use.
            fragment.dialog.setText(fragment.getString(R.string.saving))
            fragment.dialog.show()
        } else {
            fragment.dialog.showSavedIcon { fragment.dialog.dismiss() }
        }
    }

}
