/*
 * Supplies TCsUseCase instances to Dagger by resolving a remote repository provider and a user
 * account DAO provider and passing both to the use case constructor through newTCsUseCase.
 */
package com.aldedex.speedpassplus.domain.promotion;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TCsUseCase_Factory implements Factory<TCsUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public TCsUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public TCsUseCase get() {
    // The repository provider is resolved before the DAO provider, and each call yields a new
    // TCsUseCase rather than reusing an earlier one.
    return newTCsUseCase(exxonRepositoryProvider.get(), userAccountDaoProvider.get());
  }

  public static TCsUseCase_Factory create(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new TCsUseCase_Factory(exxonRepositoryProvider, userAccountDaoProvider);
  }

  public static TCsUseCase newTCsUseCase(ExxonRepository exxonRepository,
      UserAccountDao userAccountDao) {
    return new TCsUseCase(exxonRepository, userAccountDao);
  }
}
