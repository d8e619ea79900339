/*
 * Sets the viewModelFactory field on an AuthorizePumpParentFragment after Dagger or the fragment
 * itself has created it. injectMembers pulls one ViewModelFactory from the stored provider and
 * hands it to the static injectViewModelFactory, which writes the field directly and so needs that
 * field to be non-private.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizePumpParentFragment_MembersInjector implements MembersInjector<AuthorizePumpParentFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthorizePumpParentFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthorizePumpParentFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuthorizePumpParentFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Nothing else on the fragment is touched; any other field it needs must be filled some other
   * way.
   */
  @Override
  public void injectMembers(AuthorizePumpParentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthorizePumpParentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
