/*
 * Builds the receipt details ViewModel from a receipt details use case and a wash codes use case.
 * Both providers are stored at construction and resolved again on each get() call, receipt details
 * first. The resolved values go to the module's receiptDetailsViewModel method, whose result must
 * be non-null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsUseCase;
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ReceiptDetailsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<ReceiptDetailsUseCase> receiptDetailsUseCaseProvider;

  private final Provider<WashCodesUseCase> washCodesUseCaseProvider;

  public ViewModelModule_ReceiptDetailsViewModelFactory(ViewModelModule module,
      Provider<ReceiptDetailsUseCase> receiptDetailsUseCaseProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider) {
    this.module = module;
    this.receiptDetailsUseCaseProvider = receiptDetailsUseCaseProvider;
    this.washCodesUseCaseProvider = washCodesUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Both use cases come from providers on every call, so a new get() can receive different
    // instances if those providers are unscoped.
    return proxyReceiptDetailsViewModel(module, receiptDetailsUseCaseProvider.get(), washCodesUseCaseProvider.get());
  }

  public static ViewModelModule_ReceiptDetailsViewModelFactory create(ViewModelModule module,
      Provider<ReceiptDetailsUseCase> receiptDetailsUseCaseProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider) {
    return new ViewModelModule_ReceiptDetailsViewModelFactory(module, receiptDetailsUseCaseProvider, washCodesUseCaseProvider);
  }

  public static ViewModel proxyReceiptDetailsViewModel(ViewModelModule instance,
      ReceiptDetailsUseCase receiptDetailsUseCase, WashCodesUseCase wcUseCase) {
    // The wash codes use case comes in as wcUseCase and is passed second, matching the module
    // method's parameter order; a null result raises a NullPointerException carrying the message.
    return Preconditions.checkNotNull(instance.receiptDetailsViewModel(receiptDetailsUseCase, wcUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
