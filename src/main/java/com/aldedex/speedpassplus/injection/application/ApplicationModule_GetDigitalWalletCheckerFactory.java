/*
 * Hands out the DigitalWalletsUtility built by the module's getDigitalWalletChecker method,
 * calling that method anew on each get() with no caching in this class.
 */
package com.aldedex.speedpassplus.injection.application;

import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetDigitalWalletCheckerFactory implements Factory<DigitalWalletsUtility> {
  private final ApplicationModule module;

  public ApplicationModule_GetDigitalWalletCheckerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DigitalWalletsUtility get() {
    return proxyGetDigitalWalletChecker(module);
  }

  public static ApplicationModule_GetDigitalWalletCheckerFactory create(ApplicationModule module) {
    return new ApplicationModule_GetDigitalWalletCheckerFactory(module);
  }

  /**
   * A null from the module is rejected with a NullPointerException holding the given message, so
   * consumers always receive a non-null utility.
   */
  public static DigitalWalletsUtility proxyGetDigitalWalletChecker(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.getDigitalWalletChecker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
