/*
 * Holds the payment card list for the payment-method panel, fetching it once when the view model
 * is created.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.payment_method

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import kotlinx.coroutines.launch
import javax.inject.Inject

class PaymentMethodsBottomViewModel @Inject constructor(var paymentMethodsRepository: PaymentMethodsRepository) : ViewModel() {

  val paymentCards: MutableLiveData<List<PaymentCard>> = MutableLiveData<List<PaymentCard>>()
  init {
    viewModelScope.launch {
      // viewModelScope runs on the main thread, so setting value directly is allowed. The
      // coroutine is cancelled if the view model is cleared before the fetch finishes.
      paymentCards.value = paymentMethodsRepository.getPaymentMethods()
    }
  }
}
