/*
 * Dagger factory that builds a FingerprintUseCase around a LoginRepository. Each call to get takes
 * the repository from the stored provider and hands it to newFingerprintUseCase, which calls the
 * constructor. AccountViewModel_Factory receives this use case through its own FingerprintUseCase
 * provider.
 */
package com.aldedex.speedpassplus.ui.account;

import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintUseCase_Factory implements Factory<FingerprintUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public FingerprintUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public FingerprintUseCase get() {
    return newFingerprintUseCase(loginRepositoryProvider.get());
  }

  public static FingerprintUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new FingerprintUseCase_Factory(loginRepositoryProvider);
  }

  public static FingerprintUseCase newFingerprintUseCase(LoginRepository loginRepository) {
    return new FingerprintUseCase(loginRepository);
  }
}
