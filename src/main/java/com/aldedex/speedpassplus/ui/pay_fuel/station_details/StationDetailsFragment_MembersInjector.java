/*
 * Fills a StationDetailsFragment's two dependency fields from Dagger providers. injectMembers asks
 * each provider for a value and passes it to a matching static setter, which writes the field
 * directly. The setters are public and static, so other injection code can set one field from a
 * value it already holds without building this injector.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.station_details;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationDetailsFragment_MembersInjector implements MembersInjector<StationDetailsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocationProvider> locationProvider;

  public StationDetailsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<StationDetailsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    return new StationDetailsFragment_MembersInjector(viewModelFactoryProvider, locationProvider);
  }

  @Override
  public void injectMembers(StationDetailsFragment instance) {
    // The view model factory is set before the location provider. Each get() runs at injection
    // time, so whether the fragment shares an instance depends on the provider's binding, not on
    // this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectViewModelFactory(StationDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is written directly rather than through a setter, so it cannot be private and must
    // be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationProvider(StationDetailsFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
