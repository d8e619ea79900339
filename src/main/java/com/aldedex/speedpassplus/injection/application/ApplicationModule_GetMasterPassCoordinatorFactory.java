/*
 * Wraps the module's coordinator-providing method as a Dagger Factory, so each get() calls that
 * method again and returns its result after a null check.
 */
package com.aldedex.speedpassplus.injection.application;

import com.aldedex.speedpassplus.payment_config.masterpass.MasterPassCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetMasterPassCoordinatorFactory implements Factory<MasterPassCoordinator> {
  private final ApplicationModule module;

  public ApplicationModule_GetMasterPassCoordinatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MasterPassCoordinator get() {
    return proxyGetMasterPassCoordinator(module);
  }

  public static ApplicationModule_GetMasterPassCoordinatorFactory create(ApplicationModule module) {
    return new ApplicationModule_GetMasterPassCoordinatorFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below.
   * The check runs on every call, not just once.
   */
  public static MasterPassCoordinator proxyGetMasterPassCoordinator(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.getMasterPassCoordinator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
