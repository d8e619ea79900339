/*
 * Reacts to a delete-click event by opening a confirmation bottom sheet on the host activity. The
 * sheet's title is built from the card's formatted type and its last four digits. Only the sheet's
 * delete action calls the view model's onDeleteConfirmed.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen

import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.account.edit_payment_method.EditPaymentActivity

internal class EditPaymentScreenFragmentDeleteClickObserver(
    private val fragment: EditPaymentScreenFragment
): Observer<Unit> {

    override fun onChanged(unit: Unit) {
        (fragment.baseActivity as EditPaymentActivity).showDefaultBottomSheetFragment(
            0,
            String.format(fragment.getString(R.string.deletePaymentMethodTitle), fragment.viewModel.getFormattedCardTypeForDeletion(fragment.card), fragment.card.last4digit),
            null,
            fragment.getString(R.string.deletePaymentMethodDescription),
            fragment.getString(R.string.neverMind),
            null,
            fragment.getString(R.string.delete),
            null,
            null,
            null,
            null,
            { fragment.viewModel.onDeleteConfirmed() })
    }
}
