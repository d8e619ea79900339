/*
 * Produces a PaymentMethodsDataSource by calling SharedModule's
 * providesPaymentMethodsLocalDataSource with the user account DAO and a DigitalWalletsUtility.
 * Both inputs come from providers that are resolved on each get(). The module is held directly
 * because the result comes from one of its methods. The result is checked for null before it is
 * returned, and nothing is cached between calls.
 */
package com.aldedex.speedpassplus.injection.application;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsDataSource;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_ProvidesPaymentMethodsLocalDataSourceFactory implements Factory<PaymentMethodsDataSource> {
  private final SharedModule module;

  private final Provider<UserAccountDao> userDaoProvider;

  private final Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider;

  public SharedModule_ProvidesPaymentMethodsLocalDataSourceFactory(SharedModule module,
      Provider<UserAccountDao> userDaoProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.digitalWalletsUtilityProvider = digitalWalletsUtilityProvider;
  }

  @Override
  public PaymentMethodsDataSource get() {
    // The DAO provider is read before the wallet utility provider, so an exception from the first
    // means the second is never asked.
    return proxyProvidesPaymentMethodsLocalDataSource(module, userDaoProvider.get(), digitalWalletsUtilityProvider.get());
  }

  public static SharedModule_ProvidesPaymentMethodsLocalDataSourceFactory create(SharedModule module,
      Provider<UserAccountDao> userDaoProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider) {
    return new SharedModule_ProvidesPaymentMethodsLocalDataSourceFactory(module, userDaoProvider, digitalWalletsUtilityProvider);
  }

  /**
   * Static entry for callers that already hold both inputs. A null data source from the module
   * throws NullPointerException with the message below.
   */
  public static PaymentMethodsDataSource proxyProvidesPaymentMethodsLocalDataSource(
      SharedModule instance, UserAccountDao userDao,
      DigitalWalletsUtility digitalWalletsUtility) {
    return Preconditions.checkNotNull(
        instance.providesPaymentMethodsLocalDataSource(userDao, digitalWalletsUtility),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
