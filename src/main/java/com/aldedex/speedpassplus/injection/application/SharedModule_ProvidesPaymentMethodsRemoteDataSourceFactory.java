/*
 * Builds a PaymentMethodsDataSource for Dagger by asking
 * SharedModule.providesPaymentMethodsRemoteDataSource for it. On every call, get() asks its two
 * providers for a WLAdapterService and a UserSpecificPreferences and hands both to the static
 * proxy. The proxy calls the module and rejects a null result. The class keeps no result between
 * calls, so every get() reaches the module again.
 */
package com.aldedex.speedpassplus.injection.application;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsDataSource;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_ProvidesPaymentMethodsRemoteDataSourceFactory implements Factory<PaymentMethodsDataSource> {
  /**
   * Module instance whose provider method does the actual construction; every get() call uses this
   * same instance.
   */
  private final SharedModule module;

  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public SharedModule_ProvidesPaymentMethodsRemoteDataSourceFactory(SharedModule module,
      Provider<WLAdapterService> wlAdapterServiceProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.module = module;
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public PaymentMethodsDataSource get() {
    // Providers are resolved left to right, WLAdapterService first, so an exception there stops
    // the call before UserSpecificPreferences is requested.
    return proxyProvidesPaymentMethodsRemoteDataSource(module, wlAdapterServiceProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static SharedModule_ProvidesPaymentMethodsRemoteDataSourceFactory create(
      SharedModule module, Provider<WLAdapterService> wlAdapterServiceProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new SharedModule_ProvidesPaymentMethodsRemoteDataSourceFactory(module, wlAdapterServiceProvider, userSpecificPreferencesProvider);
  }

  public static PaymentMethodsDataSource proxyProvidesPaymentMethodsRemoteDataSource(
      SharedModule instance, WLAdapterService wlAdapterService,
      UserSpecificPreferences userSpecificPreferences) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive null from this path.
    return Preconditions.checkNotNull(instance.providesPaymentMethodsRemoteDataSource(wlAdapterService, userSpecificPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
