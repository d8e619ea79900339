/*
 * Creates SignUpUseCase objects for Dagger from six providers: the remote repository, the user
 * account DAO, two analytics services, and device and user preferences. The providers are stored
 * unchanged. get() resolves each one once per call, in the order the SignUpUseCase constructor
 * declares, and hands the values to newSignUpUseCase. It shares the repository, DAO and device
 * preference types with the sign-in factory and adds the analytics and user preference
 * dependencies.
 */
package com.aldedex.speedpassplus.domain.login;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SignUpUseCase_Factory implements Factory<SignUpUseCase> {
  private final Provider<ExxonRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * The first analytics provider is third in every argument list, between the DAO and the device
   * preferences. The second analytics provider always comes last.
   */
  private final Provider<MixPanelAnalytics> mixpanelProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  /**
   * Field assignment only. Nothing is resolved or null-checked here; a null provider fails later,
   * when get() calls it.
   */
  public SignUpUseCase_Factory(Provider<ExxonRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider, Provider<MixPanelAnalytics> mixpanelProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
  }

  @Override
  public SignUpUseCase get() {
    // Left-to-right argument evaluation means the repository is requested first and the event
    // analytics last. An exception from any provider stops before the use case is built, and each
    // successful call returns a new SignUpUseCase.
    return newSignUpUseCase(loginRepositoryProvider.get(), userAccountDaoProvider.get(), mixpanelProvider.get(), deviceSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get(), tuneEventAnalyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor. The six providers must follow the same order as the
   * fields and the SignUpUseCase constructor.
   */
  public static SignUpUseCase_Factory create(Provider<ExxonRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider, Provider<MixPanelAnalytics> mixpanelProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider) {
    return new SignUpUseCase_Factory(loginRepositoryProvider, userAccountDaoProvider, mixpanelProvider, deviceSpecificPreferencesProvider, userSpecificPreferencesProvider, tuneEventAnalyticsProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already have all six
   * instances. When the constructor changes, this signature must stay in step with get(), create
   * and the fields.
   */
  public static SignUpUseCase newSignUpUseCase(ExxonRepository loginRepository,
      UserAccountDao userAccountDao, MixPanelAnalytics mixpanel,
      DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSpecificPreferences, TuneEventAnalytics tuneEventAnalytics) {
    return new SignUpUseCase(loginRepository, userAccountDao, mixpanel, deviceSpecificPreferences, userSpecificPreferences, tuneEventAnalytics);
  }
}
