/*
 * Builds SSOMergeAccountViewModel instances from four providers: user preferences, device
 * preferences, the sign-in use case and the launch-app use case. The constructor or create stores
 * the providers. get then resolves each once and passes the values to newSSOMergeAccountViewModel,
 * which calls the constructor, so each get returns a new view model.
 */
package com.aldedex.speedpassplus.ui.login.sso_merge;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SSOMergeAccountViewModel_Factory implements Factory<SSOMergeAccountViewModel> {
  /**
   * Providers are not resolved when stored; a null provider fails only when get first runs.
   */
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public SSOMergeAccountViewModel_Factory(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public SSOMergeAccountViewModel get() {
    // Unlike the sign-in factory, the preferences come first here and the sign-in use case third,
    // matching this view model's own constructor. Any change to that constructor must be copied
    // into this call, create and newSSOMergeAccountViewModel.
    return newSSOMergeAccountViewModel(userSpecificPreferencesProvider.get(), deviceSpecificPreferencesProvider.get(), signInUseCaseProvider.get(), launchAppUseCaseProvider.get());
  }

  public static SSOMergeAccountViewModel_Factory create(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new SSOMergeAccountViewModel_Factory(userSpecificPreferencesProvider, deviceSpecificPreferencesProvider, signInUseCaseProvider, launchAppUseCaseProvider);
  }

  /**
   * Usable directly when the caller already holds all four dependencies, skipping the providers.
   */
  public static SSOMergeAccountViewModel newSSOMergeAccountViewModel(
      UserSpecificPreferences userSpecificPreferences,
      DeviceSpecificPreferences deviceSpecificPreferences, SignInUseCase signInUseCase,
      LaunchAppUseCase launchAppUseCase) {
    return new SSOMergeAccountViewModel(userSpecificPreferences, deviceSpecificPreferences, signInUseCase, launchAppUseCase);
  }
}
