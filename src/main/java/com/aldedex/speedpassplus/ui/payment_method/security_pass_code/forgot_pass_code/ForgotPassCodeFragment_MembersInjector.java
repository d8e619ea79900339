/*
 * Sets the view model factory field on a ForgotPassCodeFragment. injectMembers resolves the stored
 * provider each time it runs and passes the value to the static injectViewModelFactory. That
 * method assigns the value to the fragment's package-visible field.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPassCodeFragment_MembersInjector implements MembersInjector<ForgotPassCodeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ForgotPassCodeFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgotPassCodeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ForgotPassCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForgotPassCodeFragment instance) {
    // get() runs per injection, not when the injector is created.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgotPassCodeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
