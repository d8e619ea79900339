/*
 * Sets the viewModelFactory field on an existing FuelingActivity. injectMembers fetches one
 * ViewModelFactory from the provider and hands it to the static injectViewModelFactory, which
 * writes the field directly, so the field cannot be private.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FuelingActivity_MembersInjector implements MembersInjector<FuelingActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FuelingActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FuelingActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FuelingActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Asks the provider once per call; only viewModelFactory is set on the activity.
   */
  @Override
  public void injectMembers(FuelingActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FuelingActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
