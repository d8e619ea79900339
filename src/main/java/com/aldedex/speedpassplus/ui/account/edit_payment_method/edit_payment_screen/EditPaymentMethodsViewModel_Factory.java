/*
 * Builds EditPaymentMethodsViewModel instances from a PaymentMethodsRepository provider. get()
 * pulls a repository from the provider on every call and passes it to the static helper, so each
 * get() returns a new view model. create() is the static way to build the factory itself.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen;

import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentMethodsViewModel_Factory implements Factory<EditPaymentMethodsViewModel> {
  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public EditPaymentMethodsViewModel_Factory(
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public EditPaymentMethodsViewModel get() {
    return newEditPaymentMethodsViewModel(paymentMethodsRepositoryProvider.get());
  }

  public static EditPaymentMethodsViewModel_Factory create(
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new EditPaymentMethodsViewModel_Factory(paymentMethodsRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and do not need the provider.
   */
  public static EditPaymentMethodsViewModel newEditPaymentMethodsViewModel(
      PaymentMethodsRepository paymentMethodsRepository) {
    return new EditPaymentMethodsViewModel(paymentMethodsRepository);
  }
}
