/*
 * Supplies PremiumStatusRepository instances to Dagger, building each one from a UserAccountDao
 * that is looked up from a provider when the repository is requested.
 */
package com.aldedex.speedpassplus.data.premium_status;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumStatusRepository_Factory implements Factory<PremiumStatusRepository> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  public PremiumStatusRepository_Factory(Provider<UserAccountDao> userAccountDaoProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public PremiumStatusRepository get() {
    // Each call asks the provider for a DAO and constructs a new repository, so nothing is cached
    // in this factory.
    return newPremiumStatusRepository(userAccountDaoProvider.get());
  }

  public static PremiumStatusRepository_Factory create(
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new PremiumStatusRepository_Factory(userAccountDaoProvider);
  }

  /**
   * Builds a repository directly from a DAO the caller already holds, with no provider involved.
   */
  public static PremiumStatusRepository newPremiumStatusRepository(UserAccountDao userAccountDao) {
    return new PremiumStatusRepository(userAccountDao);
  }
}
