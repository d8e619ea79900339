/*
 * Fills the viewModelFactory field of an existing CStoreOfferBottomFragment with a
 * ViewModelFactory taken from a Dagger Provider. injectMembers asks the stored provider for a
 * value on each call and hands it to the static setter. The setter can also be called alone with a
 * factory already in hand.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CStoreOfferBottomFragment_MembersInjector implements MembersInjector<CStoreOfferBottomFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CStoreOfferBottomFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CStoreOfferBottomFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CStoreOfferBottomFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CStoreOfferBottomFragment instance) {
    // The provider is queried at injection time, not in the constructor, so each injected fragment
    // triggers its own get call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CStoreOfferBottomFragment instance,
      ViewModelFactory viewModelFactory) {
    // A direct field write, so the field must be visible from this package; any earlier value is
    // replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
