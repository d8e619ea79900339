/*
 * Supplies the welcome screen's ViewModel for injection. get asks each of six stored providers for
 * its current value and passes the results, with the held ViewModelModule, to that module's
 * welcomeViewModel method through proxyWelcomeViewModel. The static create method builds the same
 * factory as the constructor from the same module and providers. Code that already holds resolved
 * dependencies can call proxyWelcomeViewModel directly. A null result from the module is rejected
 * with a NullPointerException rather than handed to callers.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_WelcomeViewModelFactory implements Factory<ViewModel> {
  /**
   * Module whose welcomeViewModel method builds the result; it is dereferenced on every get call,
   * so a null module only fails at that point, not at construction.
   */
  private final ViewModelModule module;

  /**
   * The providers are stored rather than resolved, so no dependency is fetched when the factory is
   * built, only when get runs.
   */
  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<RegistrationAnalytics> mixpanelRegistrationAnalyticsProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public ViewModelModule_WelcomeViewModelFactory(ViewModelModule module,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<RegistrationAnalytics> mixpanelRegistrationAnalyticsProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.module = module;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.mixpanelRegistrationAnalyticsProvider = mixpanelRegistrationAnalyticsProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order;
    // each get asks them again, and if any provider throws, welcomeViewModel is never reached.
    return proxyWelcomeViewModel(module, deviceSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get(), signInUseCaseProvider.get(), tuneEventAnalyticsProvider.get(), mixpanelRegistrationAnalyticsProvider.get(), launchAppUseCaseProvider.get());
  }

  public static ViewModelModule_WelcomeViewModelFactory create(ViewModelModule module,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<RegistrationAnalytics> mixpanelRegistrationAnalyticsProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new ViewModelModule_WelcomeViewModelFactory(module, deviceSpecificPreferencesProvider, userSpecificPreferencesProvider, signInUseCaseProvider, tuneEventAnalyticsProvider, mixpanelRegistrationAnalyticsProvider, launchAppUseCaseProvider);
  }

  /**
   * Takes already resolved values, so it skips the providers entirely and only forwards to the
   * module and checks the result.
   */
  public static ViewModel proxyWelcomeViewModel(ViewModelModule instance,
      DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSpecificPreferences, SignInUseCase signInUseCase,
      TuneEventAnalytics tuneEventAnalytics, RegistrationAnalytics mixpanelRegistrationAnalytics,
      LaunchAppUseCase launchAppUseCase) {
    // checkNotNull throws a NullPointerException with this message if welcomeViewModel returns
    // null, so neither get nor this method ever returns null.
    return Preconditions.checkNotNull(instance.welcomeViewModel(deviceSpecificPreferences, userSpecificPreferences, signInUseCase, tuneEventAnalytics, mixpanelRegistrationAnalytics, launchAppUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
