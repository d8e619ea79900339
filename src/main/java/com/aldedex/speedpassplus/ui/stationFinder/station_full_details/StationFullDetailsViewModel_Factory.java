/*
 * Supplies StationFullDetailsViewModel instances for Dagger; their only dependency is a Context.
 * get() reads the context provider and builds a new view model per call, create() wraps the
 * provider, and newStationFullDetailsViewModel() builds one from a given context.
 */
package com.aldedex.speedpassplus.ui.stationFinder.station_full_details;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationFullDetailsViewModel_Factory implements Factory<StationFullDetailsViewModel> {
  private final Provider<Context> contextProvider;

  public StationFullDetailsViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StationFullDetailsViewModel get() {
    return new StationFullDetailsViewModel(contextProvider.get());
  }

  public static StationFullDetailsViewModel_Factory create(
      Provider<Context> contextProvider) {
    return new StationFullDetailsViewModel_Factory(contextProvider);
  }

  public static StationFullDetailsViewModel newStationFullDetailsViewModel(Context context) {
    return new StationFullDetailsViewModel(context);
  }
}
