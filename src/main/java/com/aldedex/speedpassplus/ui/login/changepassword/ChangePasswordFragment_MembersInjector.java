/*
 * Fills the injectable fields of a ChangePasswordFragment that already exists, rather than passing
 * them through a constructor. The injector keeps one provider per field and, in injectMembers,
 * reads each one and writes the value into the matching field of the fragment. Static create
 * builds the injector. The static inject methods let a caller set a single field with a value it
 * already holds.
 */
package com.aldedex.speedpassplus.ui.login.changepassword;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector
    implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocationProvider> locationProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    return new ChangePasswordFragment_MembersInjector(
        viewModelFactoryProvider, locationProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Providers are read at injection time, not when the injector is built, so every injectMembers
    // call asks them again. The view model factory is set before the location provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectViewModelFactory(ChangePasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationProvider(ChangePasswordFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
