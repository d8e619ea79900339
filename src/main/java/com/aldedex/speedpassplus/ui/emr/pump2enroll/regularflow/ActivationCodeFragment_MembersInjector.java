/*
 * Sets the view-model factory on an ActivationCodeFragment for Dagger. injectMembers gets a value
 * from the provider and passes it to the static injectViewModelFactory, which writes the field.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationCodeFragment_MembersInjector
    implements
      MembersInjector<ActivationCodeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ActivationCodeFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivationCodeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ActivationCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivationCodeFragment instance) {
    // Only this one field is written by injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActivationCodeFragment instance,
      ViewModelFactory viewModelFactory) {
    // Any existing value is overwritten without a check.
    instance.viewModelFactory = viewModelFactory;
  }
}
