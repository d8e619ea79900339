/*
 * Assembles LocationExplainerViewModel instances for the Dagger graph from four dependencies: a
 * site check-in use case, a promotions use case, a premium status repository and a MixPanel
 * analytics object. Each comes from its own provider, held in a final field that the constructor
 * sets once. get reads all four and passes them to the view model constructor in that order.
 * create is the static way to build the factory, and newLocationExplainerViewModel builds the view
 * model from values already at hand.
 */
package com.aldedex.speedpassplus.ui.login.locationservices;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationExplainerViewModel_Factory implements Factory<LocationExplainerViewModel> {
  private final Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public LocationExplainerViewModel_Factory(
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.callSiteCheckInUseCaseProvider = callSiteCheckInUseCaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public LocationExplainerViewModel get() {
    // Argument order follows the view model constructor: check-in use case, promotions use case,
    // premium status repository, then analytics. The providers are read on every get, and a new
    // view model is constructed each time.
    return new LocationExplainerViewModel(callSiteCheckInUseCaseProvider.get(), getPromotionsUseCaseProvider.get(), premiumStatusRepositoryProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static LocationExplainerViewModel_Factory create(
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new LocationExplainerViewModel_Factory(callSiteCheckInUseCaseProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider, mixPanelAnalyticsProvider);
  }

  public static LocationExplainerViewModel newLocationExplainerViewModel(
      CallSiteCheckInUseCase callSiteCheckInUseCase, GetPromotionsUseCase getPromotionsUseCase,
      PremiumStatusRepository premiumStatusRepository, MixPanelAnalytics mixPanelAnalytics) {
    return new LocationExplainerViewModel(callSiteCheckInUseCase, getPromotionsUseCase, premiumStatusRepository, mixPanelAnalytics);
  }
}
