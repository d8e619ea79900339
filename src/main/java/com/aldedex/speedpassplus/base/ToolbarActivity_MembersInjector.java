/*
 * Dagger member injector for ToolbarActivity. The constructor keeps two providers; injectMembers
 * asks each for a value and passes it to the matching static setter, analytics first, and the
 * setter assigns the activity's field directly.
 */
package com.aldedex.speedpassplus.base;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected fields of ToolbarActivity; the injectors of its subclasses call the static
 * setters below for these fields.
 */
public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ToolbarActivity_MembersInjector(Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor; values are fetched from the providers later, on each injectMembers
   * call.
   */
  public static MembersInjector<ToolbarActivity> create(
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ToolbarActivity_MembersInjector(mixPanelAnalyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity instance) {
    // Each call gets fresh values from the providers, so injecting the same activity twice
    // reassigns both fields.
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * No null check: whatever the provider returned is stored, null included.
   */
  public static void injectMixPanelAnalytics(ToolbarActivity instance,
      MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }

  public static void injectViewModelFactory(ToolbarActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
