/*
 * Creates SignUpLoaderViewModel instances for Dagger from a single LaunchAppUseCase provider.
 * get() reads the provider and passes the value to newSignUpLoaderViewModel, which runs the
 * constructor.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader;

import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpLoaderViewModel_Factory implements Factory<SignUpLoaderViewModel> {
  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public SignUpLoaderViewModel_Factory(Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public SignUpLoaderViewModel get() {
    // The provider is queried on each call, and newSignUpLoaderViewModel invokes new, so every
    // call returns a distinct view model.
    return newSignUpLoaderViewModel(launchAppUseCaseProvider.get());
  }

  public static SignUpLoaderViewModel_Factory create(
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new SignUpLoaderViewModel_Factory(launchAppUseCaseProvider);
  }

  public static SignUpLoaderViewModel newSignUpLoaderViewModel(LaunchAppUseCase launchAppUseCase) {
    return new SignUpLoaderViewModel(launchAppUseCase);
  }
}
