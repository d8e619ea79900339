/*
 * Fills five fields of a PayForFuelActivity from five stored providers. The constructor and create
 * only keep the providers, and nothing is fetched until injectMembers runs. It then calls get on
 * each provider in turn and writes each result into the activity. The view model factory and
 * analytics fields go through ToolbarActivity_MembersInjector's setters, and the location, rating
 * strategy and user preferences fields use the static setters below.
 */
package com.aldedex.speedpassplus.ui.pay_fuel;

import com.aldedex.speedpassplus.base.ToolbarActivity_MembersInjector;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;
import com.aldedex.speedpassplus.util.apprating.LocalRatingStrategy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayForFuelActivity_MembersInjector implements MembersInjector<PayForFuelActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<LocalRatingStrategy> localRatingStrategyProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  /**
   * No provider is checked for null here; a null one fails with a NullPointerException only when
   * injectMembers calls get on it.
   */
  public PayForFuelActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LocalRatingStrategy> localRatingStrategyProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.locationProvider = locationProvider;
    this.localRatingStrategyProvider = localRatingStrategyProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  public static MembersInjector<PayForFuelActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LocalRatingStrategy> localRatingStrategyProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new PayForFuelActivity_MembersInjector(viewModelFactoryProvider, mixPanelAnalyticsProvider, locationProvider, localRatingStrategyProvider, userSpecificPreferencesProvider);
  }

  @Override
  public void injectMembers(PayForFuelActivity instance) {
    // These two fields are set through the shared ToolbarActivity_MembersInjector helpers rather
    // than assigned in this class, so a change to how they are stored belongs in that helper.
    ToolbarActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ToolbarActivity_MembersInjector.injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
    // The toolbar fields are filled first and then the three activity-specific fields, in line
    // order, and each provider is queried exactly once per injectMembers call.
    injectLocationProvider(instance, locationProvider.get());
    injectLocalRatingStrategy(instance, localRatingStrategyProvider.get());
    injectUserSpecificPreferences(instance, userSpecificPreferencesProvider.get());
  }

  /**
   * Each static setter writes straight into the activity's field, so that field must be reachable
   * from this package, and any caller can pass its own value without going through a provider.
   */
  public static void injectLocationProvider(PayForFuelActivity instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectLocalRatingStrategy(PayForFuelActivity instance,
      LocalRatingStrategy localRatingStrategy) {
    instance.localRatingStrategy = localRatingStrategy;
  }

  public static void injectUserSpecificPreferences(PayForFuelActivity instance,
      UserSpecificPreferences userSpecificPreferences) {
    instance.userSpecificPreferences = userSpecificPreferences;
  }
}
