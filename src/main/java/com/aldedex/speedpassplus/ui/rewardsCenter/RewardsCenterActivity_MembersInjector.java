/*
 * Fills six fields of a RewardsCenterActivity once the activity exists, each from its own Provider
 * kept since construction. The view-model factory and the analytics object are set through the
 * toolbar base activity's injector. This class writes the location, rating-strategy and two
 * preference fields itself. injectMembers calls each provider once per injection, so the scoping
 * of the providers decides whether values are shared between activities.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter;

import com.aldedex.speedpassplus.base.ToolbarActivity_MembersInjector;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;
import com.aldedex.speedpassplus.util.apprating.LocalRatingStrategy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsCenterActivity_MembersInjector
    implements MembersInjector<RewardsCenterActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * Unlike its siblings, this field's name drops the Provider suffix. It still holds a Provider
   * that yields the LocationProvider, not the LocationProvider itself.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<LocalRatingStrategy> localRatingStrategyProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public RewardsCenterActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LocalRatingStrategy> localRatingStrategyProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.locationProvider = locationProvider;
    this.localRatingStrategyProvider = localRatingStrategyProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  /**
   * A static entry point equal to the constructor. The six providers are passed in the same order
   * as the fields.
   */
  public static MembersInjector<RewardsCenterActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LocalRatingStrategy> localRatingStrategyProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new RewardsCenterActivity_MembersInjector(
        viewModelFactoryProvider,
        mixPanelAnalyticsProvider,
        locationProvider,
        localRatingStrategyProvider,
        deviceSpecificPreferencesProvider,
        userSpecificPreferencesProvider);
  }

  /**
   * Base-class fields are set first through ToolbarActivity_MembersInjector's static setters, so
   * this injector does not repeat that logic. The four fields declared for the rewards screen are
   * then written in declaration order.
   */
  @Override
  public void injectMembers(RewardsCenterActivity instance) {
    ToolbarActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ToolbarActivity_MembersInjector.injectMixPanelAnalytics(
        instance, mixPanelAnalyticsProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectLocalRatingStrategy(instance, localRatingStrategyProvider.get());
    injectDeviceSpecificPreferences(instance, deviceSpecificPreferencesProvider.get());
    injectUserSpecificPreferences(instance, userSpecificPreferencesProvider.get());
  }

  /**
   * Each static setter writes straight to a field of the activity, so those fields must be visible
   * to this package. No null check is made on the value.
   */
  public static void injectLocationProvider(
      RewardsCenterActivity instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectLocalRatingStrategy(
      RewardsCenterActivity instance, LocalRatingStrategy localRatingStrategy) {
    instance.localRatingStrategy = localRatingStrategy;
  }

  public static void injectDeviceSpecificPreferences(
      RewardsCenterActivity instance, DeviceSpecificPreferences deviceSpecificPreferences) {
    instance.deviceSpecificPreferences = deviceSpecificPreferences;
  }

  public static void injectUserSpecificPreferences(
      RewardsCenterActivity instance, UserSpecificPreferences userSpecificPreferences) {
    instance.userSpecificPreferences = userSpecificPreferences;
  }
}
