/*
 * Sets three fields on an existing ScanQRCodeActivity from Dagger providers held since
 * construction: its ViewModelFactory, MixPanelAnalytics client and UserSpecificPreferences.
 * injectMembers pulls one value from each provider and passes it to the matching static setter, in
 * the order factory, analytics, preferences. Each setter can also be used alone to assign a single
 * field without touching the others.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.qa_code_scan;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQRCodeActivity_MembersInjector implements MembersInjector<ScanQRCodeActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixpanelAnalyticsProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs, so no dependency is
   * created when the injector is built.
   */
  public ScanQRCodeActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixpanelAnalyticsProvider = mixpanelAnalyticsProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  public static MembersInjector<ScanQRCodeActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new ScanQRCodeActivity_MembersInjector(viewModelFactoryProvider, mixpanelAnalyticsProvider, userSpecificPreferencesProvider);
  }

  @Override
  public void injectMembers(ScanQRCodeActivity instance) {
    // The providers are queried in this fixed order. If one throws, the fields set before it keep
    // their new values and the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMixpanelAnalytics(instance, mixpanelAnalyticsProvider.get());
    injectUserSpecificPreferences(instance, userSpecificPreferencesProvider.get());
  }

  public static void injectViewModelFactory(ScanQRCodeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMixpanelAnalytics(ScanQRCodeActivity instance,
      MixPanelAnalytics mixpanelAnalytics) {
    instance.mixpanelAnalytics = mixpanelAnalytics;
  }

  public static void injectUserSpecificPreferences(ScanQRCodeActivity instance,
      UserSpecificPreferences userSpecificPreferences) {
    // Plain field assignment that replaces any earlier value; nothing here checks for null.
    instance.userSpecificPreferences = userSpecificPreferences;
  }
}
