/*
 * Sets the viewModelFactory field of an existing FuelingDwellFragment from a ViewModelFactory
 * Provider held since construction. Each injectMembers call fetches a value from that provider and
 * passes it to the static setter, which callers can also use directly.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FuelingDwellFragment_MembersInjector implements MembersInjector<FuelingDwellFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FuelingDwellFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FuelingDwellFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FuelingDwellFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FuelingDwellFragment instance) {
    // The provider is read here on every injection rather than once when the injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FuelingDwellFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain assignment with no null check; a second injection overwrites the first value.
    instance.viewModelFactory = viewModelFactory;
  }
}
