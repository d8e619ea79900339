/*
 * Sets the ViewModelFactory field of an AddPaymentMethodFragment. injectMembers pulls the factory
 * from the stored provider and writes it through the static setter.
 */
package com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentMethodFragment_MembersInjector implements MembersInjector<AddPaymentMethodFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddPaymentMethodFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddPaymentMethodFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddPaymentMethodFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddPaymentMethodFragment instance) {
    // A new get() runs on each injection, so re-injecting the fragment replaces the field with
    // whatever the provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddPaymentMethodFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
