/*
 * Provides this screen's navigation to the add credit card screen as a NavDirections action with
 * no arguments, built only through the companion function.
 */
package com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldedex.speedpassplus.R

class AddPaymentMethodFragmentDirections private constructor() {
  companion object {
    fun actionAddPaymentMethodFragmentToAddCreditCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addPaymentMethodFragment_to_addCreditCardFragment)
  }
}
