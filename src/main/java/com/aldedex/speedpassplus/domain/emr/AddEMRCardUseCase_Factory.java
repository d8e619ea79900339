/*
 * Assembles AddEMRCardUseCase instances for Dagger from four providers: the remote repository, the
 * loyalty-card use case, the promotions use case and the analytics object. Each get() call reads
 * every provider once, in constructor order, and builds a new use case. Both inner use cases are
 * obtained from their own providers, whatever the scoping of those providers.
 */
package com.aldedex.speedpassplus.domain.emr;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEMRCardUseCase_Factory implements Factory<AddEMRCardUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until get() runs.
   */
  public AddEMRCardUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public AddEMRCardUseCase get() {
    // The four arguments have distinct types, so a mistake in ordering them against the
    // constructor shows up at compile time.
    return newAddEMRCardUseCase(exxonRepositoryProvider.get(), getLoyaltyCardsUseCaseProvider.get(), getPromotionsUseCaseProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static AddEMRCardUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new AddEMRCardUseCase_Factory(exxonRepositoryProvider, getLoyaltyCardsUseCaseProvider, getPromotionsUseCaseProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Usable without a factory when all four dependencies are already built.
   */
  public static AddEMRCardUseCase newAddEMRCardUseCase(ExxonRepository exxonRepository,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase, GetPromotionsUseCase getPromotionsUseCase,
      MixPanelAnalytics mixPanelAnalytics) {
    return new AddEMRCardUseCase(exxonRepository, getLoyaltyCardsUseCase, getPromotionsUseCase, mixPanelAnalytics);
  }
}
