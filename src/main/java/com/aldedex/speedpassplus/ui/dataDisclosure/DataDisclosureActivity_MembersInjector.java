/*
 * Fills three fields of a DataDisclosureActivity after the activity already exists: its
 * ViewModelFactory, its UserSpecificPreferences handler and its MixPanelAnalytics. injectMembers
 * draws one value from each stored provider and writes it through the static inject methods. Those
 * methods assign the activity's fields directly, so the fields cannot be private.
 */
package com.aldedex.speedpassplus.ui.dataDisclosure;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataDisclosureActivity_MembersInjector implements MembersInjector<DataDisclosureActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserSpecificPreferences> prefHandlerProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public DataDisclosureActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSpecificPreferences> prefHandlerProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefHandlerProvider = prefHandlerProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  public static MembersInjector<DataDisclosureActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSpecificPreferences> prefHandlerProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new DataDisclosureActivity_MembersInjector(viewModelFactoryProvider, prefHandlerProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Until this runs, the three fields hold whatever the activity left in them, which is null
   * unless the activity initialises them.
   */
  @Override
  public void injectMembers(DataDisclosureActivity instance) {
    // Fields are set in a fixed order: factory, then preferences, then analytics. Each provider is
    // asked once per injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefHandler(instance, prefHandlerProvider.get());
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
  }

  /**
   * Each static setter can be called alone to set one field, without touching the other fields or
   * any provider.
   */
  public static void injectViewModelFactory(DataDisclosureActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefHandler(DataDisclosureActivity instance,
      UserSpecificPreferences prefHandler) {
    instance.prefHandler = prefHandler;
  }

  public static void injectMixPanelAnalytics(DataDisclosureActivity instance,
      MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }
}
