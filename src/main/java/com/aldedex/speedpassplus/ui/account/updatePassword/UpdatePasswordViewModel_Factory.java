/*
 * Builds UpdatePasswordViewModel objects from providers of an UpdatePasswordUseCase,
 * DeviceSpecificPreferences and a UserAccountDao. get draws one value from each provider per call
 * and passes them to the constructor in that order. create wraps the three providers, and
 * newUpdatePasswordViewModel builds from values the caller already holds. Nothing is cached, so
 * each get yields a distinct view model.
 */
package com.aldedex.speedpassplus.ui.account.updatePassword;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.account.UpdatePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordViewModel_Factory implements Factory<UpdatePasswordViewModel> {
  /**
   * Supplies the password-change use case from the domain account package, unlike the name screen,
   * whose use case sits beside its view model.
   */
  private final Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

  /**
   * Preferences here are device-scoped by type, not the per-user preferences the name view model
   * factory supplies.
   */
  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public UpdatePasswordViewModel_Factory(
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public UpdatePasswordViewModel get() {
    // Use case, preferences, then dao, left to right as the constructor expects.
    return new UpdatePasswordViewModel(updatePasswordUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), userAccountDaoProvider.get());
  }

  public static UpdatePasswordViewModel_Factory create(
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new UpdatePasswordViewModel_Factory(updatePasswordUseCaseProvider, deviceSpecificPreferencesProvider, userAccountDaoProvider);
  }

  public static UpdatePasswordViewModel newUpdatePasswordViewModel(
      UpdatePasswordUseCase updatePasswordUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences, UserAccountDao userAccountDao) {
    return new UpdatePasswordViewModel(updatePasswordUseCase, deviceSpecificPreferences, userAccountDao);
  }
}
