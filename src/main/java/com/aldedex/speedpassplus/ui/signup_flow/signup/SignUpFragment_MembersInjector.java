/*
 * Fills the view-model factory field of a SignUpFragment through Dagger's MembersInjector
 * interface. injectMembers pulls one ViewModelFactory from the held provider and passes it to the
 * static setter, which assigns the fragment's field directly, so that field can't be private.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SignUpFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignUpFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // The provider is asked on every injection, so injecting the same fragment twice overwrites
    // the field with whatever the provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignUpFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
