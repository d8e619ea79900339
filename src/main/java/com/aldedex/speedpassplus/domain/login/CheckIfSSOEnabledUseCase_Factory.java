/*
 * Supplies CheckIfSSOEnabledUseCase instances to Dagger. create stores the repository and
 * preferences providers, and each get() takes one value from each provider and builds a new use
 * case through newCheckIfSSOEnabledUseCase.
 */
package com.aldedex.speedpassplus.domain.login;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIfSSOEnabledUseCase_Factory implements Factory<CheckIfSSOEnabledUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public CheckIfSSOEnabledUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public CheckIfSSOEnabledUseCase get() {
    // Each call builds a new use case; whether the repository and preferences are shared depends
    // on the scope of the providers passed in.
    return newCheckIfSSOEnabledUseCase(exxonRepositoryProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static CheckIfSSOEnabledUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new CheckIfSSOEnabledUseCase_Factory(exxonRepositoryProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * The static builder lets callers that already hold both dependencies construct the use case
   * without going through providers.
   */
  public static CheckIfSSOEnabledUseCase newCheckIfSSOEnabledUseCase(
      ExxonRepository exxonRepository, DeviceSpecificPreferences deviceSpecificPreferences) {
    return new CheckIfSSOEnabledUseCase(exxonRepository, deviceSpecificPreferences);
  }
}
