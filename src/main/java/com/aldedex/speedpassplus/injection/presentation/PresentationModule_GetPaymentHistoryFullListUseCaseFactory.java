/*
 * Builds a PaymentHistoryFullListUseCase for Dagger by handing an ExxonRepository and a
 * UserAccountDao to PresentationModule.getPaymentHistoryFullListUseCase. get() fetches both from
 * their providers on every call and passes them to the static proxy. The proxy calls the module
 * and throws a NullPointerException if it returns null. The factory keeps no use case between
 * calls.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetPaymentHistoryFullListUseCaseFactory implements Factory<PaymentHistoryFullListUseCase> {
  private final PresentationModule module;

  /**
   * Supplies an ExxonRepository, which the module receives as its paymentHistoryRepository
   * parameter.
   */
  private final Provider<ExxonRepository> paymentHistoryRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public PresentationModule_GetPaymentHistoryFullListUseCaseFactory(PresentationModule module,
      Provider<ExxonRepository> paymentHistoryRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.paymentHistoryRepositoryProvider = paymentHistoryRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public PaymentHistoryFullListUseCase get() {
    // The repository is resolved before the DAO, matching the module's parameter order; if the
    // first provider throws, the second is not called.
    return proxyGetPaymentHistoryFullListUseCase(module, paymentHistoryRepositoryProvider.get(), userAccountDaoProvider.get());
  }

  public static PresentationModule_GetPaymentHistoryFullListUseCaseFactory create(
      PresentationModule module, Provider<ExxonRepository> paymentHistoryRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new PresentationModule_GetPaymentHistoryFullListUseCaseFactory(module, paymentHistoryRepositoryProvider, userAccountDaoProvider);
  }

  public static PaymentHistoryFullListUseCase proxyGetPaymentHistoryFullListUseCase(
      PresentationModule instance, ExxonRepository paymentHistoryRepository,
      UserAccountDao userAccountDao) {
    // checkNotNull reports a null use case as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getPaymentHistoryFullListUseCase(paymentHistoryRepository, userAccountDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
