/*
 * Builds the station finder map view model on demand. It passes a station finder use case and an
 * analytics object, each taken from its own provider, to the module's stationFinderMapViewModel
 * method. create and the constructor only store the module and providers. get() resolves both
 * dependencies on each call, and the static proxy makes the module call and checks the result for
 * null, so code that already holds the dependencies can call it directly.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_StationFinderMapViewModelFactory implements Factory<ViewModel> {
  /**
   * Module instance whose method builds the view model; it is kept for the factory's whole life
   * and reused on every get() call.
   */
  private final ViewModelModule module;

  private final Provider<StationFinderUseCase> stationFinderUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ViewModelModule_StationFinderMapViewModelFactory(ViewModelModule module,
      Provider<StationFinderUseCase> stationFinderUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.stationFinderUseCaseProvider = stationFinderUseCaseProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    return proxyStationFinderMapViewModel(
        module,
        stationFinderUseCaseProvider.get(),
        mixPanelAnalyticsProvider.get());
  }

  public static ViewModelModule_StationFinderMapViewModelFactory create(
      ViewModelModule module,
      Provider<StationFinderUseCase> stationFinderUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new ViewModelModule_StationFinderMapViewModelFactory(module, stationFinderUseCaseProvider, mixPanelAnalyticsProvider);
  }

  /** Proxies {@link ViewModelModule#stationFinderMapViewModel(StationFinderUseCase, MixPanelAnalytics)}. */
  public static ViewModel proxyStationFinderMapViewModel(
      ViewModelModule instance, StationFinderUseCase sfuc, MixPanelAnalytics analytics) {
    // Rejects a null result from the module with a NullPointerException carrying this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.stationFinderMapViewModel(sfuc, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
