/*
 * Supplies AddEMRCardViewModel instances to Dagger. It stores providers for the card status use
 * case and the device preferences. Each get() takes one value from each provider and builds a new
 * ViewModel through newAddEMRCardViewModel.
 */
package com.aldedex.speedpassplus.ui.emr.add_existing_card;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.GetCardStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEMRCardViewModel_Factory implements Factory<AddEMRCardViewModel> {
  private final Provider<GetCardStatusUseCase> emrCardStatusUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public AddEMRCardViewModel_Factory(Provider<GetCardStatusUseCase> emrCardStatusUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.emrCardStatusUseCaseProvider = emrCardStatusUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public AddEMRCardViewModel get() {
    // A new AddEMRCardViewModel is built on every call; sharing of its two dependencies depends on
    // the providers' scope.
    return newAddEMRCardViewModel(emrCardStatusUseCaseProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static AddEMRCardViewModel_Factory create(
      Provider<GetCardStatusUseCase> emrCardStatusUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new AddEMRCardViewModel_Factory(emrCardStatusUseCaseProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * The static builder lets callers that already hold both dependencies construct the ViewModel
   * without going through providers.
   */
  public static AddEMRCardViewModel newAddEMRCardViewModel(
      GetCardStatusUseCase emrCardStatusUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    return new AddEMRCardViewModel(emrCardStatusUseCase, deviceSpecificPreferences);
  }
}
