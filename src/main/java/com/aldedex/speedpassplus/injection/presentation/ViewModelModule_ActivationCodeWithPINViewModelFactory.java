/*
 * Adapts ViewModelModule.activationCodeWithPINViewModel to Dagger's Factory interface. It holds
 * five providers: the sign-up use case, device and user preferences, the card-adding use case and
 * the user account DAO. These are the same types, in the same order, as the anonymous-card
 * factory. get() resolves them all and passes the values through the static proxy, which invokes
 * the module and fails on a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the PIN variant of the activation code ViewModel. Besides the two sign-up
 * dependencies of the plain activation code factory it takes those that add the card from the account.
 */
public final class ViewModelModule_ActivationCodeWithPINViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  /**
   * Extra dependency beyond the plain activation code factory. Its value is the third module
   * argument.
   */
  private final Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider;

  /**
   * Per-user preferences, distinct from the device-specific preferences above. Both are passed,
   * and the module decides how each is used.
   */
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  /**
   * Last of the module arguments. Any change to this list must be mirrored in the constructor,
   * create(), get() and the proxy, whose orders all match.
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;

  public ViewModelModule_ActivationCodeWithPINViewModelFactory(ViewModelModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.addEMRCardUseCaseProvider = addEMRCardUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public ViewModel get() {
    // Each get() resolves all five providers, left to right, before calling the module. An
    // exception from any provider aborts the call before the later ones run.
    return proxyActivationCodeWithPINViewModel(module, signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), addEMRCardUseCaseProvider.get(), userSpecificPreferencesProvider.get(), userAccountDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same providers in the same order. Nothing
   * is resolved until get() is called.
   */
  public static ViewModelModule_ActivationCodeWithPINViewModelFactory create(
      ViewModelModule module, Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new ViewModelModule_ActivationCodeWithPINViewModelFactory(module, signUpUseCaseProvider, deviceSpecificPreferencesProvider, addEMRCardUseCaseProvider, userSpecificPreferencesProvider, userAccountDaoProvider);
  }

  /**
   * Usable without providers when the five instances already exist. Every parameter has a distinct
   * type, so a wrong argument order does not compile.
   */
  public static ViewModel proxyActivationCodeWithPINViewModel(ViewModelModule instance,
      SignUpUseCase signUpUseCase, DeviceSpecificPreferences deviceSpecificPreferences,
      AddEMRCardUseCase addEMRCardUseCase, UserSpecificPreferences userSpecificPreferences,
      UserAccountDao userAccountDao) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null ViewModel never leaves this factory.
    return Preconditions.checkNotNull(instance.activationCodeWithPINViewModel(signUpUseCase, deviceSpecificPreferences, addEMRCardUseCase, userSpecificPreferences, userAccountDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
