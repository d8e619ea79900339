/*
 * Supplies a VerifyACHActivity with its view-model factory. create() wraps a provider in a new
 * injector. injectMembers then takes one factory from that provider and stores it through the
 * static setter, which writes the package-visible field directly.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.verify_checking_account;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyACHActivity_MembersInjector implements MembersInjector<VerifyACHActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public VerifyACHActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerifyACHActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new VerifyACHActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerifyACHActivity instance) {
    // The provider is read at injection time, so the field gets whatever it yields then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VerifyACHActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
