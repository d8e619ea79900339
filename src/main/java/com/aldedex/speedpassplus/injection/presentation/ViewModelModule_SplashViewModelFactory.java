/*
 * Supplies the splash ViewModel, the widest one here, by passing nine dependencies to
 * ViewModelModule.splashViewModel. These cover preferences, an inAuthUseCase, profile update, the
 * user account DAO, two analytics objects, app launch and an AARPRepository. Each is held as a
 * Provider from construction. Each get call resolves all nine in declaration order and forwards
 * them through the static proxy, which throws if the module returns null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_SplashViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  /**
   * Provider for the type named inAuthUseCase; it reaches the module as the parameter authUseCase.
   */
  private final Provider<inAuthUseCase> inAuthUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  /**
   * Provider for the AARPRepository, which is passed last to the module method.
   */
  private final Provider<AARPRepository> aarpRepositoryProvider;

  /**
   * Captures the Providers only. The parameter order here must match the order used by get and
   * create, because same-typed arguments would not be caught by the compiler if swapped.
   */
  public ViewModelModule_SplashViewModelFactory(ViewModelModule module,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<inAuthUseCase> inAuthUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<AARPRepository> aarpRepositoryProvider) {
    this.module = module;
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
  public ViewModel get() {
    // Resolves all nine Providers on every call, starting with UserSpecificPreferences and ending
    // with AARPRepository. An exception from any of them prevents the ViewModel from being built.
    return proxySplashViewModel(module, userSpecificPreferencesProvider.get(), inAuthUseCaseProvider.get(), mixPanelAnalyticsProvider.get(), updateProfileUseCaseProvider.get(), userAccountDaoProvider.get(), tuneEventAnalyticsProvider.get(), deviceSpecificPreferencesProvider.get(), launchAppUseCaseProvider.get(), aarpRepositoryProvider.get());
  }

  public static ViewModelModule_SplashViewModelFactory create(ViewModelModule module,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<inAuthUseCase> inAuthUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<AARPRepository> aarpRepositoryProvider) {
    // Static counterpart of the constructor; it forwards the same nine Providers unchecked.
    return new ViewModelModule_SplashViewModelFactory(module, userSpecificPreferencesProvider, inAuthUseCaseProvider, mixPanelAnalyticsProvider, updateProfileUseCaseProvider, userAccountDaoProvider, tuneEventAnalyticsProvider, deviceSpecificPreferencesProvider, launchAppUseCaseProvider, aarpRepositoryProvider);
  }

  public static ViewModel proxySplashViewModel(ViewModelModule instance,
      UserSpecificPreferences userSpecificPreferences, inAuthUseCase authUseCase,
      MixPanelAnalytics mixPanelAnalytics, UpdateProfileUseCase updateProfileUseCase,
      UserAccountDao userAccountDao, TuneEventAnalytics tuneEventAnalytics,
      DeviceSpecificPreferences deviceSpecificPreferences, LaunchAppUseCase launchAppUseCase,
      AARPRepository aarpRepository) {
    // The module receives the values in the proxy's parameter order; a null ViewModel fails fast
    // with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.splashViewModel(userSpecificPreferences, authUseCase, mixPanelAnalytics, updateProfileUseCase, userAccountDao, tuneEventAnalytics, deviceSpecificPreferences, launchAppUseCase, aarpRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
