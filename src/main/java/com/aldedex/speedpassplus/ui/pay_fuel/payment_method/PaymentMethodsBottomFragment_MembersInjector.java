/*
 * Gives an existing PaymentMethodsBottomFragment its ViewModelFactory by reading the stored Dagger
 * Provider inside injectMembers. The value is then passed to the static setter, which can also be
 * called directly to assign a chosen factory.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.payment_method;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsBottomFragment_MembersInjector implements MembersInjector<PaymentMethodsBottomFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PaymentMethodsBottomFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentMethodsBottomFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PaymentMethodsBottomFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsBottomFragment instance) {
    // One provider lookup per injected fragment; the injector itself keeps no factory instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentMethodsBottomFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the package-visible field directly and replaces whatever was there before.
    instance.viewModelFactory = viewModelFactory;
  }
}
