/*
 * Assigns a ViewModelFactory to an existing SelectPumpFragment. injectMembers draws the factory
 * from the Dagger Provider stored at construction and forwards it to the static setter, which can
 * also be used on its own.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_pump;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPumpFragment_MembersInjector implements MembersInjector<SelectPumpFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SelectPumpFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectPumpFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SelectPumpFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectPumpFragment instance) {
    // The provider is called here on each injection, never in the constructor.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SelectPumpFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct write to the package-visible field; any previous factory is overwritten without
    // checks.
    instance.viewModelFactory = viewModelFactory;
  }
}
