/*
 * Injects a ViewModelFactory into an AddEMRCardFragment once the fragment instance exists.
 * injectMembers reads the stored provider and delegates the field assignment to the static
 * injectViewModelFactory.
 */
package com.aldedex.speedpassplus.ui.emr.add_existing_card;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEMRCardFragment_MembersInjector implements MembersInjector<AddEMRCardFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddEMRCardFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddEMRCardFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddEMRCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The provider is queried on every call, so injecting the same fragment twice may leave it with
   * a different factory than the first time, depending on how that provider is bound.
   */
  @Override
  public void injectMembers(AddEMRCardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddEMRCardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
