/*
 * Creates UpdatePasswordUseCase objects for Dagger from a single login repository provider. Every
 * get() call fetches a repository from that provider and constructs a fresh use case through
 * newUpdatePasswordUseCase. Callers that already hold a repository can call that helper directly.
 */
package com.aldedex.speedpassplus.domain.account;

import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordUseCase_Factory implements Factory<UpdatePasswordUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public UpdatePasswordUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public UpdatePasswordUseCase get() {
    return newUpdatePasswordUseCase(loginRepositoryProvider.get());
  }

  public static UpdatePasswordUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new UpdatePasswordUseCase_Factory(loginRepositoryProvider);
  }

  public static UpdatePasswordUseCase newUpdatePasswordUseCase(LoginRepository loginRepository) {
    return new UpdatePasswordUseCase(loginRepository);
  }
}
