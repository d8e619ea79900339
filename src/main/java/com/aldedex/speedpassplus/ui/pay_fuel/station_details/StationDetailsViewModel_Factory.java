/*
 * Supplies StationDetailsViewModel instances to Dagger. get() asks the stored provider for a
 * MixPanelAnalytics object and passes it to the constructor, so every call returns a new view
 * model.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.station_details;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationDetailsViewModel_Factory implements Factory<StationDetailsViewModel> {
  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public StationDetailsViewModel_Factory(Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public StationDetailsViewModel get() {
    // The analytics object is fetched again on each call; whether it is the same object each time
    // is decided by the provider.
    return new StationDetailsViewModel(mixPanelAnalyticsProvider.get());
  }

  public static StationDetailsViewModel_Factory create(
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new StationDetailsViewModel_Factory(mixPanelAnalyticsProvider);
  }

  /**
   * Builds the view model from an analytics object the caller already holds, with no provider
   * involved.
   */
  public static StationDetailsViewModel newStationDetailsViewModel(
      MixPanelAnalytics mixPanelAnalytics) {
    return new StationDetailsViewModel(mixPanelAnalytics);
  }
}
