/*
 * Produces SignInUseCase objects for Dagger from providers of the remote repository, the user
 * account DAO and device preferences. create and the constructor only store the providers. get()
 * resolves them in constructor order and delegates to newSignInUseCase, which holds the sole
 * constructor call. Unlike the sign-up factory, no user preferences or analytics are supplied.
 */
package com.aldedex.speedpassplus.domain.login;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SignInUseCase_Factory implements Factory<SignInUseCase> {
  /**
   * Despite its name, this provider holds the remote repository type used by the other factories,
   * and it supplies the first constructor argument.
   */
  private final Provider<ExxonRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public SignInUseCase_Factory(Provider<ExxonRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public SignInUseCase get() {
    // Providers are called left to right, so an exception from the repository provider means the
    // DAO and preferences are never requested. Each call yields a new SignInUseCase.
    return newSignInUseCase(loginRepositoryProvider.get(), userAccountDaoProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static SignInUseCase_Factory create(Provider<ExxonRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new SignInUseCase_Factory(loginRepositoryProvider, userAccountDaoProvider, deviceSpecificPreferencesProvider);
  }

  public static SignInUseCase newSignInUseCase(ExxonRepository loginRepository,
      UserAccountDao userAccountDao, DeviceSpecificPreferences deviceSpecificPreferences) {
    return new SignInUseCase(loginRepository, userAccountDao, deviceSpecificPreferences);
  }
}
