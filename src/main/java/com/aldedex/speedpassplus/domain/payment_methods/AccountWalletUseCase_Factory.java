/*
 * Creates AccountWalletUseCase objects for Dagger from a remote repository provider and a user
 * account DAO provider. The constructor and create only store both providers. They are queried
 * only inside get, which passes the two instances to newAccountWalletUseCase for direct
 * construction.
 */
package com.aldedex.speedpassplus.domain.payment_methods;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountWalletUseCase_Factory implements Factory<AccountWalletUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  public AccountWalletUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public AccountWalletUseCase get() {
    // A new use case is built on each call, with the repository and then the DAO taken from their
    // providers.
    return newAccountWalletUseCase(exxonRepositoryProvider.get(), accountDaoProvider.get());
  }

  public static AccountWalletUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider) {
    return new AccountWalletUseCase_Factory(exxonRepositoryProvider, accountDaoProvider);
  }

  public static AccountWalletUseCase newAccountWalletUseCase(ExxonRepository exxonRepository,
      UserAccountDao accountDao) {
    return new AccountWalletUseCase(exxonRepository, accountDao);
  }
}
