/*
 * Builds AddPendingEMRCardViewModel instances for Dagger from four providers: the sign-up use
 * case, device preferences, the add-card use case and user preferences. The constructor or
 * create() only stores the providers. get() resolves each provider and calls the view-model
 * constructor. newAddPendingEMRCardViewModel does the same construction from ready-made objects,
 * without any provider.
 */
package com.aldedex.speedpassplus.ui.emr.add_pending_card;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPendingEMRCardViewModel_Factory implements Factory<AddPendingEMRCardViewModel> {
  /**
   * The four provider fields are set once in the constructor and read only in get(). Their order
   * matches the view-model constructor's parameter order.
   */
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public AddPendingEMRCardViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.addEMRCardUseCaseProvider = addEMRCardUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public AddPendingEMRCardViewModel get() {
    // All providers are asked on every call, so no dependency is cached by this factory.
    return new AddPendingEMRCardViewModel(signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), addEMRCardUseCaseProvider.get(), userSpecificPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor. It makes no checks, so a null provider only fails later,
   * when get() dereferences it.
   */
  public static AddPendingEMRCardViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new AddPendingEMRCardViewModel_Factory(signUpUseCaseProvider, deviceSpecificPreferencesProvider, addEMRCardUseCaseProvider, userSpecificPreferencesProvider);
  }

  /**
   * Builds a view model directly from resolved dependencies, bypassing the providers. Arguments
   * are passed in the same order get() uses.
   */
  public static AddPendingEMRCardViewModel newAddPendingEMRCardViewModel(
      SignUpUseCase signUpUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences,
      AddEMRCardUseCase addEMRCardUseCase,
      UserSpecificPreferences userSpecificPreferences) {
    return new AddPendingEMRCardViewModel(signUpUseCase, deviceSpecificPreferences, addEMRCardUseCase, userSpecificPreferences);
  }
}
