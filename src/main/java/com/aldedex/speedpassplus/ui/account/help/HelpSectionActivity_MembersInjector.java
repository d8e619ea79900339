/*
 * Fills two fields of a HelpSectionActivity: its view-model factory and its MixPanelAnalytics
 * instance. Both providers are held from construction. injectMembers reads each provider once and
 * hands the values to two separate static setters, so callers can also set either field alone. The
 * setters touch different fields, so the order of assignment has no effect on the result.
 */
package com.aldedex.speedpassplus.ui.account.help;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpSectionActivity_MembersInjector implements MembersInjector<HelpSectionActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public HelpSectionActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  public static MembersInjector<HelpSectionActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new HelpSectionActivity_MembersInjector(viewModelFactoryProvider, mixPanelAnalyticsProvider);
  }

  @Override
  public void injectMembers(HelpSectionActivity instance) {
    // The factory comes first and analytics second. If the first provider throws, the analytics
    // field is left unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(HelpSectionActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMixPanelAnalytics(HelpSectionActivity instance,
      MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }
}
