/*
 * Yields the ViewModel built by ViewModelModule.changePasswordViewModel from a
 * ChangePasswordUseCase and a LaunchAppUseCase. get resolves both providers, the change-password
 * one first, and hands them to the static proxy. The proxy calls the module and throws if it
 * returns null. create only constructs the factory.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ChangePasswordViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<ChangePasswordUseCase> useCaseProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public ViewModelModule_ChangePasswordViewModelFactory(ViewModelModule module,
      Provider<ChangePasswordUseCase> useCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Each invocation asks both providers again and calls the module again; nothing is remembered
    // between calls.
    return proxyChangePasswordViewModel(module, useCaseProvider.get(), launchAppUseCaseProvider.get());
  }

  public static ViewModelModule_ChangePasswordViewModelFactory create(ViewModelModule module,
      Provider<ChangePasswordUseCase> useCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new ViewModelModule_ChangePasswordViewModelFactory(module, useCaseProvider, launchAppUseCaseProvider);
  }

  public static ViewModel proxyChangePasswordViewModel(ViewModelModule instance,
      ChangePasswordUseCase useCase, LaunchAppUseCase launchAppUseCase) {
    // The two use cases are passed positionally in the module method's order. A null result
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.changePasswordViewModel(useCase, launchAppUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
