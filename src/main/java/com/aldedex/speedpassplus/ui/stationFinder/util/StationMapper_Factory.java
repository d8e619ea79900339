/*
 * Creates StationMapper objects for Dagger from a Context provider. get() makes a new mapper on
 * each call, while newStationMapper() constructs one from a supplied context without any provider.
 */
package com.aldedex.speedpassplus.ui.stationFinder.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationMapper_Factory implements Factory<StationMapper> {
  private final Provider<Context> contextProvider;

  public StationMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StationMapper get() {
    return new StationMapper(contextProvider.get());
  }

  public static StationMapper_Factory create(Provider<Context> contextProvider) {
    return new StationMapper_Factory(contextProvider);
  }

  public static StationMapper newStationMapper(Context context) {
    return new StationMapper(context);
  }
}
