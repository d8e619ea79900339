/*
 * Builds PromotionOffersRepository objects for Dagger from a PromotionDao, the same DAO type that
 * the promotions repository factory takes. On every call, get() resolves the DAO from the provider
 * and forwards it to the constructor through newPromotionOffersRepository.
 */
package com.aldedex.speedpassplus.data.promotion.offers;

import com.aldedex.speedpassplus.data.promotion.PromotionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionOffersRepository_Factory implements Factory<PromotionOffersRepository> {
  private final Provider<PromotionDao> promotionDaoProvider;

  public PromotionOffersRepository_Factory(Provider<PromotionDao> promotionDaoProvider) {
    this.promotionDaoProvider = promotionDaoProvider;
  }

  @Override
  public PromotionOffersRepository get() {
    return newPromotionOffersRepository(promotionDaoProvider.get());
  }

  /**
   * This only wraps the provider; no DAO is resolved until get() runs.
   */
  public static PromotionOffersRepository_Factory create(
      Provider<PromotionDao> promotionDaoProvider) {
    return new PromotionOffersRepository_Factory(promotionDaoProvider);
  }

  public static PromotionOffersRepository newPromotionOffersRepository(
      PromotionDao promotionDao) {
    return new PromotionOffersRepository(promotionDao);
  }
}
