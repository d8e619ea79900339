package com.aldedex.speedpassplus.ui.emr.add_pending_card;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new view model on every get(); the constructor order is sign-up use case, then device
 * preferences.
 */
public final class AddPendingEMRCardViewModel_Factory implements Factory<AddPendingEMRCardViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public AddPendingEMRCardViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public AddPendingEMRCardViewModel get() {
    // Both providers are asked on every call, so no dependency is cached by this factory.
    return new AddPendingEMRCardViewModel(signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static AddPendingEMRCardViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new AddPendingEMRCardViewModel_Factory(signUpUseCaseProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * Builds without providers, for callers that already hold both dependencies; the argument order
   * must match the constructor.
   */
  public static AddPendingEMRCardViewModel newAddPendingEMRCardViewModel(
      SignUpUseCase signUpUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    return new AddPendingEMRCardViewModel(signUpUseCase, deviceSpecificPreferences);
  }
}
