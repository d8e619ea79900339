/*
 * Supplies the station-details ViewModel by resolving MixPanelAnalytics on each get call and
 * passing it to the module method stationDetailsViewMode, whose result the static proxy rejects if
 * null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_StationDetailsViewModeFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ViewModelModule_StationDetailsViewModeFactory(ViewModelModule module,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Asks the analytics Provider again on each call and caches neither it nor the ViewModel.
    return proxyStationDetailsViewMode(module, mixPanelAnalyticsProvider.get());
  }

  public static ViewModelModule_StationDetailsViewModeFactory create(ViewModelModule module,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    // Same as the constructor and performs no null checks on its arguments.
    return new ViewModelModule_StationDetailsViewModeFactory(module, mixPanelAnalyticsProvider);
  }

  public static ViewModel proxyStationDetailsViewMode(ViewModelModule instance,
      MixPanelAnalytics mixPanelAnalytics) {
    // The module method is named stationDetailsViewMode; a null return throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.stationDetailsViewMode(mixPanelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
