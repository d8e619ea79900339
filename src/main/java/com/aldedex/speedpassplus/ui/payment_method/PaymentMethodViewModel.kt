/*
 * Passes a transaction id from confirmMasterPassOnboarding to observers of
 * masterPassCheckoutCompleted, which shares the same event object as the private field.
 */
package com.aldedex.speedpassplus.ui.payment_method

import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import javax.inject.Inject

class PaymentMethodViewModel @Inject constructor() : ViewModel() {

    private val _masterPassCheckoutCompleted = SingleLiveEvent<String>()
    var masterPassCheckoutCompleted: SingleLiveEvent<String> = _masterPassCheckoutCompleted

    internal fun confirmMasterPassOnboarding(transactionId: String) {
        _masterPassCheckoutCompleted.postValue(transactionId)
    }

}
