/*
 * Creates UserSpecificPreferences through the module's user-preferences method, using the
 * Application taken from a provider, and serves it through Dagger's Factory interface. The
 * provider is read only when get() runs, and the module's result must be non-null.
 */
package com.aldedex.speedpassplus.injection.application;

import android.app.Application;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserSpecificPreferences$app_us_productionReleaseFactory implements Factory<UserSpecificPreferences> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideUserSpecificPreferences$app_us_productionReleaseFactory(
      ApplicationModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSpecificPreferences get() {
    // Each call invokes the module again with a freshly resolved Application, and nothing is
    // cached in this class.
    return proxyProvideUserSpecificPreferences$app_us_productionRelease(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideUserSpecificPreferences$app_us_productionReleaseFactory create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideUserSpecificPreferences$app_us_productionReleaseFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold the Application. A null result raises
   * NullPointerException with the message below.
   */
  public static UserSpecificPreferences proxyProvideUserSpecificPreferences$app_us_productionRelease(
      ApplicationModule instance, Application context) {
    return Preconditions.checkNotNull(
        instance.provideUserSpecificPreferences$app_us_productionRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
