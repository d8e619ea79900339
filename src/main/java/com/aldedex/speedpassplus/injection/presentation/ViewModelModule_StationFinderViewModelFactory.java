/*
 * Supplies the station finder view model, which needs six collaborators: the station finder and
 * site details use cases, a context, a station mapper, a location provider and analytics. Each
 * get() call asks all six providers for a value and passes them in that fixed order to the
 * module's stationFinderViewModel method through the static proxy, which refuses a null result.
 * Whether two get() calls share collaborators depends on how each provider is bound, not on this
 * class.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.domain.station_finder.GetSiteDetailsUseCase;
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase;
import com.aldedex.speedpassplus.ui.stationFinder.util.StationMapper;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_StationFinderViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<StationFinderUseCase> stationFinderUseCaseProvider;

  private final Provider<GetSiteDetailsUseCase> siteDetailsUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StationMapper> stationMapperProvider;

  /**
   * The field locationProvider is itself a Provider whose get() yields a LocationProvider, so the
   * name has two meanings to keep apart when editing get().
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ViewModelModule_StationFinderViewModelFactory(ViewModelModule module,
      Provider<StationFinderUseCase> stationFinderUseCaseProvider,
      Provider<GetSiteDetailsUseCase> siteDetailsUseCaseProvider,
      Provider<Context> contextProvider, Provider<StationMapper> stationMapperProvider,
      Provider<LocationProvider> locationProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.stationFinderUseCaseProvider = stationFinderUseCaseProvider;
    this.siteDetailsUseCaseProvider = siteDetailsUseCaseProvider;
    this.contextProvider = contextProvider;
    this.stationMapperProvider = stationMapperProvider;
    this.locationProvider = locationProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // The arguments must stay in the order of the module method's parameters. Java evaluates them
    // left to right, so the providers are also queried in this order, and one that throws stops
    // the later ones from being queried.
    return proxyStationFinderViewModel(
        module,
        stationFinderUseCaseProvider.get(),
        siteDetailsUseCaseProvider.get(),
        contextProvider.get(),
        stationMapperProvider.get(),
        locationProvider.get(),
        mixPanelAnalyticsProvider.get());
  }

  public static ViewModelModule_StationFinderViewModelFactory create(ViewModelModule module,
      Provider<StationFinderUseCase> stationFinderUseCaseProvider,
      Provider<GetSiteDetailsUseCase> siteDetailsUseCaseProvider,
      Provider<Context> contextProvider, Provider<StationMapper> stationMapperProvider,
      Provider<LocationProvider> locationProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new ViewModelModule_StationFinderViewModelFactory(module, stationFinderUseCaseProvider, siteDetailsUseCaseProvider, contextProvider, stationMapperProvider, locationProvider, mixPanelAnalyticsProvider);
  }

  /** Proxies {@link ViewModelModule#stationFinderViewModel(StationFinderUseCase, GetSiteDetailsUseCase, Context, StationMapper, LocationProvider, MixPanelAnalytics)}. */
  public static ViewModel proxyStationFinderViewModel(
      ViewModelModule instance, StationFinderUseCase sfuc, GetSiteDetailsUseCase gsduc,
      Context context, StationMapper mapper, LocationProvider locationProvider,
      MixPanelAnalytics analytics) {
    // A module method that returns null fails here with a NullPointerException instead of passing
    // a null view model on to the caller.
    return Preconditions.checkNotNull(
        instance.stationFinderViewModel(sfuc, gsduc, context, mapper, locationProvider, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
