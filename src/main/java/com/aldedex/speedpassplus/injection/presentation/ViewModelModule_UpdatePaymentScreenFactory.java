/*
 * Supplies the update payment screen view model from an update card details use case and a payment
 * list use case. get() reads one value from each provider on every call and passes them, card
 * details first, to the module's updatePaymentScreen method through the static proxy, which throws
 * rather than return null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.UpdateCardDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Named after the module method updatePaymentScreen rather than a view model, yet like the others
 * it produces a ViewModel.
 */
public final class ViewModelModule_UpdatePaymentScreenFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<UpdateCardDetailsUseCase> updateCardDetailsUseCaseProvider;

  private final Provider<PaymentListUseCase> paymentListUseCaseProvider;

  public ViewModelModule_UpdatePaymentScreenFactory(ViewModelModule module,
      Provider<UpdateCardDetailsUseCase> updateCardDetailsUseCaseProvider,
      Provider<PaymentListUseCase> paymentListUseCaseProvider) {
    this.module = module;
    this.updateCardDetailsUseCaseProvider = updateCardDetailsUseCaseProvider;
    this.paymentListUseCaseProvider = paymentListUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    return proxyUpdatePaymentScreen(
        module,
        updateCardDetailsUseCaseProvider.get(),
        paymentListUseCaseProvider.get());
  }

  public static ViewModelModule_UpdatePaymentScreenFactory create(
      ViewModelModule module,
      Provider<UpdateCardDetailsUseCase> updateCardDetailsUseCaseProvider,
      Provider<PaymentListUseCase> paymentListUseCaseProvider) {
    return new ViewModelModule_UpdatePaymentScreenFactory(module, updateCardDetailsUseCaseProvider, paymentListUseCaseProvider);
  }

  /** Proxies {@link ViewModelModule#updatePaymentScreen(UpdateCardDetailsUseCase, PaymentListUseCase)}. */
  public static ViewModel proxyUpdatePaymentScreen(
      ViewModelModule instance, UpdateCardDetailsUseCase ucduc, PaymentListUseCase pluc) {
    // A null from updatePaymentScreen fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.updatePaymentScreen(ucduc, pluc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
