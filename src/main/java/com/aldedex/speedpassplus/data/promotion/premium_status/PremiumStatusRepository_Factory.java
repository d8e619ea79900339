/*
 * Supplies PremiumStatusRepository instances to Dagger from three javax.inject.Provider handles.
 * On each get() it pulls a Context, a UserAccountDao and a PromotionRepository from them and
 * passes them to the constructor in that order. create() builds the factory from providers, while
 * newPremiumStatusRepository() skips providers and takes values the caller already holds.
 */
package com.aldedex.speedpassplus.data.promotion.premium_status;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.promotion.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumStatusRepository_Factory implements Factory<PremiumStatusRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public PremiumStatusRepository_Factory(Provider<Context> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  /**
   * Each call constructs a new repository, but nothing is cached in the factory. Whether the three
   * dependencies are shared between repositories depends on what each provider returns.
   */
  @Override
  public PremiumStatusRepository get() {
    return new PremiumStatusRepository(contextProvider.get(), userAccountDaoProvider.get(), promotionRepositoryProvider.get());
  }

  public static PremiumStatusRepository_Factory create(Provider<Context> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new PremiumStatusRepository_Factory(contextProvider, userAccountDaoProvider, promotionRepositoryProvider);
  }

  public static PremiumStatusRepository newPremiumStatusRepository(Context context,
      UserAccountDao userAccountDao, PromotionRepository promotionRepository) {
    return new PremiumStatusRepository(context, userAccountDao, promotionRepository);
  }
}
