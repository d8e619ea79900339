/*
 * Injects the three fields of a LocationServicesExplainerFragment once it exists: a
 * ViewModelFactory, a LocationProvider and a DeviceSpecificPreferences store. The injector holds a
 * provider per field. injectMembers reads each provider and hands the value to a static setter
 * that assigns the fragment's field directly, so those fields must be reachable from this package.
 * create builds the injector, and the setters may be used alone to set a single field.
 */
package com.aldedex.speedpassplus.ui.login.locationservices;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationServicesExplainerFragment_MembersInjector
    implements MembersInjector<LocationServicesExplainerFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Named without the Provider suffix the other fields use, but it is still a provider of
   * LocationProvider, read with get during injection.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public LocationServicesExplainerFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationProvider = locationProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  public static MembersInjector<LocationServicesExplainerFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new LocationServicesExplainerFragment_MembersInjector(
        viewModelFactoryProvider, locationProvider, deviceSpecificPreferencesProvider);
  }

  @Override
  public void injectMembers(LocationServicesExplainerFragment instance) {
    // Order is view model factory, location provider, then preferences. Every call reads all three
    // providers again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectDeviceSpecificPreferences(instance, deviceSpecificPreferencesProvider.get());
  }

  public static void injectViewModelFactory(LocationServicesExplainerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationProvider(LocationServicesExplainerFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectDeviceSpecificPreferences(LocationServicesExplainerFragment instance,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    instance.deviceSpecificPreferences = deviceSpecificPreferences;
  }
}
