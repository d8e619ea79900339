/*
 * Supplies UserInfoUseCase objects to Dagger by combining six providers: login repository, user
 * account DAO, UpdateFirstTimeRcUseCase, device-specific preferences, Android Context and MixPanel
 * analytics. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() then pulls one value from each provider and hands them to newUserInfoUseCase. The static
 * create and newUserInfoUseCase methods let other wiring code build the factory or the use case
 * without holding an instance.
 */
package com.aldedex.speedpassplus.ui.common;

import android.content.Context;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoUseCase_Factory implements Factory<UserInfoUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * Each parameter has a distinct Provider type, so a provider passed in the wrong position is
   * rejected at compile time rather than wired to the wrong field.
   */
  public UserInfoUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<Context> contextProvider, Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.updateFirstTimeRcUseCaseProvider = updateFirstTimeRcUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.contextProvider = contextProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public UserInfoUseCase get() {
    // Providers are read left to right in constructor-argument order, and a new UserInfoUseCase is
    // built on every call. Whether each dependency is shared is set by that dependency's own
    // binding.
    return newUserInfoUseCase(loginRepositoryProvider.get(), userAccountDaoProvider.get(), updateFirstTimeRcUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), contextProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static UserInfoUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<Context> contextProvider, Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new UserInfoUseCase_Factory(loginRepositoryProvider, userAccountDaoProvider, updateFirstTimeRcUseCaseProvider, deviceSpecificPreferencesProvider, contextProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Builds the use case directly from ready values and bypasses the providers, so a caller that
   * already holds all six dependencies needs no Provider wrappers.
   */
  public static UserInfoUseCase newUserInfoUseCase(LoginRepository loginRepository,
      UserAccountDao userAccountDao, UpdateFirstTimeRcUseCase updateFirstTimeRcUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences, Context context,
      MixPanelAnalytics mixPanelAnalytics) {
    return new UserInfoUseCase(loginRepository, userAccountDao, updateFirstTimeRcUseCase, deviceSpecificPreferences, context, mixPanelAnalytics);
  }
}
