/*
 * Wraps one dialog's dismissal as a no-argument function, so it can be passed where a button
 * action is expected.
 */
package com.aldedex.speedpassplus.ui.promotion

import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment

/**
 * Error dialog action that only dismisses the dialog.
 */
internal class PromotionFragmentDismissErrorDialog(private val dialog: DefaultBottomSheetFragment)
    : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
