/*
 * Builds StationFinderViewModel instances for Dagger from six providers, one per constructor
 * argument. get() resolves all six at call time and passes them in constructor order. create()
 * wraps the providers in a factory, while newStationFinderViewModel() takes ready values and skips
 * the providers.
 */
package com.aldedex.speedpassplus.ui.stationFinder;

import android.content.Context;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.domain.station_finder.GetSiteDetailsUseCase;
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase;
import com.aldedex.speedpassplus.ui.stationFinder.util.StationMapper;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationFinderViewModel_Factory implements Factory<StationFinderViewModel> {
  private final Provider<StationFinderUseCase> stationFinderUseCaseProvider;

  /**
   * Supplies the GetSiteDetailsUseCase, which is passed as the second constructor argument, after
   * the StationFinderUseCase.
   */
  private final Provider<GetSiteDetailsUseCase> useCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StationMapper> stationMapperProvider;

  /**
   * Lacks the usual Provider suffix: it yields LocationProvider objects, which become the fifth
   * constructor argument.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public StationFinderViewModel_Factory(
      Provider<StationFinderUseCase> stationFinderUseCaseProvider,
      Provider<GetSiteDetailsUseCase> useCaseProvider, Provider<Context> contextProvider,
      Provider<StationMapper> stationMapperProvider, Provider<LocationProvider> locationProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.stationFinderUseCaseProvider = stationFinderUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.contextProvider = contextProvider;
    this.stationMapperProvider = stationMapperProvider;
    this.locationProvider = locationProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  /**
   * Each call resolves every provider in field order and constructs a new view model, so repeated
   * calls never return the same object.
   */
  @Override
  public StationFinderViewModel get() {
    return new StationFinderViewModel(stationFinderUseCaseProvider.get(), useCaseProvider.get(), contextProvider.get(), stationMapperProvider.get(), locationProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static StationFinderViewModel_Factory create(
      Provider<StationFinderUseCase> stationFinderUseCaseProvider,
      Provider<GetSiteDetailsUseCase> useCaseProvider, Provider<Context> contextProvider,
      Provider<StationMapper> stationMapperProvider, Provider<LocationProvider> locationProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new StationFinderViewModel_Factory(stationFinderUseCaseProvider, useCaseProvider, contextProvider, stationMapperProvider, locationProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Direct construction path for callers that already hold the six dependencies; mContext becomes
   * the constructor's third argument.
   */
  public static StationFinderViewModel newStationFinderViewModel(
      StationFinderUseCase stationFinderUseCase, GetSiteDetailsUseCase useCase, Context mContext,
      StationMapper stationMapper, LocationProvider locationProvider,
      MixPanelAnalytics mixPanelAnalytics) {
    return new StationFinderViewModel(stationFinderUseCase, useCase, mContext, stationMapper, locationProvider, mixPanelAnalytics);
  }
}
