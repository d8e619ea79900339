/*
 * Supplies SaveRatingStatusUseCase instances to Dagger from three providers: a login repository, a
 * user account DAO and user-specific preferences. The graph builds the factory once through create
 * or the constructor. Each get then resolves the three providers and passes their results through
 * newSaveRatingStatusUseCase to the use case constructor.
 */
package com.aldedex.speedpassplus.domain.rating;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveRatingStatusUseCase_Factory implements Factory<SaveRatingStatusUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  /**
   * Typed as UserSpecificPreferences, the same type that GetPromotionsUseCase_Factory holds as
   * userSpecificPreferencesProvider.
   */
  private final Provider<UserSpecificPreferences> userPreferencesProvider;

  public SaveRatingStatusUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider,
      Provider<UserSpecificPreferences> userPreferencesProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SaveRatingStatusUseCase get() {
    // Providers are resolved in the order login repository, DAO, preferences, and a new use case
    // is built on every call.
    return newSaveRatingStatusUseCase(loginRepositoryProvider.get(), accountDaoProvider.get(), userPreferencesProvider.get());
  }

  public static SaveRatingStatusUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> accountDaoProvider,
      Provider<UserSpecificPreferences> userPreferencesProvider) {
    return new SaveRatingStatusUseCase_Factory(loginRepositoryProvider, accountDaoProvider, userPreferencesProvider);
  }

  public static SaveRatingStatusUseCase newSaveRatingStatusUseCase(LoginRepository loginRepository,
      UserAccountDao accountDao, UserSpecificPreferences userPreferences) {
    return new SaveRatingStatusUseCase(loginRepository, accountDao, userPreferences);
  }
}
