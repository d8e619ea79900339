/*
 * Injects a PaymentHistoryFullListActivity with a view-model factory and a MixPanelAnalytics
 * object. The constructor and create() only store the two providers, and nothing is fetched until
 * injectMembers runs. That method reads each provider once, in a fixed order, and passes the
 * results to two static setters. Each setter assigns one package-visible field of the activity.
 */
package com.aldedex.speedpassplus.ui.account.payment_history_full_list;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryFullListActivity_MembersInjector implements MembersInjector<PaymentHistoryFullListActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public PaymentHistoryFullListActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  public static MembersInjector<PaymentHistoryFullListActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new PaymentHistoryFullListActivity_MembersInjector(viewModelFactoryProvider, mixPanelAnalyticsProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFullListActivity instance) {
    // These calls run in order. A failing factory provider stops the call before analytics is
    // fetched, which leaves that field untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(PaymentHistoryFullListActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMixPanelAnalytics(PaymentHistoryFullListActivity instance,
      MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }
}
