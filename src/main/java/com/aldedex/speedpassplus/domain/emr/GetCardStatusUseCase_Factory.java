/*
 * Creates GetCardStatusUseCase objects for Dagger from a remote repository provider and a
 * device-specific preferences provider. Each get() call asks both providers once, repository
 * first, and hands the results to newGetCardStatusUseCase, which returns a new use case. create
 * builds the factory itself from the two providers.
 */
package com.aldedex.speedpassplus.domain.emr;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardStatusUseCase_Factory implements Factory<GetCardStatusUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public GetCardStatusUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public GetCardStatusUseCase get() {
    return newGetCardStatusUseCase(exxonRepositoryProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static GetCardStatusUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new GetCardStatusUseCase_Factory(exxonRepositoryProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it does nothing beyond the
   * constructor call.
   */
  public static GetCardStatusUseCase newGetCardStatusUseCase(ExxonRepository exxonRepository,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    return new GetCardStatusUseCase(exxonRepository, deviceSpecificPreferences);
  }
}
