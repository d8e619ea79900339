/*
 * Supplies PaymentMethodsRemoteDataSource objects for Dagger injection. On every call, get()
 * resolves a WLAdapterService and a UserSpecificPreferences from its providers and hands them to
 * newPaymentMethodsRemoteDataSource, which calls the constructor.
 */
package com.aldedex.speedpassplus.data.payment_methods;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsRemoteDataSource_Factory implements Factory<PaymentMethodsRemoteDataSource> {
  /**
   * The fields hold providers rather than values, so each get() asks them again. Whether that
   * returns a shared object or a new one depends on the provider's scope.
   */
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public PaymentMethodsRemoteDataSource_Factory(
      Provider<WLAdapterService> wlAdapterServiceProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public PaymentMethodsRemoteDataSource get() {
    return newPaymentMethodsRemoteDataSource(wlAdapterServiceProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static PaymentMethodsRemoteDataSource_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new PaymentMethodsRemoteDataSource_Factory(wlAdapterServiceProvider, userSpecificPreferencesProvider);
  }

  /**
   * The argument order matches the constructor: the adapter service comes first and the
   * preferences second.
   */
  public static PaymentMethodsRemoteDataSource newPaymentMethodsRemoteDataSource(
      WLAdapterService wlAdapterService, UserSpecificPreferences userSpecificPreferences) {
    return new PaymentMethodsRemoteDataSource(wlAdapterService, userSpecificPreferences);
  }
}
