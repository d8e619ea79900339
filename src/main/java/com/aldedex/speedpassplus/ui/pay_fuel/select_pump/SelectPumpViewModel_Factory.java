/*
 * Creates SelectPumpViewModel objects whose only dependency is a MixPanelAnalytics client. get
 * pulls the client from the stored Dagger provider and constructs a new view model. create wraps a
 * provider into a factory, and newSelectPumpViewModel builds a view model from a client already at
 * hand.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_pump;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPumpViewModel_Factory implements Factory<SelectPumpViewModel> {
  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public SelectPumpViewModel_Factory(Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public SelectPumpViewModel get() {
    return new SelectPumpViewModel(mixPanelAnalyticsProvider.get());
  }

  public static SelectPumpViewModel_Factory create(
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new SelectPumpViewModel_Factory(mixPanelAnalyticsProvider);
  }

  public static SelectPumpViewModel newSelectPumpViewModel(
      MixPanelAnalytics mixPanelAnalytics) {
    return new SelectPumpViewModel(mixPanelAnalytics);
  }
}
