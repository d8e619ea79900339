/*
 * Wraps ViewModelModule.addCreditCardViewModel so Dagger can build it from a single
 * PaymentMethodUseCase provider. get() resolves that provider and passes the value through the
 * static proxy, which calls the module and rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AddCreditCardViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<PaymentMethodUseCase> useCaseProvider;

  public ViewModelModule_AddCreditCardViewModelFactory(ViewModelModule module,
      Provider<PaymentMethodUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked again on each call, and the module method runs each time because no
    // result is cached.
    return proxyAddCreditCardViewModel(module, useCaseProvider.get());
  }

  public static ViewModelModule_AddCreditCardViewModelFactory create(ViewModelModule module,
      Provider<PaymentMethodUseCase> useCaseProvider) {
    return new ViewModelModule_AddCreditCardViewModelFactory(module, useCaseProvider);
  }

  public static ViewModel proxyAddCreditCardViewModel(ViewModelModule instance,
      PaymentMethodUseCase useCase) {
    // A null from the module triggers NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.addCreditCardViewModel(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
