/*
 * Builds the ViewModel from ViewModelModule.activationCodeViewModel using a SignUpUseCase and the
 * device-specific preferences. The constructor and create() only store the providers. get()
 * resolves both providers and passes their values through the static proxy, which calls the module
 * and refuses a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ActivationCodeViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public ViewModelModule_ActivationCodeViewModelFactory(ViewModelModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.module = module;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public ViewModel get() {
    // Sign-up use case is fetched before the preferences, and the module method runs anew on every
    // call because this factory keeps no instance.
    return proxyActivationCodeViewModel(module, signUpUseCaseProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static ViewModelModule_ActivationCodeViewModelFactory create(ViewModelModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new ViewModelModule_ActivationCodeViewModelFactory(module, signUpUseCaseProvider, deviceSpecificPreferencesProvider);
  }

  public static ViewModel proxyActivationCodeViewModel(ViewModelModule instance,
      SignUpUseCase signUpUseCase, DeviceSpecificPreferences deviceSpecificPreferences) {
    // If the module method returns null, Dagger's checkNotNull raises NullPointerException with
    // this message instead of passing null on.
    return Preconditions.checkNotNull(instance.activationCodeViewModel(signUpUseCase, deviceSpecificPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
