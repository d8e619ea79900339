/*
 * Supplies LocationProvider instances through Dagger's Factory interface. create() or the
 * constructor stores a Context provider and an analytics provider, and each get() reads both and
 * passes them to newLocationProvider, which calls the constructor directly. Nothing is cached, so
 * each get() returns a new LocationProvider.
 */
package com.aldedex.speedpassplus.util;

import android.content.Context;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProvider_Factory implements Factory<LocationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<MixPanelAnalytics> mixPanelProvider;

  public LocationProvider_Factory(Provider<Context> contextProvider,
      Provider<MixPanelAnalytics> mixPanelProvider) {
    this.contextProvider = contextProvider;
    this.mixPanelProvider = mixPanelProvider;
  }

  @Override
  public LocationProvider get() {
    // Both dependencies are resolved when get() is called, not when the factory is built.
    return newLocationProvider(contextProvider.get(), mixPanelProvider.get());
  }

  public static LocationProvider_Factory create(Provider<Context> contextProvider,
      Provider<MixPanelAnalytics> mixPanelProvider) {
    return new LocationProvider_Factory(contextProvider, mixPanelProvider);
  }

  public static LocationProvider newLocationProvider(Context context,
      MixPanelAnalytics mixPanelAnalytics) {
    return new LocationProvider(context, mixPanelAnalytics);
  }
}
