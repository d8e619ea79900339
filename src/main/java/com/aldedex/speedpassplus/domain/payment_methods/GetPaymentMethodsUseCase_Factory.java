/*
 * Supplies GetPaymentMethodsUseCase to Dagger one layer above the repository: the held provider
 * yields a PaymentMethodsRepository, a type that PaymentMethodsRepository_Factory builds from a
 * data source. On each call, get passes that repository to newGetPaymentMethodsUseCase, which
 * calls the constructor.
 */
package com.aldedex.speedpassplus.domain.payment_methods;

import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentMethodsUseCase_Factory implements Factory<GetPaymentMethodsUseCase> {
  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public GetPaymentMethodsUseCase_Factory(
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public GetPaymentMethodsUseCase get() {
    // Every call constructs a new use case; nothing is cached in this factory, so two calls give
    // two distinct objects.
    return newGetPaymentMethodsUseCase(paymentMethodsRepositoryProvider.get());
  }

  public static GetPaymentMethodsUseCase_Factory create(
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new GetPaymentMethodsUseCase_Factory(paymentMethodsRepositoryProvider);
  }

  public static GetPaymentMethodsUseCase newGetPaymentMethodsUseCase(
      PaymentMethodsRepository paymentMethodsRepository) {
    return new GetPaymentMethodsUseCase(paymentMethodsRepository);
  }
}
