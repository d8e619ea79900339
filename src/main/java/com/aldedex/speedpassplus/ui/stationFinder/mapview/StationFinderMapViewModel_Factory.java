/*
 * Creates StationFinderMapViewModel objects for Dagger from a StationFinderUseCase provider and a
 * MixPanelAnalytics provider. get() resolves both and constructs a fresh view model each time.
 * create() packages the two providers, and newStationFinderMapViewModel() builds one from values
 * already in hand.
 */
package com.aldedex.speedpassplus.ui.stationFinder.mapview;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationFinderMapViewModel_Factory implements Factory<StationFinderMapViewModel> {
  private final Provider<StationFinderUseCase> stationFinderUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public StationFinderMapViewModel_Factory(
      Provider<StationFinderUseCase> stationFinderUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.stationFinderUseCaseProvider = stationFinderUseCaseProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  /**
   * Resolves the use case before the analytics object, matching the constructor's parameter order.
   */
  @Override
  public StationFinderMapViewModel get() {
    return new StationFinderMapViewModel(stationFinderUseCaseProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static StationFinderMapViewModel_Factory create(
      Provider<StationFinderUseCase> stationFinderUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new StationFinderMapViewModel_Factory(stationFinderUseCaseProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Bypasses the providers, so no lookup happens; each argument is passed to the constructor
   * unchanged, null included.
   */
  public static StationFinderMapViewModel newStationFinderMapViewModel(
      StationFinderUseCase stationFinderUseCase, MixPanelAnalytics mixPanelAnalytics) {
    return new StationFinderMapViewModel(stationFinderUseCase, mixPanelAnalytics);
  }
}
