/*
 * Supplies PaymentHistoryFullListUseCase instances to Dagger from two providers: one for the
 * remote repository and one for the user account DAO. Each get() reads both providers once, in
 * that order, and builds a new use case through newPaymentHistoryFullListUseCase. create and the
 * static helper let callers build the factory, or the use case, without an instance.
 */
package com.aldedex.speedpassplus.domain.account;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentHistoryFullListUseCase_Factory implements Factory<PaymentHistoryFullListUseCase> {
  private final Provider<ExxonRepository> paymentHistoryRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public PaymentHistoryFullListUseCase_Factory(
      Provider<ExxonRepository> paymentHistoryRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.paymentHistoryRepositoryProvider = paymentHistoryRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public PaymentHistoryFullListUseCase get() {
    // The argument order must match the use case constructor: repository first, DAO second.
    return newPaymentHistoryFullListUseCase(paymentHistoryRepositoryProvider.get(), userAccountDaoProvider.get());
  }

  public static PaymentHistoryFullListUseCase_Factory create(
      Provider<ExxonRepository> paymentHistoryRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new PaymentHistoryFullListUseCase_Factory(paymentHistoryRepositoryProvider, userAccountDaoProvider);
  }

  public static PaymentHistoryFullListUseCase newPaymentHistoryFullListUseCase(
      ExxonRepository paymentHistoryRepository, UserAccountDao userAccountDao) {
    return new PaymentHistoryFullListUseCase(paymentHistoryRepository, userAccountDao);
  }
}
