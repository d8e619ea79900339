/*
 * Dagger factory that builds an AARPViewModel from a loyalty-cards use case and an AARP analytics
 * object. The constructor and create only keep the two providers. get asks each provider for a
 * value and passes both to newAARPViewModel, which does nothing but call the constructor. Code
 * that already holds both dependencies can call newAARPViewModel without any provider.
 */
package com.aldedex.speedpassplus.ui.aarp;

import com.aldedex.speedpassplus.data.analytics.AARPAnalytics;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AARPViewModel_Factory implements Factory<AARPViewModel> {
  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  private final Provider<AARPAnalytics> aarpAnalyticsProvider;

  public AARPViewModel_Factory(Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<AARPAnalytics> aarpAnalyticsProvider) {
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
    this.aarpAnalyticsProvider = aarpAnalyticsProvider;
  }

  @Override
  public AARPViewModel get() {
    // The loyalty-cards provider is asked first, then the analytics provider. Every call to get
    // draws from the providers again, so whether two view models share dependencies depends on how
    // those providers are scoped.
    return newAARPViewModel(getLoyaltyCardsUseCaseProvider.get(), aarpAnalyticsProvider.get());
  }

  public static AARPViewModel_Factory create(
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<AARPAnalytics> aarpAnalyticsProvider) {
    return new AARPViewModel_Factory(getLoyaltyCardsUseCaseProvider, aarpAnalyticsProvider);
  }

  public static AARPViewModel newAARPViewModel(GetLoyaltyCardsUseCase getLoyaltyCardsUseCase,
      AARPAnalytics aarpAnalytics) {
    return new AARPViewModel(getLoyaltyCardsUseCase, aarpAnalytics);
  }
}
