/*
 * Builds the payment methods bottom ViewModel from a single repository dependency. The provider is
 * stored at construction and resolved on each get() call, and the resolved repository is then
 * passed to the module's paymentMethodsBottomViewModel method, whose result must not be null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_PaymentMethodsBottomViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Typed to the concrete repository implementation class, so the binding that satisfies it must
   * provide exactly that class.
   */
  private final Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider;

  public ViewModelModule_PaymentMethodsBottomViewModelFactory(ViewModelModule module,
      Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider) {
    this.module = module;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    return proxyPaymentMethodsBottomViewModel(module, paymentMethodsRepositoryProvider.get());
  }

  public static ViewModelModule_PaymentMethodsBottomViewModelFactory create(ViewModelModule module,
      Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider) {
    return new ViewModelModule_PaymentMethodsBottomViewModelFactory(module, paymentMethodsRepositoryProvider);
  }

  public static ViewModel proxyPaymentMethodsBottomViewModel(ViewModelModule instance,
      PaymentMethodsRepositoryImpl paymentMethodsRepository) {
    // A null from paymentMethodsBottomViewModel makes checkNotNull throw a NullPointerException
    // with this message, so callers never receive a null ViewModel.
    return Preconditions.checkNotNull(instance.paymentMethodsBottomViewModel(paymentMethodsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
