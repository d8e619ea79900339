/*
 * Builds a ViewModel through ViewModelModule.addPendingMRCardViewModel from a sign-up use case,
 * device and user preferences and an AddEMRCardUseCase. The constructor and create only store the
 * module and the four providers, and nothing is resolved until get runs. get passes the resolved
 * values to the static proxy, which makes the module call and rejects a null result. Callers that
 * already hold the four dependencies can call the proxy directly.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AddPendingMRCardViewModelFactory implements Factory<ViewModel> {
  /**
   * Module instance whose addPendingMRCardViewModel method does the construction; the factory
   * holds it for its whole lifetime and reuses it on every get.
   */
  private final ViewModelModule module;

  private final Provider<SignUpUseCase> signUpUserCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public ViewModelModule_AddPendingMRCardViewModelFactory(ViewModelModule module,
      Provider<SignUpUseCase> signUpUserCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.module = module;
    this.signUpUserCaseProvider = signUpUserCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.addEMRCardUseCaseProvider = addEMRCardUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public ViewModel get() {
    // All providers are resolved on every call, so scoping of the dependencies is decided by the
    // providers passed in, not by this factory.
    return proxyAddPendingMRCardViewModel(module, signUpUserCaseProvider.get(), deviceSpecificPreferencesProvider.get(), addEMRCardUseCaseProvider.get(), userSpecificPreferencesProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order. It adds no checks, so a
   * null provider only fails when get dereferences it.
   */
  public static ViewModelModule_AddPendingMRCardViewModelFactory create(ViewModelModule module,
      Provider<SignUpUseCase> signUpUserCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new ViewModelModule_AddPendingMRCardViewModelFactory(module, signUpUserCaseProvider, deviceSpecificPreferencesProvider, addEMRCardUseCaseProvider, userSpecificPreferencesProvider);
  }

  public static ViewModel proxyAddPendingMRCardViewModel(ViewModelModule instance,
      SignUpUseCase signUpUserCase, DeviceSpecificPreferences deviceSpecificPreferences,
      AddEMRCardUseCase addEMRCardUseCase,
      UserSpecificPreferences userSpecificPreferences) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so get never hands out null.
    return Preconditions.checkNotNull(instance.addPendingMRCardViewModel(signUpUserCase, deviceSpecificPreferences, addEMRCardUseCase, userSpecificPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
