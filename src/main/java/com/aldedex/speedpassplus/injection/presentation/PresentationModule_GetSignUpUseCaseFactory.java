/*
 * Supplies a SignUpUseCase by combining six dependencies in PresentationModule.getSignUpUseCase: a
 * remote repository, the account DAO, two analytics trackers, device-specific preferences and
 * user-specific preferences. Construction, or create, stores each provider. Every get() asks all
 * six providers for a value in a fixed order and passes them to the static proxy, which calls the
 * module and rejects null. No instance is retained between calls, so scoping comes only from the
 * providers and the module.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetSignUpUseCaseFactory implements Factory<SignUpUseCase> {
  private final PresentationModule module;

  private final Provider<ExxonRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * Analytics dependency handed to the use case. It sits third in the argument list, between the
   * DAO and the device preferences.
   */
  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  /**
   * Provider of user-specific preferences. Its name differs from its type, but it fills the
   * userSharedPreferences parameter of the proxy.
   */
  private final Provider<UserSpecificPreferences> userSharedPreferenceProvider;

  /**
   * Second analytics dependency. It is the last argument, so it is fetched only after the other
   * five providers succeed.
   */
  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  public PresentationModule_GetSignUpUseCaseFactory(PresentationModule module,
      Provider<ExxonRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSharedPreferenceProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
  }

  @Override
  public SignUpUseCase get() {
    // Six provider calls run left to right before the module is invoked. An exception from any of
    // them aborts the build, and none of the values fetched so far are reused on the next call.
    return proxyGetSignUpUseCase(module, loginRepositoryProvider.get(), userAccountDaoProvider.get(), mixPanelAnalyticsProvider.get(), deviceSpecificPreferencesProvider.get(), userSharedPreferenceProvider.get(), tuneEventAnalyticsProvider.get());
  }

  public static PresentationModule_GetSignUpUseCaseFactory create(PresentationModule module,
      Provider<ExxonRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSharedPreferenceProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider) {
    // Argument order here mirrors the constructor exactly. Two of the providers share the
    // preferences family of types but are distinct types, so a mix-up would not compile.
    return new PresentationModule_GetSignUpUseCaseFactory(module, loginRepositoryProvider, userAccountDaoProvider, mixPanelAnalyticsProvider, deviceSpecificPreferencesProvider, userSharedPreferenceProvider, tuneEventAnalyticsProvider);
  }

  public static SignUpUseCase proxyGetSignUpUseCase(PresentationModule instance,
      ExxonRepository loginRepository, UserAccountDao userAccountDao,
      MixPanelAnalytics mixPanelAnalytics,
      DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSharedPreferences,
      TuneEventAnalytics tuneEventAnalytics) {
    // checkNotNull turns a null return from getSignUpUseCase into a NullPointerException with this
    // message. Injection therefore fails at the point of construction, not at first use.
    return Preconditions.checkNotNull(instance.getSignUpUseCase(loginRepository, userAccountDao, mixPanelAnalytics, deviceSpecificPreferences, userSharedPreferences, tuneEventAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
