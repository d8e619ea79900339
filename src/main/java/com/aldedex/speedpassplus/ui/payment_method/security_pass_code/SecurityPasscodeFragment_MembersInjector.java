/*
 * Sets the view model factory field on a SecurityPasscodeFragment. injectMembers resolves the
 * stored provider on each call and hands the value to the static injectViewModelFactory. That
 * method assigns it straight to the fragment's package-visible field.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityPasscodeFragment_MembersInjector implements MembersInjector<SecurityPasscodeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SecurityPasscodeFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SecurityPasscodeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SecurityPasscodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecurityPasscodeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SecurityPasscodeFragment instance,
      ViewModelFactory viewModelFactory) {
    // A direct assignment with no null check, so a repeated injection overwrites the earlier
    // value.
    instance.viewModelFactory = viewModelFactory;
  }
}
