/*
 * Fills the two injected fields of a WelcomeFragment, the view-model factory and the location
 * provider. injectMembers resolves each stored provider once per call and hands the value to a
 * static setter that assigns the fragment's package-visible field.
 */
package com.aldedex.speedpassplus.ui.login.welcome;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocationProvider> locationProvider;

  public WelcomeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    return new WelcomeFragment_MembersInjector(viewModelFactoryProvider, locationProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // The view-model factory is set before the location provider; a null value is stored without a
    // check.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  /**
   * Each setter can be used alone with a value already in hand.
   */
  public static void injectViewModelFactory(WelcomeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationProvider(WelcomeFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
