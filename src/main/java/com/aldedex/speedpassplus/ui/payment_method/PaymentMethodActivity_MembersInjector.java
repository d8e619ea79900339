/*
 * Sets the ViewModelFactory field of a PaymentMethodActivity. injectMembers pulls the factory from
 * the provider given at construction and writes it through the static setter.
 */
package com.aldedex.speedpassplus.ui.payment_method;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodActivity_MembersInjector implements MembersInjector<PaymentMethodActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PaymentMethodActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentMethodActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PaymentMethodActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentMethodActivity instance) {
    // This is the only field set here, so any other dependency of the activity must reach it some
    // other way.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentMethodActivity instance,
      ViewModelFactory viewModelFactory) {
    // The field is written directly, so it must be non-private and visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
