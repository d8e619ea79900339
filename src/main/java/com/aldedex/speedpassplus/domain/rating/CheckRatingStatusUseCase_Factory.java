/*
 * Supplies CheckRatingStatusUseCase instances to Dagger, each built from the user account DAO that
 * its one provider returns.
 */
package com.aldedex.speedpassplus.domain.rating;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckRatingStatusUseCase_Factory implements Factory<CheckRatingStatusUseCase> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  public CheckRatingStatusUseCase_Factory(Provider<UserAccountDao> userAccountDaoProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public CheckRatingStatusUseCase get() {
    // Asks the provider for the DAO on every call instead of caching it, so a new use case is
    // created per request.
    return newCheckRatingStatusUseCase(userAccountDaoProvider.get());
  }

  public static CheckRatingStatusUseCase_Factory create(
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new CheckRatingStatusUseCase_Factory(userAccountDaoProvider);
  }

  /**
   * Builds the use case from a DAO already in hand, skipping the provider.
   */
  public static CheckRatingStatusUseCase newCheckRatingStatusUseCase(UserAccountDao userAccountDao) {
    return new CheckRatingStatusUseCase(userAccountDao);
  }
}
