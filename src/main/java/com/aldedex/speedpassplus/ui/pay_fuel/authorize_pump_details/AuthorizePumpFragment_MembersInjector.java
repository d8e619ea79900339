/*
 * Sets the viewModelFactory field on an AuthorizePumpFragment that already exists, following
 * Dagger's MembersInjector contract. injectMembers asks the held provider for a ViewModelFactory
 * and passes it to the static injectViewModelFactory, which assigns the field directly, so that
 * field must stay visible to this package.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizePumpFragment_MembersInjector implements MembersInjector<AuthorizePumpFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthorizePumpFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthorizePumpFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuthorizePumpFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The provider is asked again on every call, so injecting two fragments gives each whatever that
   * binding returns per request.
   */
  @Override
  public void injectMembers(AuthorizePumpFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthorizePumpFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
