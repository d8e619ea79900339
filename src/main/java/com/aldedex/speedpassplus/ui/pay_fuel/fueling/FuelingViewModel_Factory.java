/*
 * Builds FuelingViewModel instances for Dagger from six providers. They cover the pay-for-fuel use
 * case, promotion offers, pump authorization and three analytics trackers. The constructor or
 * create only keeps the providers. get() resolves every one and builds a new view model, and
 * newFuelingViewModel takes ready dependencies and bypasses the providers.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling;

import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository;
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelingViewModel_Factory implements Factory<FuelingViewModel> {
  /**
   * The constructor stores six providers, matching the six FuelingViewModel constructor parameters
   * one to one.
   */
  private final Provider<PayForFuelUseCase> payForFuelUseCaseProvider;

  private final Provider<PromotionOffersRepository> offersRepositoryProvider;

  private final Provider<AuthorizePumpRepository> authorizePumpRepositoryProvider;

  private final Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider;

  /**
   * The three analytics providers (authorize pump, tune events and MixPanel) are resolved
   * separately, so each tracker arrives as its own argument.
   */
  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a binding that fails to build surfaces
   * at get(), not at construction.
   */
  public FuelingViewModel_Factory(Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<PromotionOffersRepository> offersRepositoryProvider,
      Provider<AuthorizePumpRepository> authorizePumpRepositoryProvider,
      Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.payForFuelUseCaseProvider = payForFuelUseCaseProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.authorizePumpRepositoryProvider = authorizePumpRepositoryProvider;
    this.authorizePumpAnalyticsProvider = authorizePumpAnalyticsProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  /**
   * Each call makes a separate FuelingViewModel. Arguments are evaluated left to right, so the
   * providers are asked in constructor order, from the pay-for-fuel use case to MixPanel
   * analytics. If one throws, the ones after it are never called and no view model is returned.
   * Sharing of dependencies between view models follows each provider's own binding.
   */
  @Override
  public FuelingViewModel get() {
    return new FuelingViewModel(payForFuelUseCaseProvider.get(), offersRepositoryProvider.get(), authorizePumpRepositoryProvider.get(), authorizePumpAnalyticsProvider.get(), tuneEventAnalyticsProvider.get(), mixPanelAnalyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static FuelingViewModel_Factory create(
      Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<PromotionOffersRepository> offersRepositoryProvider,
      Provider<AuthorizePumpRepository> authorizePumpRepositoryProvider,
      Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new FuelingViewModel_Factory(payForFuelUseCaseProvider, offersRepositoryProvider, authorizePumpRepositoryProvider, authorizePumpAnalyticsProvider, tuneEventAnalyticsProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Constructs a view model from dependencies already in hand, calling no provider, so each call
   * yields one new instance bound to exactly the passed objects.
   */
  public static FuelingViewModel newFuelingViewModel(PayForFuelUseCase payForFuelUseCase,
      PromotionOffersRepository offersRepository,
      AuthorizePumpRepository authorizePumpRepository,
      AuthorizePumpAnalytics authorizePumpAnalytics, TuneEventAnalytics tuneEventAnalytics,
      MixPanelAnalytics mixPanelAnalytics) {
    return new FuelingViewModel(payForFuelUseCase, offersRepository, authorizePumpRepository, authorizePumpAnalytics, tuneEventAnalytics, mixPanelAnalytics);
  }
}
