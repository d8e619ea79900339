/*
 * Supplies UpdateFirstTimeRcUseCase instances through Dagger's Factory interface by holding three
 * javax.inject providers and asking each for a value only when get() runs. The static create
 * method wraps the providers in a new factory. get() resolves the repository, then the account
 * DAO, then the user preferences, and hands them to newUpdateFirstTimeRcUseCase, the only place
 * the constructor is called.
 */
package com.aldedex.speedpassplus.domain.firstTimeRC;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UpdateFirstTimeRcUseCase_Factory implements Factory<UpdateFirstTimeRcUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * Holds a UserSpecificPreferences provider despite its field name and fills the third
   * constructor argument.
   */
  private final Provider<UserSpecificPreferences> userSharedPreferencesProvider;

  public UpdateFirstTimeRcUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    // Providers are only stored here and not called, so nothing is resolved until get(), and a
    // null provider shows up only as a NullPointerException at that later call.
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public UpdateFirstTimeRcUseCase get() {
    // Each call builds a new use case; whether the three dependencies are shared between calls
    // depends on how their providers are bound.
    return newUpdateFirstTimeRcUseCase(exxonRepositoryProvider.get(), userAccountDaoProvider.get(), userSharedPreferencesProvider.get());
  }

  public static UpdateFirstTimeRcUseCase_Factory create(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    return new UpdateFirstTimeRcUseCase_Factory(exxonRepositoryProvider, userAccountDaoProvider, userSharedPreferencesProvider);
  }

  public static UpdateFirstTimeRcUseCase newUpdateFirstTimeRcUseCase(ExxonRepository exxonRepository,
      UserAccountDao userAccountDao, UserSpecificPreferences userSharedPreferences) {
    return new UpdateFirstTimeRcUseCase(exxonRepository, userAccountDao, userSharedPreferences);
  }
}
