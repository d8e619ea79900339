/*
 * Supplies a UserInfoUseCase by calling PresentationModule.getuserInfoUseCase with six inputs: a
 * login repository, the account DAO, an UpdateFirstTimeRcUseCase, device-specific preferences, an
 * Android Context and an analytics tracker. Because one input is itself a use case, each get()
 * also triggers that use case's provider, along with whatever construction it performs. Values
 * flow from the stored providers, in a fixed order, through the static proxy, which rejects a null
 * result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetuserInfoUseCaseFactory implements Factory<UserInfoUseCase> {
  private final PresentationModule module;

  /**
   * Unlike the sign-in and sign-up factories, which take the broader remote repository, this
   * factory takes the narrower LoginRepository type.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * A use case consumed as a dependency. Obtaining it may build further objects through its own
   * provider before this factory's module method runs.
   */
  private final Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  /**
   * Android Context passed straight through to the module method.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public PresentationModule_GetuserInfoUseCaseFactory(PresentationModule module,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<Context> contextProvider, Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.updateFirstTimeRcUseCaseProvider = updateFirstTimeRcUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.contextProvider = contextProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public UserInfoUseCase get() {
    // Six providers run left to right: login repository, DAO, first-time use case, device
    // preferences, context, analytics. A failure in any of them stops the build before the module
    // is called.
    return proxyGetuserInfoUseCase(module, loginRepositoryProvider.get(), userAccountDaoProvider.get(), updateFirstTimeRcUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), contextProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static PresentationModule_GetuserInfoUseCaseFactory create(PresentationModule module,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<Context> contextProvider, Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    // Same argument order as the constructor. Call sites can use either form.
    return new PresentationModule_GetuserInfoUseCaseFactory(module, loginRepositoryProvider, userAccountDaoProvider, updateFirstTimeRcUseCaseProvider, deviceSpecificPreferencesProvider, contextProvider, mixPanelAnalyticsProvider);
  }

  public static UserInfoUseCase proxyGetuserInfoUseCase(PresentationModule instance,
      LoginRepository loginRepository, UserAccountDao userAccountDao,
      UpdateFirstTimeRcUseCase updateFirstTimeRcUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences, Context context,
      MixPanelAnalytics mixPanelAnalytics) {
    // checkNotNull turns a null from getuserInfoUseCase into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getuserInfoUseCase(loginRepository, userAccountDao, updateFirstTimeRcUseCase, deviceSpecificPreferences, context, mixPanelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
