/*
 * Sets the viewModelFactory field on an existing FuelConfirmationFragment. injectMembers takes one
 * ViewModelFactory from the stored provider and gives it to the static injectViewModelFactory,
 * which assigns the field directly, so that field must stay reachable from this package.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.confirmation;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FuelConfirmationFragment_MembersInjector implements MembersInjector<FuelConfirmationFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FuelConfirmationFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FuelConfirmationFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FuelConfirmationFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The provider is asked afresh for each fragment injected, and no other member is set.
   */
  @Override
  public void injectMembers(FuelConfirmationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FuelConfirmationFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
