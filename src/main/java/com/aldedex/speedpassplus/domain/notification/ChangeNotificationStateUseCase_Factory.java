/*
 * Builds ChangeNotificationStateUseCase instances for Dagger from three providers: a login
 * repository, a user account DAO and user-specific preferences. The constructor and create only
 * store the providers and resolve nothing. Each call to get then asks every provider for an
 * instance and passes the three results, in that order, to newChangeNotificationStateUseCase,
 * which calls the use case constructor directly.
 */
package com.aldedex.speedpassplus.domain.notification;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNotificationStateUseCase_Factory implements Factory<ChangeNotificationStateUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  private final Provider<UserSpecificPreferences> userSharedPreferencesProvider;

  public ChangeNotificationStateUseCase_Factory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public ChangeNotificationStateUseCase get() {
    // Resolution is deferred to this point, so every call builds a new use case, while whether its
    // dependencies are shared between calls depends on how each provider was bound.
    return newChangeNotificationStateUseCase(loginRepositoryProvider.get(), accountDaoProvider.get(), userSharedPreferencesProvider.get());
  }

  public static ChangeNotificationStateUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    return new ChangeNotificationStateUseCase_Factory(loginRepositoryProvider, accountDaoProvider, userSharedPreferencesProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the three
   * dependencies.
   */
  public static ChangeNotificationStateUseCase newChangeNotificationStateUseCase(
      LoginRepository loginRepository, UserAccountDao accountDao,
      UserSpecificPreferences userSharedPreferences) {
    return new ChangeNotificationStateUseCase(loginRepository, accountDao, userSharedPreferences);
  }
}
