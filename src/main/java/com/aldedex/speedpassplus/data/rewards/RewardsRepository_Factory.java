/*
 * Builds RewardsRepository for Dagger from a UserAccountDao provider; unlike most factories
 * alongside it, it does not take a WLAdapterService.
 */
package com.aldedex.speedpassplus.data.rewards;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsRepository_Factory implements Factory<RewardsRepository> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  public RewardsRepository_Factory(Provider<UserAccountDao> userAccountDaoProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  /**
   * Fetches the DAO from its provider and constructs a new repository on every call.
   */
  @Override
  public RewardsRepository get() {
    return new RewardsRepository(userAccountDaoProvider.get());
  }

  public static RewardsRepository_Factory create(
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new RewardsRepository_Factory(userAccountDaoProvider);
  }

  public static RewardsRepository newRewardsRepository(UserAccountDao userAccountDao) {
    return new RewardsRepository(userAccountDao);
  }
}
