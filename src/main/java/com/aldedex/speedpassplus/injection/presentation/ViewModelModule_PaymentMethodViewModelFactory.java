/*
 * Builds the payment method ViewModel by calling the module's paymentMethodViewModel method, which
 * takes no dependencies, once per get() call, and throws a NullPointerException when that method
 * returns null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_PaymentMethodViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_PaymentMethodViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return proxyPaymentMethodViewModel(module);
  }

  public static ViewModelModule_PaymentMethodViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_PaymentMethodViewModelFactory(module);
  }

  public static ViewModel proxyPaymentMethodViewModel(ViewModelModule instance) {
    // The only possible failures are a null module, which fails on the call, and a null result,
    // which checkNotNull rejects.
    return Preconditions.checkNotNull(instance.paymentMethodViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
