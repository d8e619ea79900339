/*
 * Sets the view-model factory and location-provider fields of a SignUpLoaderFragment.
 * injectMembers asks each held provider for one value and assigns it through a static setter that
 * writes the fragment's field directly.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpLoaderFragment_MembersInjector implements MembersInjector<SignUpLoaderFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Holds a Dagger provider that yields the LocationProvider, not the LocationProvider itself.
   * injectMembers calls get() on it to obtain the value.
   */
  private final Provider<LocationProvider> locationProvider;

  public SignUpLoaderFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<SignUpLoaderFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    return new SignUpLoaderFragment_MembersInjector(viewModelFactoryProvider, locationProvider);
  }

  @Override
  public void injectMembers(SignUpLoaderFragment instance) {
    // The factory is assigned before the location provider. If the second get() throws, the
    // fragment keeps the factory but not the location provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectViewModelFactory(SignUpLoaderFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationProvider(SignUpLoaderFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
