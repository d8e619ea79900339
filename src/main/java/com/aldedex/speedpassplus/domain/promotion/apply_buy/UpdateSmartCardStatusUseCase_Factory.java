/*
 * Supplies UpdateSmartCardStatusUseCase instances to Dagger by combining a remote repository
 * provider with a user account DAO provider. get resolves both, and
 * newUpdateSmartCardStatusUseCase passes them to the use case constructor in that order.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSmartCardStatusUseCase_Factory implements Factory<UpdateSmartCardStatusUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  public UpdateSmartCardStatusUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public UpdateSmartCardStatusUseCase get() {
    // Resolves the repository first and the DAO second on each call, building a new use case every
    // time. A null provider stored by the constructor surfaces here as a NullPointerException.
    return newUpdateSmartCardStatusUseCase(exxonRepositoryProvider.get(), accountDaoProvider.get());
  }

  public static UpdateSmartCardStatusUseCase_Factory create(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider) {
    return new UpdateSmartCardStatusUseCase_Factory(exxonRepositoryProvider, accountDaoProvider);
  }

  public static UpdateSmartCardStatusUseCase newUpdateSmartCardStatusUseCase(ExxonRepository exxonRepository,
      UserAccountDao accountDao) {
    return new UpdateSmartCardStatusUseCase(exxonRepository, accountDao);
  }
}
