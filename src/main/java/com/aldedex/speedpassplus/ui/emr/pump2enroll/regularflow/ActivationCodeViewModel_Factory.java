/*
 * Creates ActivationCodeViewModel instances for Dagger from a sign-up use case provider and a
 * device preferences provider. It does this either through get() on a stored factory or through
 * the static newActivationCodeViewModel with resolved objects.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationCodeViewModel_Factory implements Factory<ActivationCodeViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public ActivationCodeViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public ActivationCodeViewModel get() {
    // The sign-up use case is resolved before the device preferences, matching the constructor's
    // parameter order, and both are fetched anew on each call.
    return new ActivationCodeViewModel(signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static ActivationCodeViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new ActivationCodeViewModel_Factory(signUpUseCaseProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * Unlike get(), this takes no providers, so the caller controls which instances the view model
   * receives.
   */
  public static ActivationCodeViewModel newActivationCodeViewModel(SignUpUseCase signUpUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    return new ActivationCodeViewModel(signUpUseCase, deviceSpecificPreferences);
  }
}
