/*
 * Builds the reward center ViewModel from nine dependencies, including preferences, the account
 * DAO, loyalty card and site check-in use cases, station info, rating use cases, a Context and
 * analytics. The providers are only stored when the factory is built. Each get() call resolves all
 * nine in the order they are declared and passes them, with the module, to rewardCenterViewModel.
 * A null returned by that method is turned into a NullPointerException, so callers never receive
 * null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase;
import com.aldedex.speedpassplus.domain.rating.CheckRatingStatusUseCase;
import com.aldedex.speedpassplus.domain.rating.SaveRatingStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_RewardCenterViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  /**
   * Typed as a general Context, unlike the promotion factory, which asks for the Application.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider;

  private final Provider<StationInfoRepository> stationInfoRepositoryProvider;

  private final Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider;

  private final Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider;

  /**
   * Stores the ten references without resolving any of them. The order here must match create, the
   * proxy method and the module method, because all of them pass the values by position.
   */
  public ViewModelModule_RewardCenterViewModelFactory(ViewModelModule module,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<Context> contextProvider, Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider,
      Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider) {
    this.module = module;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
    this.contextProvider = contextProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.callSiteCheckInUseCaseProvider = callSiteCheckInUseCaseProvider;
    this.stationInfoRepositoryProvider = stationInfoRepositoryProvider;
    this.checkRatingStatusUseCaseProvider = checkRatingStatusUseCaseProvider;
    this.saveRatingStatusUseCaseProvider = saveRatingStatusUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so device preferences are resolved first and the
    // save-rating use case last; an exception from any provider stops the chain before the module
    // method runs.
    return proxyRewardCenterViewModel(module, deviceSpecificPreferencesProvider.get(), userAccountDaoProvider.get(), getLoyaltyCardsUseCaseProvider.get(), contextProvider.get(), mixPanelAnalyticsProvider.get(), callSiteCheckInUseCaseProvider.get(), stationInfoRepositoryProvider.get(), checkRatingStatusUseCaseProvider.get(), saveRatingStatusUseCaseProvider.get());
  }

  /**
   * Creates a new factory on each call with the same arguments as the constructor and performs no
   * checks of its own.
   */
  public static ViewModelModule_RewardCenterViewModelFactory create(ViewModelModule module,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<Context> contextProvider, Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider,
      Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider) {
    return new ViewModelModule_RewardCenterViewModelFactory(module, deviceSpecificPreferencesProvider, userAccountDaoProvider, getLoyaltyCardsUseCaseProvider, contextProvider, mixPanelAnalyticsProvider, callSiteCheckInUseCaseProvider, stationInfoRepositoryProvider, checkRatingStatusUseCaseProvider, saveRatingStatusUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller outside the providers can build the same
   * ViewModel. get() also delegates here, so the null check below is applied on both paths.
   */
  public static ViewModel proxyRewardCenterViewModel(ViewModelModule instance,
      DeviceSpecificPreferences deviceSpecificPreferences, UserAccountDao userAccountDao,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase, Context context,
      MixPanelAnalytics mixPanelAnalytics, CallSiteCheckInUseCase callSiteCheckInUseCase,
      StationInfoRepository stationInfoRepository,
      CheckRatingStatusUseCase checkRatingStatusUseCase,
      SaveRatingStatusUseCase saveRatingStatusUseCase) {
    // checkNotNull throws a NullPointerException with this message when rewardCenterViewModel
    // returns null, rather than letting null reach the screen that requested the ViewModel.
    return Preconditions.checkNotNull(instance.rewardCenterViewModel(deviceSpecificPreferences, userAccountDao, getLoyaltyCardsUseCase, context, mixPanelAnalytics, callSiteCheckInUseCase, stationInfoRepository, checkRatingStatusUseCase, saveRatingStatusUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
