/*
 * Sets the single viewModelFactory field of a StationFinderMapFragment for Dagger. injectMembers
 * draws one factory from the provider and routes it through the public static setter, which other
 * code can also call directly.
 */
package com.aldedex.speedpassplus.ui.stationFinder.mapview;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationFinderMapFragment_MembersInjector implements MembersInjector<StationFinderMapFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public StationFinderMapFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StationFinderMapFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new StationFinderMapFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StationFinderMapFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the field, so the field must be visible from this package, and it is
   * overwritten on every call.
   */
  public static void injectViewModelFactory(StationFinderMapFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
