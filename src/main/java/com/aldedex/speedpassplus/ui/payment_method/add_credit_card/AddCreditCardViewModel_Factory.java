/*
 * Supplies AddCreditCardViewModel instances. get() resolves a PaymentMethodUseCase from the stored
 * provider and passes it to the constructor, so every call builds a new view model.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card;

import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardViewModel_Factory implements Factory<AddCreditCardViewModel> {
  private final Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider;

  public AddCreditCardViewModel_Factory(
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider) {
    this.paymentMethodUseCaseProvider = paymentMethodUseCaseProvider;
  }

  @Override
  public AddCreditCardViewModel get() {
    // The use case is fetched on every call. Whether two view models share a use case depends on
    // how the provider is bound.
    return new AddCreditCardViewModel(paymentMethodUseCaseProvider.get());
  }

  public static AddCreditCardViewModel_Factory create(
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider) {
    return new AddCreditCardViewModel_Factory(paymentMethodUseCaseProvider);
  }

  /**
   * Builds the view model from a use case the caller already has, without going through a
   * provider.
   */
  public static AddCreditCardViewModel newAddCreditCardViewModel(
      PaymentMethodUseCase paymentMethodUseCase) {
    return new AddCreditCardViewModel(paymentMethodUseCase);
  }
}
