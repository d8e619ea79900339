/*
 * Builds ReceiptDetailsViewModel objects from two providers, one for ReceiptDetailsUseCase and one
 * for WashCodesUseCase. get asks each provider for a value and hands both to the view model
 * constructor. create wraps the providers into a factory, and newReceiptDetailsViewModel skips
 * providers for callers that already hold both use cases.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptDetailsViewModel_Factory implements Factory<ReceiptDetailsViewModel> {
  private final Provider<ReceiptDetailsUseCase> useCaseProvider;

  private final Provider<WashCodesUseCase> washCodesUseCaseProvider;

  public ReceiptDetailsViewModel_Factory(Provider<ReceiptDetailsUseCase> useCaseProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.washCodesUseCaseProvider = washCodesUseCaseProvider;
  }

  @Override
  public ReceiptDetailsViewModel get() {
    // Java evaluates arguments left to right, so the receipt use case is obtained before the wash
    // codes one, matching the constructor's parameter order.
    return new ReceiptDetailsViewModel(useCaseProvider.get(), washCodesUseCaseProvider.get());
  }

  public static ReceiptDetailsViewModel_Factory create(
      Provider<ReceiptDetailsUseCase> useCaseProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider) {
    return new ReceiptDetailsViewModel_Factory(useCaseProvider, washCodesUseCaseProvider);
  }

  public static ReceiptDetailsViewModel newReceiptDetailsViewModel(ReceiptDetailsUseCase useCase,
      WashCodesUseCase washCodesUseCase) {
    return new ReceiptDetailsViewModel(useCase, washCodesUseCase);
  }
}
