/*
 * Builds SignUpViewModel instances for Dagger from eight dependency providers. The constructor, or
 * the static create method, only stores the providers. Each get() call then draws one value from
 * every provider and hands them to newSignUpViewModel, which invokes the view model's constructor,
 * so every call yields a new view model. Nothing is cached here, so whether two view models share
 * a dependency depends only on how each provider is bound. newSignUpViewModel also lets code that
 * already holds the dependencies build a view model without providers.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup;

import android.app.Application;

import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Supplies the Application that is passed as the view model's first, context, argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<SignUpUseCase> useCaseProvider;

  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<RegistrationAnalytics> registrationAnalyticsProvider;

  /**
   * Stores the providers without calling or null-checking them. A null provider therefore fails
   * with a NullPointerException only when get() later dereferences it, not at construction.
   */
  public SignUpViewModel_Factory(Provider<Application> contextProvider,
      Provider<SignUpUseCase> useCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<RegistrationAnalytics> registrationAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.registrationAnalyticsProvider = registrationAnalyticsProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Providers are queried left to right in field order, from the Application to the
    // RegistrationAnalytics. If any provider throws, no view model is built, and the values
    // already obtained are simply dropped.
    return newSignUpViewModel(contextProvider.get(), useCaseProvider.get(), userInfoUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get(), userAccountDaoProvider.get(), tuneEventAnalyticsProvider.get(), registrationAnalyticsProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<Application> contextProvider,
      Provider<SignUpUseCase> useCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<RegistrationAnalytics> registrationAnalyticsProvider) {
    // Takes its arguments in exactly the constructor's order, so callers can pass the providers in
    // the same sequence for either path.
    return new SignUpViewModel_Factory(contextProvider, useCaseProvider, userInfoUseCaseProvider, deviceSpecificPreferencesProvider, userSpecificPreferencesProvider, userAccountDaoProvider, tuneEventAnalyticsProvider, registrationAnalyticsProvider);
  }

  public static SignUpViewModel newSignUpViewModel(Application context, SignUpUseCase useCase,
      UserInfoUseCase userInfoUseCase, DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSpecificPreferences, UserAccountDao userAccountDao,
      TuneEventAnalytics tuneEventAnalytics, RegistrationAnalytics registrationAnalytics) {
    // Forwards all eight arguments positionally with no checks. Any null reaches the
    // SignUpViewModel constructor unchanged, and the order here must match that constructor's
    // parameter list.
    return new SignUpViewModel(context, useCase, userInfoUseCase, deviceSpecificPreferences, userSpecificPreferences, userAccountDao, tuneEventAnalytics, registrationAnalytics);
  }
}
