/*
 * Sets the view model factory field on a PassCodeActivity. injectMembers asks the stored provider
 * for a value on each call and passes it to the static injectViewModelFactory. That method writes
 * the activity's package-visible field directly.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassCodeActivity_MembersInjector implements MembersInjector<PassCodeActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PassCodeActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PassCodeActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PassCodeActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PassCodeActivity instance) {
    // The provider is asked again on every injection, so each activity receives its own get()
    // result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PassCodeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
