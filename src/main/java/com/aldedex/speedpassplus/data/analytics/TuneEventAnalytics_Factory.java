/*
 * Dagger factory that builds TuneEventAnalytics from a UserAccountDao; get asks the stored
 * provider for the DAO each time and returns a new instance.
 */
package com.aldedex.speedpassplus.data.analytics;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TuneEventAnalytics, built from the account DAO.
 */
public final class TuneEventAnalytics_Factory implements Factory<TuneEventAnalytics> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  public TuneEventAnalytics_Factory(Provider<UserAccountDao> userAccountDaoProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public TuneEventAnalytics get() {
    // No caching here: repeated get calls give separate instances.
    return new TuneEventAnalytics(userAccountDaoProvider.get());
  }

  public static TuneEventAnalytics_Factory create(Provider<UserAccountDao> userAccountDaoProvider) {
    return new TuneEventAnalytics_Factory(userAccountDaoProvider);
  }

  /**
   * Builds from a DAO already at hand, bypassing the provider.
   */
  public static TuneEventAnalytics newTuneEventAnalytics(UserAccountDao userAccountDao) {
    return new TuneEventAnalytics(userAccountDao);
  }
}
