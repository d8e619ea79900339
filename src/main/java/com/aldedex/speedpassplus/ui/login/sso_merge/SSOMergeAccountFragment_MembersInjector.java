/*
 * Fills the two injected fields of an SSOMergeAccountFragment, the view-model factory and the
 * location provider, from providers held since construction. injectMembers fetches one value from
 * each provider per call and passes it to a static setter that assigns the package-visible field
 * directly.
 */
package com.aldedex.speedpassplus.ui.login.sso_merge;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSOMergeAccountFragment_MembersInjector implements MembersInjector<SSOMergeAccountFragment> {

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocationProvider> locationProvider;

  public SSOMergeAccountFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<SSOMergeAccountFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationProvider> locationProvider) {
    return new SSOMergeAccountFragment_MembersInjector(viewModelFactoryProvider, locationProvider);
  }

  @Override
  public void injectMembers(SSOMergeAccountFragment instance) {
    // The view-model factory is set before the location provider; a null value from a provider is
    // stored without a check.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  /**
   * Each setter can also be called alone with a value the caller already holds.
   */
  public static void injectViewModelFactory(SSOMergeAccountFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationProvider(SSOMergeAccountFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
