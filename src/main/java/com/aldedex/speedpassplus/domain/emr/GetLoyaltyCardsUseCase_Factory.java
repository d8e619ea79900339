/*
 * Supplies GetLoyaltyCardsUseCase to Dagger from five providers: the remote repository, the user
 * account DAO, the analytics object, and the device-specific and user-specific preference stores.
 * Every get() call resolves each of the five once, in constructor order, and builds a new use case
 * through newGetLoyaltyCardsUseCase. The add-card and enroll-for-rewards factories in this package
 * each take a provider of this use case. How often these five dependencies are resolved therefore
 * depends on how that provider is bound.
 */
package com.aldedex.speedpassplus.domain.emr;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoyaltyCardsUseCase_Factory implements Factory<GetLoyaltyCardsUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * The device-specific and user-specific stores are distinct types, so passing them in the wrong
   * order fails to compile instead of silently swapping them.
   */
  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public GetLoyaltyCardsUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public GetLoyaltyCardsUseCase get() {
    // One call reads five providers. If any of them builds a fresh object on each get(), that cost
    // is added to every use case created here.
    return newGetLoyaltyCardsUseCase(exxonRepositoryProvider.get(), userAccountDaoProvider.get(), mixPanelAnalyticsProvider.get(), deviceSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static GetLoyaltyCardsUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new GetLoyaltyCardsUseCase_Factory(exxonRepositoryProvider, userAccountDaoProvider, mixPanelAnalyticsProvider, deviceSpecificPreferencesProvider, userSpecificPreferencesProvider);
  }

  public static GetLoyaltyCardsUseCase newGetLoyaltyCardsUseCase(ExxonRepository exxonRepository,
      UserAccountDao userAccountDao, MixPanelAnalytics mixPanelAnalytics,
      DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSpecificPreferences) {
    return new GetLoyaltyCardsUseCase(exxonRepository, userAccountDao, mixPanelAnalytics, deviceSpecificPreferences, userSpecificPreferences);
  }
}
