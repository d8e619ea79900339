/*
 * Supplies RewardsCenterViewModel objects to the dependency graph from nine Providers. They cover
 * device preferences, the user account DAO, loyalty-card lookup, an Android Context, analytics,
 * site check-in, station info and the two rating-status use cases. get asks each provider for one
 * value and passes the nine values positionally to the view model's constructor.
 * newRewardsCenterViewModel does the same with values the caller already holds, and create is a
 * static wrapper over the constructor.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter;

import android.content.Context;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase;
import com.aldedex.speedpassplus.domain.rating.CheckRatingStatusUseCase;
import com.aldedex.speedpassplus.domain.rating.SaveRatingStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsCenterViewModel_Factory implements Factory<RewardsCenterViewModel> {
  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsProvider;

  /**
   * Yields the Android Context handed to the view model. Which Context that is, application or
   * other, is not fixed here but by whatever binding supplies this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider;

  private final Provider<StationInfoRepository> stationInfoRepositoryProvider;

  private final Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider;

  private final Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider;

  /**
   * Stores the nine providers only. Nothing is fetched until get is called, so building the
   * factory does not touch any dependency.
   */
  public RewardsCenterViewModel_Factory(
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsProvider,
      Provider<Context> contextProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider,
      Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider) {
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getLoyaltyCardsProvider = getLoyaltyCardsProvider;
    this.contextProvider = contextProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.callSiteCheckInUseCaseProvider = callSiteCheckInUseCaseProvider;
    this.stationInfoRepositoryProvider = stationInfoRepositoryProvider;
    this.checkRatingStatusUseCaseProvider = checkRatingStatusUseCaseProvider;
    this.saveRatingStatusUseCaseProvider = saveRatingStatusUseCaseProvider;
  }

  /**
   * Every call builds a new view model and calls get on all nine providers, in the order the
   * constructor's parameters are declared. Java evaluates arguments left to right, so a provider
   * that throws stops the build before later providers are asked.
   */
  @Override
  public RewardsCenterViewModel get() {
    return new RewardsCenterViewModel(
        deviceSpecificPreferencesProvider.get(),
        userAccountDaoProvider.get(),
        getLoyaltyCardsProvider.get(),
        contextProvider.get(),
        mixPanelAnalyticsProvider.get(),
        callSiteCheckInUseCaseProvider.get(),
        stationInfoRepositoryProvider.get(),
        checkRatingStatusUseCaseProvider.get(),
        saveRatingStatusUseCaseProvider.get());
  }

  /**
   * A static wrapper over the constructor that keeps the providers without calling any of them.
   */
  public static RewardsCenterViewModel_Factory create(
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsProvider,
      Provider<Context> contextProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider,
      Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider) {
    return new RewardsCenterViewModel_Factory(
        deviceSpecificPreferencesProvider,
        userAccountDaoProvider,
        getLoyaltyCardsProvider,
        contextProvider,
        mixPanelAnalyticsProvider,
        callSiteCheckInUseCaseProvider,
        stationInfoRepositoryProvider,
        checkRatingStatusUseCaseProvider,
        saveRatingStatusUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand rather than from providers, passing them on
   * in the same order as get. Nothing here is cached, so each call makes a new instance.
   */
  public static RewardsCenterViewModel newRewardsCenterViewModel(
      DeviceSpecificPreferences deviceSpecificPreferences,
      UserAccountDao userAccountDao,
      GetLoyaltyCardsUseCase getLoyaltyCardUseCase,
      Context context,
      MixPanelAnalytics mixPanelAnalytics,
      CallSiteCheckInUseCase callSiteCheckInUseCase,
      StationInfoRepository stationInfoRepository,
      CheckRatingStatusUseCase checkRatingStatusUseCase,
      SaveRatingStatusUseCase saveRatingStatusUseCase) {
    return new RewardsCenterViewModel(
        deviceSpecificPreferences,
        userAccountDao,
        getLoyaltyCardUseCase,
        context,
        mixPanelAnalytics,
        callSiteCheckInUseCase,
        stationInfoRepository,
        checkRatingStatusUseCase,
        saveRatingStatusUseCase);
  }
}
