/*
 * Builds SignInViewModel instances for Dagger from six providers held since construction. Each get
 * call resolves every provider once and passes the results to newSignInViewModel, which calls the
 * view model constructor, so every call returns a new view model. Whether the dependencies
 * themselves are shared between view models depends on how each provider is bound.
 */
package com.aldedex.speedpassplus.ui.login.signin;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * The six providers stay unresolved until get, so building the factory does no work, and a null
   * provider fails only on the first get.
   */
  private final Provider<SignInUseCase> useCaseProvider;
  private final Provider<UserSpecificPreferences> userSharedPreferencesProvider;
  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;
  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;
  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;
  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public SignInViewModel_Factory(Provider<SignInUseCase> useCaseProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public SignInViewModel get() {
    // Providers are resolved left to right in the order the constructor expects: sign-in use case,
    // user preferences, device preferences, the two analytics objects, then the launch-app use
    // case. A change to the constructor's parameters has to be mirrored here, in create and in
    // newSignInViewModel.
    return newSignInViewModel(useCaseProvider.get(), userSharedPreferencesProvider.get(), deviceSpecificPreferencesProvider.get(), mixPanelAnalyticsProvider.get(), tuneEventAnalyticsProvider.get(), launchAppUseCaseProvider.get());
  }

  /**
   * Static entry point that wires the providers into a new factory, the same as calling the
   * constructor.
   */
  public static SignInViewModel_Factory create(Provider<SignInUseCase> useCaseProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new SignInViewModel_Factory(useCaseProvider, userSharedPreferencesProvider, deviceSpecificPreferencesProvider, mixPanelAnalyticsProvider, tuneEventAnalyticsProvider, launchAppUseCaseProvider);
  }

  /**
   * Builds a view model from values the caller already holds, with no providers involved, so a
   * caller with all six dependencies can skip get.
   */
  public static SignInViewModel newSignInViewModel(SignInUseCase useCase,
      UserSpecificPreferences userSharedPreferences,
      DeviceSpecificPreferences deviceSpecificPreferences,
      MixPanelAnalytics mixPanelAnalytics, TuneEventAnalytics tuneEventAnalytics,
      LaunchAppUseCase launchAppUseCase) {
    return new SignInViewModel(useCase, userSharedPreferences, deviceSpecificPreferences, mixPanelAnalytics, tuneEventAnalytics, launchAppUseCase);
  }
}
