/*
 * Injects four fields into a SplashActivity: user-specific preferences, the view-model factory, a
 * location provider and a WLAdapterService. injectMembers asks each provider for one value, in
 * that order, and passes it to the matching static setter. Each setter assigns the activity's
 * field directly, so those fields must be visible within this package. The setters also let a
 * caller set a single field without going through the providers.
 */
package com.aldedex.speedpassplus.ui.splash;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix. It still holds a Provider whose
   * get() yields the LocationProvider.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  /**
   * Providers are stored as given and not queried here. Values are fetched only when injectMembers
   * runs, so a null or failing provider is noticed only at injection time.
   */
  public SplashActivity_MembersInjector(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationProvider = locationProvider;
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new SplashActivity_MembersInjector(userSpecificPreferencesProvider, viewModelFactoryProvider, locationProvider, wlAdapterServiceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields are set one after another. If a later provider throws, the fields assigned before it
    // stay set and the activity is left partly injected.
    injectUserSpecificPreferences(instance, userSpecificPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectWlAdapterService(instance, wlAdapterServiceProvider.get());
  }

  public static void injectUserSpecificPreferences(SplashActivity instance,
      UserSpecificPreferences userSpecificPreferences) {
    instance.userSpecificPreferences = userSpecificPreferences;
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationProvider(SplashActivity instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectWlAdapterService(SplashActivity instance,
      WLAdapterService wlAdapterService) {
    instance.wlAdapterService = wlAdapterService;
  }
}
