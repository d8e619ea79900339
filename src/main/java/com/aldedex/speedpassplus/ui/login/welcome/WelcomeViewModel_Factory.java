/*
 * Builds WelcomeViewModel instances from six providers: device and user preferences, the sign-in
 * use case, two analytics objects and the launch-app use case. create or the constructor stores
 * the providers. get resolves each once and passes the values to newWelcomeViewModel, which calls
 * the constructor, so every get yields a new view model. Which dependency instances are shared
 * between view models depends on each provider's binding.
 */
package com.aldedex.speedpassplus.ui.login.welcome;

import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;
  private final Provider<SignInUseCase> signInUseCaseProvider;
  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  /**
   * The provider typed RegistrationAnalytics feeds the constructor's fifth parameter, right after
   * tuneEventAnalyticsProvider.
   */
  private final Provider<RegistrationAnalytics> mixpanelRegistrationAnalyticsProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public WelcomeViewModel_Factory(Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<RegistrationAnalytics> mixpanelRegistrationAnalyticsProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.mixpanelRegistrationAnalyticsProvider = mixpanelRegistrationAnalyticsProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Device preferences come first here, unlike the sign-in factory where the use case leads. The
    // order follows WelcomeViewModel's constructor, and any change to that constructor must be
    // repeated here, in create and in newWelcomeViewModel.
    return newWelcomeViewModel(deviceSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get(), signInUseCaseProvider.get(), tuneEventAnalyticsProvider.get(), mixpanelRegistrationAnalyticsProvider.get(), launchAppUseCaseProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<RegistrationAnalytics> mixpanelRegistrationAnalyticsProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new WelcomeViewModel_Factory(deviceSpecificPreferencesProvider, userSpecificPreferencesProvider, signInUseCaseProvider, tuneEventAnalyticsProvider, mixpanelRegistrationAnalyticsProvider, launchAppUseCaseProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without touching the providers;
   * get is the only path in this class that resolves them.
   */
  public static WelcomeViewModel newWelcomeViewModel(
      DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSpecificPreferences, SignInUseCase signInUseCase,
      TuneEventAnalytics tuneEventAnalytics, RegistrationAnalytics mixpanelRegistrationAnalytics,
      LaunchAppUseCase launchAppUseCase) {
    return new WelcomeViewModel(deviceSpecificPreferences, userSpecificPreferences, signInUseCase, tuneEventAnalytics, mixpanelRegistrationAnalytics, launchAppUseCase);
  }
}
