package com.aldedex.speedpassplus.ui.pay_fuel.payment_method

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import kotlinx.coroutines.launch
import javax.inject.Inject

class PaymentMethodsBottomViewModel @Inject constructor(var paymentMethodsRepository: PaymentMethodsRepository) : ViewModel() {

  val paymentCards: SingleLiveEvent<List<PaymentCard>> = SingleLiveEvent<List<PaymentCard>>()
  /**
   * Cards load once per view model instance; viewModelScope cancels the request if the view model
   * is cleared first.
   */
  init {
    viewModelScope.launch {
      paymentCards.value = paymentMethodsRepository.getPaymentMethods()
    }
  }
}
