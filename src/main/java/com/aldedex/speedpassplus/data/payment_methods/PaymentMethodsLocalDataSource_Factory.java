/*
 * Builds PaymentMethodsLocalDataSource objects for Dagger. The factory keeps two providers, and
 * each get() call pulls a UserAccountDao and a DigitalWalletsUtility from them and passes both to
 * the static helper that calls the constructor. Whether those dependencies are shared or new each
 * time depends on how the providers are scoped, not on this class.
 */
package com.aldedex.speedpassplus.data.payment_methods;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsLocalDataSource_Factory implements Factory<PaymentMethodsLocalDataSource> {
  private final Provider<UserAccountDao> userDaoProvider;

  private final Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider;

  public PaymentMethodsLocalDataSource_Factory(Provider<UserAccountDao> userDaoProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider) {
    this.userDaoProvider = userDaoProvider;
    this.digitalWalletsUtilityProvider = digitalWalletsUtilityProvider;
  }

  @Override
  public PaymentMethodsLocalDataSource get() {
    return newPaymentMethodsLocalDataSource(userDaoProvider.get(), digitalWalletsUtilityProvider.get());
  }

  public static PaymentMethodsLocalDataSource_Factory create(
      Provider<UserAccountDao> userDaoProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider) {
    return new PaymentMethodsLocalDataSource_Factory(userDaoProvider, digitalWalletsUtilityProvider);
  }

  /**
   * Builds an instance straight from dependencies that are already resolved, without going through
   * the providers.
   */
  public static PaymentMethodsLocalDataSource newPaymentMethodsLocalDataSource(
      UserAccountDao userDao, DigitalWalletsUtility digitalWalletsUtility) {
    return new PaymentMethodsLocalDataSource(userDao, digitalWalletsUtility);
  }
}
