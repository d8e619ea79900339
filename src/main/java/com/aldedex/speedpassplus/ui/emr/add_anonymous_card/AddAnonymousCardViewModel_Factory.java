package com.aldedex.speedpassplus.ui.emr.add_anonymous_card;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AddAnonymousCardViewModel; each get() builds a new ViewModel from freshly
 * resolved providers, so retaining it across configuration changes is up to the ViewModel factory
 * that calls this.
 */
public final class AddAnonymousCardViewModel_Factory implements Factory<AddAnonymousCardViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public AddAnonymousCardViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public AddAnonymousCardViewModel get() {
    // Argument order matches the ViewModel constructor: sign-up use case first, then device
    // preferences.
    return newAddAnonymousCardViewModel(signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static AddAnonymousCardViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new AddAnonymousCardViewModel_Factory(signUpUseCaseProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * Lets a component construct the ViewModel directly from dependencies it already holds.
   */
  public static AddAnonymousCardViewModel newAddAnonymousCardViewModel(SignUpUseCase signUpUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    return new AddAnonymousCardViewModel(signUpUseCase, deviceSpecificPreferences);
  }
}
