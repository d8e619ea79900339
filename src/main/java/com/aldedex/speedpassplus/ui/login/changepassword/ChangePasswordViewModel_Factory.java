/*
 * Builds ChangePasswordViewModel objects for the Dagger graph from two dependencies, a
 * ChangePasswordUseCase and a LaunchAppUseCase, each taken from its own provider. create wraps the
 * providers, get does the construction, and newChangePasswordViewModel builds directly from values
 * already in hand.
 */
package com.aldedex.speedpassplus.ui.login.changepassword;

import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> useCaseProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public ChangePasswordViewModel_Factory(Provider<ChangePasswordUseCase> useCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Argument order must match the view model constructor: the change-password use case first,
    // the launch-app use case second. Both providers are read anew on every get.
    return new ChangePasswordViewModel(useCaseProvider.get(), launchAppUseCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> useCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(useCaseProvider, launchAppUseCaseProvider);
  }

  public static ChangePasswordViewModel newChangePasswordViewModel(
      ChangePasswordUseCase useCase, LaunchAppUseCase launchAppUseCase) {
    return new ChangePasswordViewModel(useCase, launchAppUseCase);
  }
}
