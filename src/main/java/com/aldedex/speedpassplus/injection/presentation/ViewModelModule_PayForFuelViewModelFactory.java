/*
 * Builds the pay-for-fuel ViewModel on demand by pulling nine dependencies from their providers
 * and handing them, with the ViewModelModule instance, to the module's payForFuelViewModel method.
 * The constructor and create only store the providers, so nothing is resolved until get() runs.
 * Each get() call resolves all nine providers again and calls the module method once. The static
 * proxy method holds the last step shared by both paths, which turns a null result from the module
 * into an immediate NullPointerException.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_PayForFuelViewModelFactory implements Factory<ViewModel> {
  /**
   * Receiver for payForFuelViewModel; it is dereferenced inside the proxy method, so a null module
   * surfaces there as a NullPointerException on the first get() call, not in the constructor.
   */
  private final ViewModelModule module;

  /**
   * Each provider field matches one parameter of the module method and is kept unresolved, so the
   * lookup of every dependency is deferred to each get() call rather than fixed when the factory
   * is built.
   */
  private final Provider<CallSiteCheckInUseCase> siteCheckInUseCaseProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  private final Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<StationInfoRepository> stationInfoRepositoryProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider;

  private final Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * Only stores references and calls no provider, so building the factory cannot fail on a
   * dependency that is not yet available. The parameter order mirrors create and the module
   * method.
   */
  public ViewModelModule_PayForFuelViewModelFactory(ViewModelModule module,
      Provider<CallSiteCheckInUseCase> siteCheckInUseCaseProvider,
      Provider<UserAccountDao> accountDaoProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider,
      Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.siteCheckInUseCaseProvider = siteCheckInUseCaseProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.digitalWalletsUtilityProvider = digitalWalletsUtilityProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.stationInfoRepositoryProvider = stationInfoRepositoryProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.checkRatingStatusUseCaseProvider = checkRatingStatusUseCaseProvider;
    this.saveRatingStatusUseCaseProvider = saveRatingStatusUseCaseProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order written, the
    // site check-in use case first and analytics last. If one throws, the later providers are not
    // called and no ViewModel is built.
    return proxyPayForFuelViewModel(module, siteCheckInUseCaseProvider.get(), accountDaoProvider.get(), digitalWalletsUtilityProvider.get(), userSpecificPreferencesProvider.get(), stationInfoRepositoryProvider.get(), deviceSpecificPreferencesProvider.get(), checkRatingStatusUseCaseProvider.get(), saveRatingStatusUseCaseProvider.get(), mixPanelAnalyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no checks and
   * returns a new factory on every call.
   */
  public static ViewModelModule_PayForFuelViewModelFactory create(ViewModelModule module,
      Provider<CallSiteCheckInUseCase> siteCheckInUseCaseProvider,
      Provider<UserAccountDao> accountDaoProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<StationInfoRepository> stationInfoRepositoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider,
      Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new ViewModelModule_PayForFuelViewModelFactory(module, siteCheckInUseCaseProvider, accountDaoProvider, digitalWalletsUtilityProvider, userSpecificPreferencesProvider, stationInfoRepositoryProvider, deviceSpecificPreferencesProvider, checkRatingStatusUseCaseProvider, saveRatingStatusUseCaseProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the ViewModel without going
   * through the providers; get() also delegates here, so both paths share the same null check.
   */
  public static ViewModel proxyPayForFuelViewModel(ViewModelModule instance,
      CallSiteCheckInUseCase callSiteCheckInUseCase, UserAccountDao accountDao,
      DigitalWalletsUtility digitalWalletsUtility,
      UserSpecificPreferences userSpecificPreferences,
      StationInfoRepository stationInfoRepository,
      DeviceSpecificPreferences deviceSpecificPreferences,
      CheckRatingStatusUseCase checkRatingStatusUseCase,
      SaveRatingStatusUseCase saveRatingStatusUseCase, MixPanelAnalytics mixPanelAnalytics) {
    // If payForFuelViewModel returns null, checkNotNull throws a NullPointerException carrying
    // this message, so the failure shows up at the injection point instead of later in whoever
    // uses the ViewModel.
    return Preconditions.checkNotNull(instance.payForFuelViewModel(callSiteCheckInUseCase, accountDao, digitalWalletsUtility, userSpecificPreferences, stationInfoRepository, deviceSpecificPreferences, checkRatingStatusUseCase, saveRatingStatusUseCase, mixPanelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
