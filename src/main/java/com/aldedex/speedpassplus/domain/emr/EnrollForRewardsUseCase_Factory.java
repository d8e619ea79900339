/*
 * Builds EnrollForRewardsUseCase instances for Dagger from providers of the remote repository, the
 * loyalty-card use case and the analytics object. get() resolves the three providers in that order
 * and constructs one new use case per call through the static helper. create is the static route
 * to a factory.
 */
package com.aldedex.speedpassplus.domain.emr;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollForRewardsUseCase_Factory implements Factory<EnrollForRewardsUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * Holds only the providers and calls none of them until get(), so building the factory never
   * creates its dependencies.
   */
  public EnrollForRewardsUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public EnrollForRewardsUseCase get() {
    // The loyalty-card use case comes from its own provider, so if that provider creates it, its
    // dependencies are resolved inside this call.
    return newEnrollForRewardsUseCase(exxonRepositoryProvider.get(), getLoyaltyCardsUseCaseProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static EnrollForRewardsUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new EnrollForRewardsUseCase_Factory(exxonRepositoryProvider, getLoyaltyCardsUseCaseProvider, mixPanelAnalyticsProvider);
  }

  public static EnrollForRewardsUseCase newEnrollForRewardsUseCase(ExxonRepository exxonRepository,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase, MixPanelAnalytics mixPanelAnalytics) {
    return new EnrollForRewardsUseCase(exxonRepository, getLoyaltyCardsUseCase, mixPanelAnalytics);
  }
}
