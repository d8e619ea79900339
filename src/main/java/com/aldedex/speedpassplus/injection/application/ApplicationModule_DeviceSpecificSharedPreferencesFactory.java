/*
 * Exposes the SharedPreferences returned by the module's deviceSpecificSharedPreferences method as
 * a Dagger Factory. Every get() calls that module method again and checks that the result is not
 * null.
 */
package com.aldedex.speedpassplus.injection.application;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_DeviceSpecificSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_DeviceSpecificSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return proxyDeviceSpecificSharedPreferences(module);
  }

  public static ApplicationModule_DeviceSpecificSharedPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_DeviceSpecificSharedPreferencesFactory(module);
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException carrying the
   * message below, so injection fails at once instead of passing null on.
   */
  public static SharedPreferences proxyDeviceSpecificSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.deviceSpecificSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
