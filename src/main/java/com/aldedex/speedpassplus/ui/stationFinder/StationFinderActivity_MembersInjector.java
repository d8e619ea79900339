/*
 * Fills the dependency fields of a StationFinderActivity for Dagger. It holds two providers, and
 * each injectMembers call pulls one value from each and hands it to
 * ToolbarActivity_MembersInjector's static setters, so this class has no field setters of its own.
 */
package com.aldedex.speedpassplus.ui.stationFinder;

import com.aldedex.speedpassplus.base.ToolbarActivity_MembersInjector;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationFinderActivity_MembersInjector implements MembersInjector<StationFinderActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public StationFinderActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  public static MembersInjector<StationFinderActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new StationFinderActivity_MembersInjector(viewModelFactoryProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Obtains the view-model factory before the analytics object. Each call asks the providers
   * again, so whether two activities share an instance depends on how those providers are bound.
   */
  @Override
  public void injectMembers(StationFinderActivity instance) {
    ToolbarActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ToolbarActivity_MembersInjector.injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
  }
}
