/*
 * Starts ApplyBuyWebviewActivity from whatever activity hosts the leaving dialog, so that
 * activity, not the dialog or PromotionFragment, gets onActivityResult for the request.
 */
package com.aldedex.speedpassplus.ui.promotion

import android.content.Intent
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyWebviewActivity
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment

/**
 * Leaving dialog's positive action, which starts the apply/buy web view for a result.
 */
internal class PromotionFragmentOpenApplyBuy(private val dialog: DefaultBottomSheetFragment) : () -> Unit {
    override fun invoke() {
        // Nothing starts once the dialog is detached from its activity; APPLY_BUY_REQUEST must match the
        // request code checked in the result handler.
        dialog.activity?.startActivityForResult(
            Intent(dialog.activity, ApplyBuyWebviewActivity::class.java), PromotionFragment.APPLY_BUY_REQUEST
        )
    }
}
