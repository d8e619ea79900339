/*
 * Supplies the update password view model from an update password use case, device specific
 * preferences and a user account DAO. The factory keeps the module and three providers, and get()
 * resolves each provider once per call. It hands the values in that order to the module's
 * updatePasswordViewModel method through the static proxy. The proxy also serves callers that
 * already hold the three dependencies, and on both paths a null from the module is turned into a
 * NullPointerException.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.account.UpdatePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_UpdatePasswordViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  /**
   * Placed last here, unlike several other factories where the DAO is the first dependency. The
   * order follows updatePasswordViewModel's parameters, so keep it when adding or moving
   * arguments.
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;

  public ViewModelModule_UpdatePasswordViewModelFactory(ViewModelModule module,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public ViewModel get() {
    return proxyUpdatePasswordViewModel(
        module,
        updatePasswordUseCaseProvider.get(),
        deviceSpecificPreferencesProvider.get(),
        userAccountDaoProvider.get());
  }

  public static ViewModelModule_UpdatePasswordViewModelFactory create(
      ViewModelModule module,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new ViewModelModule_UpdatePasswordViewModelFactory(module, updatePasswordUseCaseProvider, deviceSpecificPreferencesProvider, userAccountDaoProvider);
  }

  /** Proxies {@link ViewModelModule#updatePasswordViewModel(UpdatePasswordUseCase, DeviceSpecificPreferences, UserAccountDao)}. */
  public static ViewModel proxyUpdatePasswordViewModel(
      ViewModelModule instance, UpdatePasswordUseCase upuc,
      DeviceSpecificPreferences dsp, UserAccountDao uad) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.updatePasswordViewModel(upuc, dsp, uad), "Cannot return null from a non-@Nullable @Provides method");
  }
}
