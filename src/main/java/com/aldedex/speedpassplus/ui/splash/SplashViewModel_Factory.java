/*
 * Builds SplashViewModel instances for Dagger from nine dependency providers covering preferences,
 * analytics, use cases, the user account DAO and an AARPRepository. The constructor or the static
 * create method stores the providers. get() draws one value from each provider and hands them to
 * newSplashViewModel, which calls the view model's constructor, so each call produces a new view
 * model. Nothing is cached, so sharing of dependencies between view models depends on the provider
 * bindings. newSplashViewModel can also be called directly by code that already holds all nine
 * dependencies.
 */
package com.aldedex.speedpassplus.ui.splash;

import com.aldedex.speedpassplus.data.aarp.AARPRepository;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<inAuthUseCase> inAuthUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  private final Provider<AARPRepository> aarpRepositoryProvider;

  /**
   * Only stores the nine providers. None is called until get(), so a null or failing provider
   * surfaces only when a view model is requested.
   */
  public SplashViewModel_Factory(Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<inAuthUseCase> inAuthUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<AARPRepository> aarpRepositoryProvider) {
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.inAuthUseCaseProvider = inAuthUseCaseProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
    this.aarpRepositoryProvider = aarpRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are queried in field declaration order, from the user-specific preferences to the
    // AARPRepository, and the values are passed in that order to newSplashViewModel. If any
    // provider throws, no view model is created, and values already obtained from earlier
    // providers are simply dropped.
    return newSplashViewModel(userSpecificPreferencesProvider.get(), inAuthUseCaseProvider.get(), mixPanelAnalyticsProvider.get(), updateProfileUseCaseProvider.get(), userAccountDaoProvider.get(), tuneEventAnalyticsProvider.get(), deviceSpecificPreferencesProvider.get(), launchAppUseCaseProvider.get(), aarpRepositoryProvider.get());
  }

  /**
   * Takes its arguments in exactly the constructor's order, so providers can be passed in the same
   * sequence by either path.
   */
  public static SplashViewModel_Factory create(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<inAuthUseCase> inAuthUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<AARPRepository> aarpRepositoryProvider) {
    return new SplashViewModel_Factory(userSpecificPreferencesProvider, inAuthUseCaseProvider, mixPanelAnalyticsProvider, updateProfileUseCaseProvider, userAccountDaoProvider, tuneEventAnalyticsProvider, deviceSpecificPreferencesProvider, launchAppUseCaseProvider, aarpRepositoryProvider);
  }

  /**
   * Forwards the nine arguments positionally, without checks, to the SplashViewModel constructor.
   * Nulls pass through unchanged, and the argument order here must match that constructor's
   * parameter list.
   */
  public static SplashViewModel newSplashViewModel(UserSpecificPreferences userSpecificPreferences,
      inAuthUseCase inAuthUseCase, MixPanelAnalytics mixPanelAnalytics,
      UpdateProfileUseCase updateProfileUseCase, UserAccountDao userAccountDao,
      TuneEventAnalytics tuneEventAnalytics, DeviceSpecificPreferences deviceSpecificPreferences,
      LaunchAppUseCase launchAppUseCase, AARPRepository aarpRepository) {
    return new SplashViewModel(userSpecificPreferences, inAuthUseCase, mixPanelAnalytics, updateProfileUseCase, userAccountDao, tuneEventAnalytics, deviceSpecificPreferences, launchAppUseCase, aarpRepository);
  }
}
