/*
 * Keeps the dialog given at construction and dismisses that same instance on every call.
 */
package com.aldedex.speedpassplus.ui.promotion

import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment

/**
 * Leaving dialog's negative action, which only dismisses the dialog.
 */
internal class PromotionFragmentDismissLeavingDialog(private val dialog: DefaultBottomSheetFragment)
    : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
