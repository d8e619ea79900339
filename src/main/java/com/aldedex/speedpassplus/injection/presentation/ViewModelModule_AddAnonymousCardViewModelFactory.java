/*
 * Feeds ViewModelModule.addAnonymousCardViewModel with a sign-up use case, device and user
 * preferences, the card-adding use case and the user account DAO. These are the same five
 * dependency types as the PIN activation factory. The constructor and create() just keep the
 * providers. get() pulls a value from each provider and passes them through the static proxy,
 * where the module is called and a null result is rejected.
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

public final class ViewModelModule_AddAnonymousCardViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Provider of the SignUpUseCase. Its value becomes the first module argument, matching the
   * proxy's signUpUseCase parameter.
   */
  private final Provider<SignUpUseCase> signUpUserCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider;

  /**
   * Supplies per-user preferences, kept separate from the device-specific preferences above. Both
   * reach the module.
   */
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public ViewModelModule_AddAnonymousCardViewModelFactory(ViewModelModule module,
      Provider<SignUpUseCase> signUpUserCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.signUpUserCaseProvider = signUpUserCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.addEMRCardUseCaseProvider = addEMRCardUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    // References are stored as given, with no null checks. A null provider fails only when get()
    // dereferences it.
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  /**
   * All providers are resolved per call, and the module method is invoked each time.
   */
  @Override
  public ViewModel get() {
    // Evaluation runs left to right, so the sign-up use case is requested first and the DAO last.
    // A throwing provider stops the call before the later ones are asked.
    return proxyAddAnonymousCardViewModel(module, signUpUserCaseProvider.get(), deviceSpecificPreferencesProvider.get(), addEMRCardUseCaseProvider.get(), userSpecificPreferencesProvider.get(), userAccountDaoProvider.get());
  }

  /**
   * Static factory method with the constructor's exact parameter list and no extra behavior.
   */
  public static ViewModelModule_AddAnonymousCardViewModelFactory create(ViewModelModule module,
      Provider<SignUpUseCase> signUpUserCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new ViewModelModule_AddAnonymousCardViewModelFactory(module, signUpUserCaseProvider, deviceSpecificPreferencesProvider, addEMRCardUseCaseProvider, userSpecificPreferencesProvider, userAccountDaoProvider);
  }

  /**
   * Entry point for callers that already hold the five instances. Because all parameter types
   * differ, the compiler rejects a misordered call.
   */
  public static ViewModel proxyAddAnonymousCardViewModel(ViewModelModule instance,
      SignUpUseCase signUpUseCase, DeviceSpecificPreferences deviceSpecificPreferences,
      AddEMRCardUseCase addEMRCardUseCase,
      UserSpecificPreferences userSpecificPreferences,
      UserAccountDao userAccountDao) {
    // Dagger's checkNotNull converts a null from the module into a NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(instance.addAnonymousCardViewModel(signUpUseCase, deviceSpecificPreferences, addEMRCardUseCase, userSpecificPreferences, userAccountDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
