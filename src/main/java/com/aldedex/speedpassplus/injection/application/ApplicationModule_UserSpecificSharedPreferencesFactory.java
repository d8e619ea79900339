/*
 * Exposes the SharedPreferences from the module's userSpecificSharedPreferences method as a Dagger
 * Factory, calling that method afresh on each get(). It is the user counterpart of the
 * device-specific SharedPreferences factory and follows the same null rule.
 */
package com.aldedex.speedpassplus.injection.application;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_UserSpecificSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_UserSpecificSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return proxyUserSpecificSharedPreferences(module);
  }

  public static ApplicationModule_UserSpecificSharedPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_UserSpecificSharedPreferencesFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  public static SharedPreferences proxyUserSpecificSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.userSpecificSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
