/*
 * Injects the analytics and view-model-factory fields of a StationFullDetailsActivity for Dagger.
 * The constructor parameters and fields put MixPanelAnalytics first, and injectMembers follows
 * that order. It fetches each value from its provider and passes it to a matching public static
 * setter that assigns the field directly. Unlike the station finder activity's injector, both
 * setters are defined in this class.
 */
package com.aldedex.speedpassplus.ui.stationFinder.station_full_details;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationFullDetailsActivity_MembersInjector implements MembersInjector<StationFullDetailsActivity> {
  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public StationFullDetailsActivity_MembersInjector(
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StationFullDetailsActivity> create(
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new StationFullDetailsActivity_MembersInjector(mixPanelAnalyticsProvider, viewModelFactoryProvider);
  }

  /**
   * Both providers are queried on every call, so injecting the same activity twice replaces both
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(StationFullDetailsActivity instance) {
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMixPanelAnalytics(StationFullDetailsActivity instance,
      MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }

  public static void injectViewModelFactory(StationFullDetailsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
