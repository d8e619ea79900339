/*
 * Builds PayForFuelViewModel instances from nine stored providers covering site check-in, account
 * data, digital wallets, preferences, station info, rating status and analytics. The constructor
 * and create only keep the providers. get resolves all nine and hands them to
 * newPayForFuelViewModel, which calls the view model constructor with new, so every get yields a
 * separate view model. The static newPayForFuelViewModel takes plain values, so a caller that
 * already holds the dependencies can skip the providers.
 */
package com.aldedex.speedpassplus.ui.pay_fuel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;
import com.aldedex.speedpassplus.domain.rating.CheckRatingStatusUseCase;
import com.aldedex.speedpassplus.domain.rating.SaveRatingStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayForFuelViewModel_Factory implements Factory<PayForFuelViewModel> {
  /**
   * Each field holds a provider rather than a value, so a dependency is looked up only when get
   * runs, and again on every get call.
   */
  private final Provider<CallSiteCheckInUseCase> siteCheckInUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<StationInfoRepository> stationInfoRepositoryProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider;

  private final Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * The nine providers are stored as given with no null check; a null one surfaces as a
   * NullPointerException on the next get.
   */
  public PayForFuelViewModel_Factory(Provider<CallSiteCheckInUseCase> siteCheckInUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider,
      Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.siteCheckInUseCaseProvider = siteCheckInUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.digitalWalletsUtilityProvider = digitalWalletsUtilityProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.stationInfoRepositoryProvider = stationInfoRepositoryProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.checkRatingStatusUseCaseProvider = checkRatingStatusUseCaseProvider;
    this.saveRatingStatusUseCaseProvider = saveRatingStatusUseCaseProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public PayForFuelViewModel get() {
    // Arguments are evaluated left to right, so the check-in provider is queried first and the
    // analytics provider last. If, for example, the fifth provider (station info) throws, the last
    // four are never queried and no view model is created.
    return newPayForFuelViewModel(siteCheckInUseCaseProvider.get(), userAccountDaoProvider.get(), digitalWalletsUtilityProvider.get(), userSpecificPreferencesProvider.get(), stationInfoRepositoryProvider.get(), deviceSpecificPreferencesProvider.get(), checkRatingStatusUseCaseProvider.get(), saveRatingStatusUseCaseProvider.get(), mixPanelAnalyticsProvider.get());
  }

  /**
   * Equivalent to the constructor and uses the same nine-parameter order, which must line up with
   * the fields and with newPayForFuelViewModel.
   */
  public static PayForFuelViewModel_Factory create(
      Provider<CallSiteCheckInUseCase> siteCheckInUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider,
      Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new PayForFuelViewModel_Factory(siteCheckInUseCaseProvider, userAccountDaoProvider, digitalWalletsUtilityProvider, userSpecificPreferencesProvider, stationInfoRepositoryProvider, deviceSpecificPreferencesProvider, checkRatingStatusUseCaseProvider, saveRatingStatusUseCaseProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Needs no providers and passes the values straight to the PayForFuelViewModel constructor in
   * the same order. Adding a dependency therefore means changing this signature, get, create, the
   * fields and the constructor together.
   */
  public static PayForFuelViewModel newPayForFuelViewModel(CallSiteCheckInUseCase siteCheckInUseCase,
      UserAccountDao userAccountDao, DigitalWalletsUtility digitalWalletsUtility,
      UserSpecificPreferences userSpecificPreferences,
      StationInfoRepository stationInfoRepository,
      DeviceSpecificPreferences deviceSpecificPreferences,
      CheckRatingStatusUseCase checkRatingStatusUseCase,
      SaveRatingStatusUseCase saveRatingStatusUseCase, MixPanelAnalytics mixPanelAnalytics) {
    return new PayForFuelViewModel(siteCheckInUseCase, userAccountDao, digitalWalletsUtility, userSpecificPreferences, stationInfoRepository, deviceSpecificPreferences, checkRatingStatusUseCase, saveRatingStatusUseCase, mixPanelAnalytics);
  }
}
