/*
 * Fills four fields of a SignUpActivity after it is created: the view-model factory, the
 * device-wide and per-user preference objects, and the analytics object. Each value comes from a
 * Provider kept since construction. injectMembers fetches one value from each provider per call
 * and hands it to a matching static setter.
 */
package com.aldedex.speedpassplus.ui.signup_flow;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public SignUpActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new SignUpActivity_MembersInjector(
        viewModelFactoryProvider,
        deviceSpecificPreferencesProvider,
        userSpecificPreferencesProvider,
        mixPanelAnalyticsProvider);
  }

  /**
   * Each provider's get runs once per injection, in the order below. A second call to
   * injectMembers replaces all four fields with freshly fetched values.
   */
  @Override
  public void injectMembers(SignUpActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceSpecificPreferences(instance, deviceSpecificPreferencesProvider.get());
    injectUserSpecificPreferences(instance, userSpecificPreferencesProvider.get());
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
  }

  /**
   * The static setters write the activity's fields directly, so those fields must be reachable
   * from this package. They also let a caller that already holds a value skip the providers.
   */
  public static void injectViewModelFactory(
      SignUpActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceSpecificPreferences(
      SignUpActivity instance, DeviceSpecificPreferences deviceSpecificPreferences) {
    instance.deviceSpecificPreferences = deviceSpecificPreferences;
  }

  public static void injectUserSpecificPreferences(
      SignUpActivity instance, UserSpecificPreferences userSpecificPreferences) {
    instance.userSpecificPreferences = userSpecificPreferences;
  }

  /**
   * This is the same direct write as the other setters. Passing null leaves the activity without
   * an analytics object rather than failing here.
   */
  public static void injectMixPanelAnalytics(
      SignUpActivity instance, MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }
}
