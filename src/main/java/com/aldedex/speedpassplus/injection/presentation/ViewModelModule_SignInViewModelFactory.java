/*
 * Supplies the sign-in ViewModel by gathering six dependencies and passing them to
 * ViewModelModule.signInViewModel. These are a sign-in use case, device-wide and per-user
 * preferences, two analytics objects and a launch-app use case. Providers are stored at
 * construction and only resolved when get is called, once per call. The static proxy forwards the
 * values and turns a null result into a NullPointerException.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_SignInViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Provider for the SignInUseCase; it reaches the module as the parameter named useCase.
   */
  private final Provider<SignInUseCase> useCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  /**
   * Only stores references; no Provider is resolved yet, so building this factory does not build
   * any dependency.
   */
  public ViewModelModule_SignInViewModelFactory(ViewModelModule module,
      Provider<SignInUseCase> useCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates the arguments left to right, so the SignInUseCase is resolved first and the
    // LaunchAppUseCase last. If any Provider throws, no ViewModel is built and the exception
    // reaches the caller.
    return proxySignInViewModel(module, useCaseProvider.get(), deviceSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get(), mixPanelAnalyticsProvider.get(), tuneEventAnalyticsProvider.get(), launchAppUseCaseProvider.get());
  }

  public static ViewModelModule_SignInViewModelFactory create(ViewModelModule module,
      Provider<SignInUseCase> useCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    // Static counterpart of the constructor, taking the Providers in the same order and performing
    // no checks.
    return new ViewModelModule_SignInViewModelFactory(module, useCaseProvider, deviceSpecificPreferencesProvider, userSpecificPreferencesProvider, mixPanelAnalyticsProvider, tuneEventAnalyticsProvider, launchAppUseCaseProvider);
  }

  public static ViewModel proxySignInViewModel(ViewModelModule instance, SignInUseCase useCase,
      DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSpecificPreferences, MixPanelAnalytics mixPanelAnalytics,
      TuneEventAnalytics tuneAnalytics, LaunchAppUseCase launchAppUseCase) {
    // The module method's arguments follow the same order as the proxy parameters; a null return
    // fails here with the given message.
    return Preconditions.checkNotNull(instance.signInViewModel(useCase, deviceSpecificPreferences, userSpecificPreferences, mixPanelAnalytics, tuneAnalytics, launchAppUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
