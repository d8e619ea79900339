/*
 * Dagger factory for AuthorizePumpAnalytics: it keeps a Context provider and a UserAccountDao
 * provider and, on every get, pulls one value from each and builds a new instance with them in
 * that order.
 */
package com.aldedex.speedpassplus.data.analytics;

import android.content.Context;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AuthorizePumpAnalytics; the context is the application context.
 */
public final class AuthorizePumpAnalytics_Factory implements Factory<AuthorizePumpAnalytics> {
  private final Provider<Context> contextProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  public AuthorizePumpAnalytics_Factory(Provider<Context> contextProvider,
      Provider<UserAccountDao> accountDaoProvider) {
    this.contextProvider = contextProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public AuthorizePumpAnalytics get() {
    // The Context is fetched before the DAO, matching the constructor's parameter order.
    return new AuthorizePumpAnalytics(contextProvider.get(), accountDaoProvider.get());
  }

  /**
   * Same as the constructor; no value is fetched until get.
   */
  public static AuthorizePumpAnalytics_Factory create(Provider<Context> contextProvider,
      Provider<UserAccountDao> accountDaoProvider) {
    return new AuthorizePumpAnalytics_Factory(contextProvider, accountDaoProvider);
  }

  /**
   * Builds from ready values without touching any provider.
   */
  public static AuthorizePumpAnalytics newAuthorizePumpAnalytics(Context context,
      UserAccountDao accountDao) {
    return new AuthorizePumpAnalytics(context, accountDao);
  }
}
