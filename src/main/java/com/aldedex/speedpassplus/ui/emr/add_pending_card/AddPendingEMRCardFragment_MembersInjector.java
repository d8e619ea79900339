/*
 * Sets the view-model factory field of an AddPendingEMRCardFragment through Dagger's
 * MembersInjector. The instance method pulls a value from the stored provider, and the static
 * method does the plain field assignment, so callers holding a factory can skip the provider.
 */
package com.aldedex.speedpassplus.ui.emr.add_pending_card;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPendingEMRCardFragment_MembersInjector
    implements
      MembersInjector<AddPendingEMRCardFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddPendingEMRCardFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddPendingEMRCardFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddPendingEMRCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddPendingEMRCardFragment instance) {
    // Each call asks the provider anew, so injecting the same fragment twice may overwrite the
    // field with a different object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddPendingEMRCardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
