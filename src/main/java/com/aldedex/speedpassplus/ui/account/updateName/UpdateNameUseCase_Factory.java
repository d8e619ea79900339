/*
 * Builds UpdateNameUseCase objects from two providers, one for a LoginRepository and one for a
 * UserAccountDao. get calls both providers per request and passes the results to the constructor,
 * login repository first. newUpdateNameUseCase does the same with values the caller already holds,
 * and create wraps the providers into a factory.
 */
package com.aldedex.speedpassplus.ui.account.updateName;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNameUseCase_Factory implements Factory<UpdateNameUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  public UpdateNameUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public UpdateNameUseCase get() {
    // Arguments are evaluated left to right, so the login repository is fetched before the dao; a
    // new use case results each time.
    return new UpdateNameUseCase(loginRepositoryProvider.get(), accountDaoProvider.get());
  }

  public static UpdateNameUseCase_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider) {
    return new UpdateNameUseCase_Factory(loginRepositoryProvider, accountDaoProvider);
  }

  public static UpdateNameUseCase newUpdateNameUseCase(LoginRepository loginRepository,
      UserAccountDao accountDao) {
    return new UpdateNameUseCase(loginRepository, accountDao);
  }
}
