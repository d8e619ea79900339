package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the PIN variant of the activation code ViewModel. It takes the same two
 * dependencies as the plain activation code factory but calls a different module method.
 */
public final class ViewModelModule_ActivationCodeWithPINViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public ViewModelModule_ActivationCodeWithPINViewModelFactory(ViewModelModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.module = module;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  /**
   * Each call asks both providers again and calls the module once, returning a fresh result from
   * activationCodeWithPINViewModel.
   */
  @Override
  public ViewModel get() {
    return proxyActivationCodeWithPINViewModel(module, signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  /**
   * Static helper that wraps the constructor. Arguments are stored unchecked.
   */
  public static ViewModelModule_ActivationCodeWithPINViewModelFactory create(
      ViewModelModule module, Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new ViewModelModule_ActivationCodeWithPINViewModelFactory(module, signUpUseCaseProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * The module method's result is checked before it is returned, so a null never reaches the
   * caller.
   */
  public static ViewModel proxyActivationCodeWithPINViewModel(ViewModelModule instance,
      SignUpUseCase signUpUseCase, DeviceSpecificPreferences deviceSpecificPreferences) {
    // A null from activationCodeWithPINViewModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.activationCodeWithPINViewModel(signUpUseCase, deviceSpecificPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
