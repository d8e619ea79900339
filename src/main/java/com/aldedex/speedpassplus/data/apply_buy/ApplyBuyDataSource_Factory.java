/*
 * Dagger factory for ApplyBuyDataSource: it holds providers for a UserAccountDao and a Context
 * and, on each get, fetches both and builds a new data source with the DAO first.
 */
package com.aldedex.speedpassplus.data.apply_buy;

import android.content.Context;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ApplyBuyDataSource; the context is the application context.
 */
public final class ApplyBuyDataSource_Factory implements Factory<ApplyBuyDataSource> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<Context> contextProvider;

  public ApplyBuyDataSource_Factory(Provider<UserAccountDao> userAccountDaoProvider,
      Provider<Context> contextProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplyBuyDataSource get() {
    // The order is DAO then Context, the reverse of AuthorizePumpAnalytics_Factory, which passes
    // the Context first.
    return new ApplyBuyDataSource(userAccountDaoProvider.get(), contextProvider.get());
  }

  public static ApplyBuyDataSource_Factory create(Provider<UserAccountDao> userAccountDaoProvider,
      Provider<Context> contextProvider) {
    return new ApplyBuyDataSource_Factory(userAccountDaoProvider, contextProvider);
  }

  /**
   * Builds from ready values, bypassing both providers; arguments go in the same DAO-then-Context
   * order.
   */
  public static ApplyBuyDataSource newApplyBuyDataSource(UserAccountDao userAccountDao,
      Context context) {
    return new ApplyBuyDataSource(userAccountDao, context);
  }
}
