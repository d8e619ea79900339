/*
 * Fills the three injected fields of a SignInFragment from Dagger providers that are held since
 * construction. injectMembers asks each provider for a value and hands it to a static setter. Each
 * setter assigns the fragment field directly, so those fields must be visible from this package.
 */
package com.aldedex.speedpassplus.ui.login.signin;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  /**
   * Providers are stored here, not resolved; nothing is fetched until injectMembers runs, so a
   * provider that is null fails only then, with a NullPointerException.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<DeviceSpecificPreferences> deviceSharedPreferencesProvider;

  public SignInFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<DeviceSpecificPreferences> deviceSharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationProvider = locationProvider;
    this.deviceSharedPreferencesProvider = deviceSharedPreferencesProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<DeviceSpecificPreferences> deviceSharedPreferencesProvider) {
    return new SignInFragment_MembersInjector(viewModelFactoryProvider, locationProvider, deviceSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Fields are set in this order: view-model factory, location provider, device preferences.
    // Each call to injectMembers fetches values from the providers again, and a null value is
    // assigned as is, with no check.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectDeviceSharedPreferences(instance, deviceSharedPreferencesProvider.get());
  }

  /**
   * The static setters let a caller inject one field with a value it already holds, bypassing the
   * providers.
   */
  public static void injectViewModelFactory(SignInFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationProvider(SignInFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectDeviceSharedPreferences(SignInFragment instance,
      DeviceSpecificPreferences deviceSharedPreferences) {
    instance.deviceSharedPreferences = deviceSharedPreferences;
  }
}
