/*
 * Reacts to a saved payment card on the add-card screen: it puts the saved confirmation on the
 * shared loading dialog, sends two analytics events with the card's type, and hands itself to
 * FinishActivityThread, which closes the screen after the wait.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card

import androidx.lifecycle.Observer

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

internal class AddCreditCardFragmentCardSavedObserver(
    internal val fragment: AddCreditCardFragment,
    internal val dialog: CustomLoadingDialog)  : Observer<PaymentCard?> {
    
    /**
     * Called when a card has been saved. The saved icon is shown before the null check, but
     * tracking and closing the screen happen only when the card has a type.
     */
    override fun onChanged(card: PaymentCard?) {
        val message = fragment.getString(R.string.saved)
        dialog.showSavedIcon(message)
        // A null card throws here, after the icon is already showing; everything past this point
        // needs a card with a type.
        val cardType = card!!.cardType
        if (cardType != null) {
            fragment.mixpanel.trackPaymentMethodAdded(paymentType = cardType)
            fragment.mixpanel.trackPaymentMethodAddedResponse(cardType, true)
            // The wait runs on a separate thread so that the main thread is not blocked while the
            // confirmation is visible.
            FinishActivityThread(this).start()
        }
    }
}
