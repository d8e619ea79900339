/*
 * Provides PromotionRepository objects for Dagger. Each get() call asks the stored provider for a
 * PromotionDao and passes it to the constructor through the static newPromotionRepository helper.
 */
package com.aldedex.speedpassplus.data.promotion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionRepository_Factory implements Factory<PromotionRepository> {
  private final Provider<PromotionDao> promotionDaoProvider;

  public PromotionRepository_Factory(Provider<PromotionDao> promotionDaoProvider) {
    this.promotionDaoProvider = promotionDaoProvider;
  }

  @Override
  public PromotionRepository get() {
    return newPromotionRepository(promotionDaoProvider.get());
  }

  public static PromotionRepository_Factory create(Provider<PromotionDao> promotionDaoProvider) {
    return new PromotionRepository_Factory(promotionDaoProvider);
  }

  /**
   * Can be called directly when a PromotionDao is already at hand.
   */
  public static PromotionRepository newPromotionRepository(PromotionDao promotionDao) {
    return new PromotionRepository(promotionDao);
  }
}
