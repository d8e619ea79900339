/*
 * Provides the WLAdapterService from the module's getWLAdapterService method, which takes the
 * Application and the user-specific preferences. Both come from providers that are resolved on
 * each get(), so the factory only stores the module and the two providers.
 */
package com.aldedex.speedpassplus.injection.application;

import android.app.Application;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetWLAdapterServiceFactory implements Factory<WLAdapterService> {
  private final ApplicationModule module;

  /**
   * Declared as Provider<Application>, but its value is passed on as the context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public ApplicationModule_GetWLAdapterServiceFactory(ApplicationModule module,
      Provider<Application> contextProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public WLAdapterService get() {
    // The context provider is read first and the preferences second. Both values are fetched on
    // each call and never cached here.
    return proxyGetWLAdapterService(module, contextProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static ApplicationModule_GetWLAdapterServiceFactory create(ApplicationModule module,
      Provider<Application> contextProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new ApplicationModule_GetWLAdapterServiceFactory(module, contextProvider, userSpecificPreferencesProvider);
  }

  /**
   * Callers that already hold both values can use this directly. A null service from the module
   * raises NullPointerException with the message below.
   */
  public static WLAdapterService proxyGetWLAdapterService(ApplicationModule instance,
      Application context, UserSpecificPreferences userSpecificPreferences) {
    return Preconditions.checkNotNull(
        instance.getWLAdapterService(context, userSpecificPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
