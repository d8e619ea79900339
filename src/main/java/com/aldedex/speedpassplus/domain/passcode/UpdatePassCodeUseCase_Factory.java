/*
 * Supplies UpdatePassCodeUseCase objects to Dagger from a remote repository, the user account DAO
 * and user-specific preferences. The providers are kept unresolved in final fields. get pulls one
 * instance from each, in the order repository, DAO, preferences, and hands them to
 * newUpdatePassCodeUseCase, which invokes the constructor.
 */
package com.aldedex.speedpassplus.domain.passcode;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePassCodeUseCase_Factory implements Factory<UpdatePassCodeUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UserSpecificPreferences> userSharedPreferencesProvider;

  public UpdatePassCodeUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public UpdatePassCodeUseCase get() {
    // Each call yields a distinct use case object, and the three providers are queried again every
    // time, so any failure in obtaining a dependency surfaces here rather than when the factory is
    // constructed.
    return newUpdatePassCodeUseCase(exxonRepositoryProvider.get(), userAccountDaoProvider.get(), userSharedPreferencesProvider.get());
  }

  public static UpdatePassCodeUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    return new UpdatePassCodeUseCase_Factory(exxonRepositoryProvider, userAccountDaoProvider, userSharedPreferencesProvider);
  }

  /**
   * Static helper that builds the use case directly from dependencies the caller has already
   * resolved.
   */
  public static UpdatePassCodeUseCase newUpdatePassCodeUseCase(
      ExxonRepository exxonRepository, UserAccountDao userAccountDao,
      UserSpecificPreferences userSharedPreferences) {
    return new UpdatePassCodeUseCase(exxonRepository, userAccountDao, userSharedPreferences);
  }
}
