/*
 * Builds PaymentMethodsRepository instances for the Dagger graph: create or the constructor stores
 * a provider of the local data source, and each get call pulls a data source from it and passes it
 * to the static newPaymentMethodsRepository helper.
 */
package com.aldedex.speedpassplus.data.payment_methods;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsRepository_Factory implements Factory<PaymentMethodsRepository> {
  /**
   * Kept as a provider, not an instance, so the data source is asked for afresh on every get call.
   */
  private final Provider<PaymentMethodsDataSource> localDataSourceProvider;

  public PaymentMethodsRepository_Factory(
      Provider<PaymentMethodsDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public PaymentMethodsRepository get() {
    return newPaymentMethodsRepository(localDataSourceProvider.get());
  }

  public static PaymentMethodsRepository_Factory create(
      Provider<PaymentMethodsDataSource> localDataSourceProvider) {
    return new PaymentMethodsRepository_Factory(localDataSourceProvider);
  }

  public static PaymentMethodsRepository newPaymentMethodsRepository(
      PaymentMethodsDataSource localDataSource) {
    return new PaymentMethodsRepository(localDataSource);
  }
}
