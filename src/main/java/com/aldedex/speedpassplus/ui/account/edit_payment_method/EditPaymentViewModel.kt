/*
 * Carries one-shot UI signals for editing a payment method: an error message, a loading flag, a
 * navigation trigger and payment events. Each public property points at the same object as its
 * private backing field, and only postEvent writes to any of them here.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method

import androidx.lifecycle.ViewModel
import g7.EventPoster
import d6.CardService
import o4.SingleLiveEvent
import r9.PaymentEvent
import s5.PaymentRepository

class EditPaymentViewModel(
    private val paymentRepository: PaymentRepository,
    private val cardService: CardService
) : ViewModel(), EventPoster {
    private val mutableErrorMessage = SingleLiveEvent<String>()
    val errorMessage: SingleLiveEvent<String> = mutableErrorMessage
    private val mutableLoading = SingleLiveEvent<Boolean>()
    val loading: SingleLiveEvent<Boolean> = mutableLoading
    private val mutableNavigation = SingleLiveEvent<Unit>()
    val navigation: SingleLiveEvent<Unit> = mutableNavigation
    private val mutableEvent = SingleLiveEvent<PaymentEvent>()
    val event: SingleLiveEvent<PaymentEvent> = mutableEvent
    /**
     * Uses postValue rather than setting value, so EventPoster callers can deliver a PaymentEvent
     * without being on the main thread.
     */
    override fun postEvent(paymentEvent: PaymentEvent) {
        mutableEvent.postValue(paymentEvent)
    }
}
