/*
 * Produces EMRSignUpViewModel instances for Dagger from three providers: the sign-up use case,
 * device preferences and registration analytics. The constructor or create() captures the
 * providers, and get() resolves them on each call. newEMRSignUpViewModel accepts the resolved
 * objects directly.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling;

import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EMRSignUpViewModel_Factory implements Factory<EMRSignUpViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  /**
   * Registration analytics is the dependency that sets this factory apart from
   * ActivationCodeViewModel_Factory, which takes only the first two.
   */
  private final Provider<RegistrationAnalytics> registrationAnalyticsProvider;

  public EMRSignUpViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<RegistrationAnalytics> registrationAnalyticsProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.registrationAnalyticsProvider = registrationAnalyticsProvider;
  }

  @Override
  public EMRSignUpViewModel get() {
    // Each call yields a new view model, with arguments in the view-model constructor's order.
    return new EMRSignUpViewModel(signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), registrationAnalyticsProvider.get());
  }

  public static EMRSignUpViewModel_Factory create(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<RegistrationAnalytics> registrationAnalyticsProvider) {
    return new EMRSignUpViewModel_Factory(signUpUseCaseProvider, deviceSpecificPreferencesProvider, registrationAnalyticsProvider);
  }

  /**
   * Needs no providers and suits callers that already hold the three dependencies.
   */
  public static EMRSignUpViewModel newEMRSignUpViewModel(SignUpUseCase signUpUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences,
      RegistrationAnalytics registrationAnalytics) {
    return new EMRSignUpViewModel(signUpUseCase, deviceSpecificPreferences, registrationAnalytics);
  }
}
