/*
 * Produces AddAnonymousCardViewModel instances for Dagger from five providers: sign-up use case,
 * device-specific preferences, EMR card use case, user-specific preferences and the user account
 * DAO. Construction only stores the providers. get() resolves all five and passes them to
 * newAddAnonymousCardViewModel, which invokes the view model's constructor. The static create
 * method builds the factory itself from the same five providers.
 */
package com.aldedex.speedpassplus.ui.emr.add_anonymous_card;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAnonymousCardViewModel_Factory implements Factory<AddAnonymousCardViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * Each parameter has its own Provider type, so the five arguments cannot be swapped at a call
   * site without a compile error. The constructor does no null checks, so a null provider throws
   * NullPointerException only later, when get() runs.
   */
  public AddAnonymousCardViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.addEMRCardUseCaseProvider = addEMRCardUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public AddAnonymousCardViewModel get() {
    // A fresh view model is constructed on every call. If any provider throws, the providers after
    // it are not queried and no view model is returned.
    return newAddAnonymousCardViewModel(signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), addEMRCardUseCaseProvider.get(), userSpecificPreferencesProvider.get(), userAccountDaoProvider.get());
  }

  public static AddAnonymousCardViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new AddAnonymousCardViewModel_Factory(signUpUseCaseProvider, deviceSpecificPreferencesProvider, addEMRCardUseCaseProvider, userSpecificPreferencesProvider, userAccountDaoProvider);
  }

  /**
   * Argument order here matches get() and the view model constructor: sign-up, device preferences,
   * card use case, user preferences, DAO.
   */
  public static AddAnonymousCardViewModel newAddAnonymousCardViewModel(SignUpUseCase signUpUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences,
      AddEMRCardUseCase addEMRCardUseCase,
      UserSpecificPreferences userSpecificPreferences,
      UserAccountDao userAccountDao) {
    return new AddAnonymousCardViewModel(signUpUseCase, deviceSpecificPreferences, addEMRCardUseCase, userSpecificPreferences, userAccountDao);
  }
}
