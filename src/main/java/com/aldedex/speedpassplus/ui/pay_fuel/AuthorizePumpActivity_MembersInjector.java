/*
 * Assigns a ViewModelFactory to the viewModelFactory field of an AuthorizePumpActivity.
 * injectMembers takes one value from the stored provider and hands it to the static setter, which
 * a caller can also use directly with a factory it already holds.
 */
package com.aldedex.speedpassplus.ui.pay_fuel;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizePumpActivity_MembersInjector implements MembersInjector<AuthorizePumpActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthorizePumpActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthorizePumpActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuthorizePumpActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthorizePumpActivity instance) {
    // The provider is asked once on every call, so injecting two activities queries it twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthorizePumpActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
