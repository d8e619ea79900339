/*
 * Produces CallSiteCheckInUseCase objects for Dagger from five dependencies: user-specific
 * preferences, a remote repository, an analytics client, a station info repository and a
 * promotions use case. The constructor and create only store the providers, and nothing is
 * resolved until get is called. get asks each provider once per call and passes the five
 * instances, in that fixed order, to newCallSiteCheckInUseCase, which calls the use case
 * constructor.
 */
package com.aldedex.speedpassplus.domain.pay_fuel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallSiteCheckInUseCase_Factory implements Factory<CallSiteCheckInUseCase> {
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<StationInfoRepository> stationInfoRepositoryProvider;

  /**
   * The promotions use case is injected through a provider like the other dependencies, so its
   * binding decides whether each call receives a fresh or a shared instance.
   */
  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  public CallSiteCheckInUseCase_Factory(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider) {
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.stationInfoRepositoryProvider = stationInfoRepositoryProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
  }

  @Override
  public CallSiteCheckInUseCase get() {
    // The five arguments must match the order of the constructor's parameters. Every parameter has
    // a different type, so a mismatch fails to compile instead of wiring in the wrong dependency.
    return newCallSiteCheckInUseCase(userSpecificPreferencesProvider.get(), exxonRepositoryProvider.get(), mixPanelAnalyticsProvider.get(), stationInfoRepositoryProvider.get(), getPromotionsUseCaseProvider.get());
  }

  public static CallSiteCheckInUseCase_Factory create(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider) {
    return new CallSiteCheckInUseCase_Factory(userSpecificPreferencesProvider, exxonRepositoryProvider, mixPanelAnalyticsProvider, stationInfoRepositoryProvider, getPromotionsUseCaseProvider);
  }

  /**
   * Static builder for callers that already hold all five dependencies and do not need the
   * providers.
   */
  public static CallSiteCheckInUseCase newCallSiteCheckInUseCase(
      UserSpecificPreferences userSpecificPreferences, ExxonRepository exxonRepository,
      MixPanelAnalytics mixPanelAnalytics, StationInfoRepository stationInfoRepository,
      GetPromotionsUseCase getPromotionsUseCase) {
    return new CallSiteCheckInUseCase(userSpecificPreferences, exxonRepository, mixPanelAnalytics, stationInfoRepository, getPromotionsUseCase);
  }
}
