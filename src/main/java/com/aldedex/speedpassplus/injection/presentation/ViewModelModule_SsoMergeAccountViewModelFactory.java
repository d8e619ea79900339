/*
 * Supplies the SSO merge-account ViewModel by resolving four dependencies on each get call and
 * passing them to ViewModelModule.ssoMergeAccountViewModel. These are per-user preferences, device
 * preferences, a sign-in use case and a launch-app use case. The static proxy forwards them and
 * rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_SsoMergeAccountViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * The two preference Providers have different types, so mixing their order would not compile;
   * the order still has to match the module method's parameters.
   */
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  /**
   * Stores the Providers without resolving them; nothing is built until get.
   */
  public ViewModelModule_SsoMergeAccountViewModelFactory(ViewModelModule module,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.module = module;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves the four Providers left to right on each call and passes the values on; nothing is
    // kept between calls.
    return proxySsoMergeAccountViewModel(module, userSpecificPreferencesProvider.get(), deviceSpecificPreferencesProvider.get(), signInUseCaseProvider.get(), launchAppUseCaseProvider.get());
  }

  public static ViewModelModule_SsoMergeAccountViewModelFactory create(ViewModelModule module,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    // Equivalent to the constructor, with the same argument order and no checks.
    return new ViewModelModule_SsoMergeAccountViewModelFactory(module, userSpecificPreferencesProvider, deviceSpecificPreferencesProvider, signInUseCaseProvider, launchAppUseCaseProvider);
  }

  public static ViewModel proxySsoMergeAccountViewModel(ViewModelModule instance,
      UserSpecificPreferences userSpecificPreferences,
      DeviceSpecificPreferences deviceSpecificPreferences, SignInUseCase signInUseCase,
      LaunchAppUseCase launchAppUseCase) {
    // Throws a NullPointerException with this message if ssoMergeAccountViewModel returns null.
    return Preconditions.checkNotNull(instance.ssoMergeAccountViewModel(userSpecificPreferences, deviceSpecificPreferences, signInUseCase, launchAppUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
