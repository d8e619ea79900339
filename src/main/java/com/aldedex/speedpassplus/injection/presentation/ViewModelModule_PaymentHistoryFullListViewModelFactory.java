/*
 * Builds the payment history full list ViewModel by resolving a history use case and a wash codes
 * use case from their providers and passing them to the module's paymentHistoryFullListViewModel
 * method. Providers are only stored at construction, and each get() call resolves both of them
 * again and calls the module method once.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase;
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_PaymentHistoryFullListViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider;

  private final Provider<WashCodesUseCase> washCodesUseCaseProvider;

  public ViewModelModule_PaymentHistoryFullListViewModelFactory(ViewModelModule module,
      Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider) {
    this.module = module;
    this.paymentHistoryFullListUseCaseProvider = paymentHistoryFullListUseCaseProvider;
    this.washCodesUseCaseProvider = washCodesUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves the history use case before the wash codes use case; if the first provider throws,
    // the second is never asked.
    return proxyPaymentHistoryFullListViewModel(module, paymentHistoryFullListUseCaseProvider.get(), washCodesUseCaseProvider.get());
  }

  public static ViewModelModule_PaymentHistoryFullListViewModelFactory create(ViewModelModule module,
      Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider) {
    return new ViewModelModule_PaymentHistoryFullListViewModelFactory(module, paymentHistoryFullListUseCaseProvider, washCodesUseCaseProvider);
  }

  public static ViewModel proxyPaymentHistoryFullListViewModel(ViewModelModule instance,
      PaymentHistoryFullListUseCase paymentHistoryFullListUseCase,
      WashCodesUseCase washCodesUseCase) {
    // A null from the module method is rejected here with a NullPointerException carrying the
    // message, instead of being returned as a ViewModel.
    return Preconditions.checkNotNull(instance.paymentHistoryFullListViewModel(paymentHistoryFullListUseCase, washCodesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
