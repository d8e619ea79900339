/*
 * Supplies ChangePasswordUseCase instances to the Dagger graph by building each one around a
 * LoginRepository taken from its provider. newChangePasswordUseCase does the same build with a
 * repository the caller already holds.
 */
package com.aldedex.speedpassplus.ui.login.changepassword;

import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // The repository provider is read on every get call, and a new use case is constructed each
    // time.
    return new ChangePasswordUseCase(loginRepositoryProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(loginRepositoryProvider);
  }

  public static ChangePasswordUseCase newChangePasswordUseCase(LoginRepository loginRepository) {
    return new ChangePasswordUseCase(loginRepository);
  }
}
