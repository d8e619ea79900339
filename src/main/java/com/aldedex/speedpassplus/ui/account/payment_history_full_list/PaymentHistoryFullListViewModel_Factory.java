/*
 * Produces PaymentHistoryFullListViewModel instances that need both a
 * PaymentHistoryFullListUseCase and a WashCodesUseCase. Two providers are held from construction.
 * get() takes one value from each and passes them, in constructor order, to the static helper,
 * which returns a new view model. create() builds the factory from the same pair of providers.
 */
package com.aldedex.speedpassplus.ui.account.payment_history_full_list;

import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase;
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentHistoryFullListViewModel_Factory implements Factory<PaymentHistoryFullListViewModel> {
  private final Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider;

  private final Provider<WashCodesUseCase> washCodesUseCaseProvider;

  public PaymentHistoryFullListViewModel_Factory(
      Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider) {
    this.paymentHistoryFullListUseCaseProvider = paymentHistoryFullListUseCaseProvider;
    this.washCodesUseCaseProvider = washCodesUseCaseProvider;
  }

  @Override
  public PaymentHistoryFullListViewModel get() {
    // The history use case provider is called before the wash-codes one, because Java evaluates
    // arguments from left to right.
    return newPaymentHistoryFullListViewModel(paymentHistoryFullListUseCaseProvider.get(), washCodesUseCaseProvider.get());
  }

  public static PaymentHistoryFullListViewModel_Factory create(
      Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider) {
    return new PaymentHistoryFullListViewModel_Factory(paymentHistoryFullListUseCaseProvider, washCodesUseCaseProvider);
  }

  /**
   * The argument order matches the view model's constructor: the history use case first, then wash
   * codes.
   */
  public static PaymentHistoryFullListViewModel newPaymentHistoryFullListViewModel(
      PaymentHistoryFullListUseCase paymentHistoryFullListUseCase,
      WashCodesUseCase washCodesUseCase) {
    return new PaymentHistoryFullListViewModel(paymentHistoryFullListUseCase, washCodesUseCase);
  }
}
