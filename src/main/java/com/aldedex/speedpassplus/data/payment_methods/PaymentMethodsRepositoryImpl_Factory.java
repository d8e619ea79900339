/*
 * Creates PaymentMethodsRepositoryImpl for Dagger. On each get() call it resolves a local and a
 * remote PaymentMethodsDataSource from two providers of the same type.
 */
package com.aldedex.speedpassplus.data.payment_methods;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsRepositoryImpl_Factory implements Factory<PaymentMethodsRepositoryImpl> {
  /**
   * Both fields have the type PaymentMethodsDataSource, so only their position tells local from
   * remote. Passing the providers to create() or to the constructor in swapped order would still
   * compile but would wire the repository the wrong way round.
   */
  private final Provider<PaymentMethodsDataSource> localDataSourceProvider;

  private final Provider<PaymentMethodsDataSource> remoteDataSourceProvider;

  public PaymentMethodsRepositoryImpl_Factory(
      Provider<PaymentMethodsDataSource> localDataSourceProvider,
      Provider<PaymentMethodsDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PaymentMethodsRepositoryImpl get() {
    return newPaymentMethodsRepositoryImpl(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static PaymentMethodsRepositoryImpl_Factory create(
      Provider<PaymentMethodsDataSource> localDataSourceProvider,
      Provider<PaymentMethodsDataSource> remoteDataSourceProvider) {
    return new PaymentMethodsRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static PaymentMethodsRepositoryImpl newPaymentMethodsRepositoryImpl(
      PaymentMethodsDataSource localDataSource, PaymentMethodsDataSource remoteDataSource) {
    return new PaymentMethodsRepositoryImpl(localDataSource, remoteDataSource);
  }
}
