/*
 * Gives an AddEMRCardActivity its ViewModelFactory after construction. injectMembers takes one
 * factory from the stored provider and assigns it to the activity's viewModelFactory field through
 * injectViewModelFactory.
 */
package com.aldedex.speedpassplus.ui.emr;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEMRCardActivity_MembersInjector implements MembersInjector<AddEMRCardActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddEMRCardActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddEMRCardActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddEMRCardActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Reading viewModelFactory before the first call yields whatever the field held before, which is
   * null unless it was initialised. Calling this again replaces the field with a new value from
   * the provider.
   */
  @Override
  public void injectMembers(AddEMRCardActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddEMRCardActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
