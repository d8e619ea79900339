/*
 * Supplies PaymentMethodViewModel instances. The view model takes no dependencies, so a single
 * shared factory object serves every request.
 */
package com.aldedex.speedpassplus.ui.payment_method;

import dagger.internal.Factory;

public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  /**
   * The factory holds no state, so one shared instance is enough; create() always returns this
   * object.
   */
  private static final PaymentMethodViewModel_Factory INSTANCE = new PaymentMethodViewModel_Factory();

  @Override
  public PaymentMethodViewModel get() {
    return new PaymentMethodViewModel();
  }

  public static PaymentMethodViewModel_Factory create() {
    return INSTANCE;
  }

  public static PaymentMethodViewModel newPaymentMethodViewModel() {
    return new PaymentMethodViewModel();
  }
}
