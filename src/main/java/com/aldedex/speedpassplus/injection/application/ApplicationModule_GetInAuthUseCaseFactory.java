/*
 * Provides inAuthUseCase objects through Dagger's Factory interface by calling the module's
 * getInAuthUseCase with four dependencies: the Application, the device-specific preferences, the
 * WLAdapterService and the analytics object. Each dependency comes from its own provider and is
 * resolved on every get() call, never in the constructor. The module instance is held directly
 * because the result comes from one of its methods rather than from a constructor.
 */
package com.aldedex.speedpassplus.injection.application;

import android.app.Application;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetInAuthUseCaseFactory implements Factory<inAuthUseCase> {
  private final ApplicationModule module;

  /**
   * The Application is passed on as the first argument of the module method.
   */
  private final Provider<Application> mApplicationProvider;

  private final Provider<DeviceSpecificPreferences> devicePreferencesProvider;

  private final Provider<WLAdapterService> adapterProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ApplicationModule_GetInAuthUseCaseFactory(ApplicationModule module,
      Provider<Application> mApplicationProvider,
      Provider<DeviceSpecificPreferences> devicePreferencesProvider,
      Provider<WLAdapterService> adapterProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.mApplicationProvider = mApplicationProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.adapterProvider = adapterProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public inAuthUseCase get() {
    // The providers are read left to right: application, preferences, adapter, then analytics. All
    // four are resolved before the module method runs, and an exception from any one of them stops
    // the rest.
    return proxyGetInAuthUseCase(module, mApplicationProvider.get(), devicePreferencesProvider.get(), adapterProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static ApplicationModule_GetInAuthUseCaseFactory create(ApplicationModule module,
      Provider<Application> mApplicationProvider,
      Provider<DeviceSpecificPreferences> devicePreferencesProvider,
      Provider<WLAdapterService> adapterProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new ApplicationModule_GetInAuthUseCaseFactory(module, mApplicationProvider, devicePreferencesProvider, adapterProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Can be called without providers. A null result from the module method throws
   * NullPointerException with the message below.
   */
  public static inAuthUseCase proxyGetInAuthUseCase(ApplicationModule instance,
      Application mApplication, DeviceSpecificPreferences devicePreferences,
      WLAdapterService adapter, MixPanelAnalytics mixPanelAnalytics) {
    return Preconditions.checkNotNull(
        instance.getInAuthUseCase(mApplication, devicePreferences, adapter, mixPanelAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
