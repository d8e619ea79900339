/*
 * Builds PaymentMethodsBottomViewModel instances for Dagger. get asks the stored provider for a
 * PaymentMethodsRepository and passes it to the view model constructor, so each get call returns a
 * new view model. newPaymentMethodsBottomViewModel does the same from a repository the caller
 * already holds, with no provider involved.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.payment_method;

import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsBottomViewModel_Factory implements Factory<PaymentMethodsBottomViewModel> {
  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public PaymentMethodsBottomViewModel_Factory(
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public PaymentMethodsBottomViewModel get() {
    // The repository is fetched on each call rather than cached in the factory.
    return new PaymentMethodsBottomViewModel(paymentMethodsRepositoryProvider.get());
  }

  public static PaymentMethodsBottomViewModel_Factory create(
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    // Returns a fresh factory on every call; nothing is shared between factories.
    return new PaymentMethodsBottomViewModel_Factory(paymentMethodsRepositoryProvider);
  }

  public static PaymentMethodsBottomViewModel newPaymentMethodsBottomViewModel(
      PaymentMethodsRepository paymentMethodsRepository) {
    return new PaymentMethodsBottomViewModel(paymentMethodsRepository);
  }
}
