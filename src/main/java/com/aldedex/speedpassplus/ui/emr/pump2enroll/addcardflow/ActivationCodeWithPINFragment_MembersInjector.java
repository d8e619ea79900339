/*
 * Injects the view-model factory into an ActivationCodeWithPINFragment via Dagger's
 * MembersInjector. It resolves the stored provider in injectMembers and delegates the assignment
 * to a static helper.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationCodeWithPINFragment_MembersInjector
    implements
      MembersInjector<ActivationCodeWithPINFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ActivationCodeWithPINFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivationCodeWithPINFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ActivationCodeWithPINFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivationCodeWithPINFragment instance) {
    // The provider is resolved at injection time, not when this injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActivationCodeWithPINFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so that field must be reachable from this package rather than
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
