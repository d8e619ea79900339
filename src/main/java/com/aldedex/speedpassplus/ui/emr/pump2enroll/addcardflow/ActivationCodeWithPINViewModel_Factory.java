/*
 * Supplies ActivationCodeWithPINViewModel instances to Dagger from five stored providers. The
 * constructor and create() only keep the providers. get() resolves all five and passes them
 * positionally to the view-model constructor. newActivationCodeWithPINViewModel builds the same
 * object from values that are already resolved.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same dependencies as the anonymous-card factory: sign-up use case and device preferences for
 * sign-up, add-card use case, user preferences and account DAO for the account.
 */
public final class ActivationCodeWithPINViewModel_Factory implements Factory<ActivationCodeWithPINViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  /**
   * The DAO provider is the one dependency this factory has beyond the four taken by
   * AddPendingEMRCardViewModel_Factory.
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;

  public ActivationCodeWithPINViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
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
  public ActivationCodeWithPINViewModel get() {
    // Providers are resolved left to right in constructor parameter order, so a failure in an
    // earlier provider stops the later ones from being asked.
    return new ActivationCodeWithPINViewModel(signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), addEMRCardUseCaseProvider.get(), userSpecificPreferencesProvider.get(), userAccountDaoProvider.get());
  }

  /**
   * Returns a fresh factory on each call; two calls with the same providers yield distinct but
   * equivalent factories.
   */
  public static ActivationCodeWithPINViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new ActivationCodeWithPINViewModel_Factory(signUpUseCaseProvider, deviceSpecificPreferencesProvider, addEMRCardUseCaseProvider, userSpecificPreferencesProvider, userAccountDaoProvider);
  }

  /**
   * All five parameter types differ, so the compiler rejects any reordering of the arguments.
   */
  public static ActivationCodeWithPINViewModel newActivationCodeWithPINViewModel(
      SignUpUseCase signUpUseCase, DeviceSpecificPreferences deviceSpecificPreferences,
      AddEMRCardUseCase addEMRCardUseCase, UserSpecificPreferences userSpecificPreferences,
      UserAccountDao userAccountDao) {
    return new ActivationCodeWithPINViewModel(signUpUseCase, deviceSpecificPreferences, addEMRCardUseCase, userSpecificPreferences, userAccountDao);
  }
}
