package com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same dependencies as the pending-card and activation-code factories, but this one builds the PIN
 * variant of the view model.
 */
public final class ActivationCodeWithPINViewModel_Factory implements Factory<ActivationCodeWithPINViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public ActivationCodeWithPINViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public ActivationCodeWithPINViewModel get() {
    // Sign-up use case first, device preferences second; swapping the providers would fail to
    // compile because the types differ.
    return new ActivationCodeWithPINViewModel(signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static ActivationCodeWithPINViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new ActivationCodeWithPINViewModel_Factory(signUpUseCaseProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * Builds directly from ready instances and skips the providers.
   */
  public static ActivationCodeWithPINViewModel newActivationCodeWithPINViewModel(
      SignUpUseCase signUpUseCase, DeviceSpecificPreferences deviceSpecificPreferences) {
    return new ActivationCodeWithPINViewModel(signUpUseCase, deviceSpecificPreferences);
  }
}
