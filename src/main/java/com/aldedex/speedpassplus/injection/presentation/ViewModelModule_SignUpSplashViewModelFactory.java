/*
 * Supplies the sign-up splash ViewModel by resolving a LaunchAppUseCase on each get call and
 * passing it to ViewModelModule.signUpSplashViewModel through a static proxy that throws on a null
 * result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_SignUpSplashViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public ViewModelModule_SignUpSplashViewModelFactory(ViewModelModule module,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.module = module;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The LaunchAppUseCase Provider is asked on each call; any reuse of the use case comes from
    // that Provider, not from this factory.
    return proxySignUpSplashViewModel(module, launchAppUseCaseProvider.get());
  }

  public static ViewModelModule_SignUpSplashViewModelFactory create(ViewModelModule module,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    // Equivalent to the constructor and checks nothing.
    return new ViewModelModule_SignUpSplashViewModelFactory(module, launchAppUseCaseProvider);
  }

  public static ViewModel proxySignUpSplashViewModel(ViewModelModule instance,
      LaunchAppUseCase launchAppUseCase) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.signUpSplashViewModel(launchAppUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
