/*
 * Builds DeviceSpecificPreferences by passing the Application from a provider to the module's
 * device-preferences method, and exposes the result as a Dagger Factory. The Application is
 * resolved on each get(), not at construction, and the module's result is checked for null before
 * it is returned.
 */
package com.aldedex.speedpassplus.injection.application;

import android.app.Application;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceSpecificPreferences$app_us_productionReleaseFactory implements Factory<DeviceSpecificPreferences> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideDeviceSpecificPreferences$app_us_productionReleaseFactory(
      ApplicationModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceSpecificPreferences get() {
    // No instance is stored here, and every call asks the module for a preferences object, so
    // whether callers share one object is decided outside this class.
    return proxyProvideDeviceSpecificPreferences$app_us_productionRelease(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDeviceSpecificPreferences$app_us_productionReleaseFactory create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideDeviceSpecificPreferences$app_us_productionReleaseFactory(module, contextProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static DeviceSpecificPreferences proxyProvideDeviceSpecificPreferences$app_us_productionRelease(
      ApplicationModule instance, Application context) {
    return Preconditions.checkNotNull(
        instance.provideDeviceSpecificPreferences$app_us_productionRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
