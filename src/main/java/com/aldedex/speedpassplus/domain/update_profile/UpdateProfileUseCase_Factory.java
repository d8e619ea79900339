/*
 * Produces UpdateProfileUseCase objects for Dagger from two providers, a remote repository and the
 * user account DAO. Each get() resolves both and passes them, in that order, to the static
 * builder, which calls the use case constructor. No instance is kept between calls.
 */
package com.aldedex.speedpassplus.domain.update_profile;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public UpdateProfileUseCase_Factory(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // The repository is fetched before the DAO, so if the first provider throws, the second is
    // never asked.
    return newUpdateProfileUseCase(exxonRepositoryProvider.get(), userAccountDaoProvider.get());
  }

  public static UpdateProfileUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new UpdateProfileUseCase_Factory(exxonRepositoryProvider, userAccountDaoProvider);
  }

  /**
   * Direct builder for callers that already hold both dependencies.
   */
  public static UpdateProfileUseCase newUpdateProfileUseCase(ExxonRepository exxonRepository,
      UserAccountDao userAccountDao) {
    return new UpdateProfileUseCase(exxonRepository, userAccountDao);
  }
}
