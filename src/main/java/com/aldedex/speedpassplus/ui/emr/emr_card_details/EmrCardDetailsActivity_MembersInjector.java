/*
 * Fills two fields of an EmrCardDetailsActivity, the view-model factory and the MixPanel analytics
 * object, through Dagger's MembersInjector. injectMembers resolves both providers and hands the
 * values to the two static setters, which can also be called on their own to set a single field.
 */
package com.aldedex.speedpassplus.ui.emr.emr_card_details;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmrCardDetailsActivity_MembersInjector
    implements
      MembersInjector<EmrCardDetailsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public EmrCardDetailsActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  public static MembersInjector<EmrCardDetailsActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new EmrCardDetailsActivity_MembersInjector(viewModelFactoryProvider, mixPanelAnalyticsProvider);
  }

  @Override
  public void injectMembers(EmrCardDetailsActivity instance) {
    // The factory is assigned before the analytics object, so if the first provider throws, the
    // second field stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(EmrCardDetailsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMixPanelAnalytics(EmrCardDetailsActivity instance,
      MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }
}
