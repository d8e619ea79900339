/*
 * Supplies the sign-up ViewModel by passing eight dependencies to ViewModelModule.signUpViewModel.
 * These are the Application, the sign-up and user-info use cases, per-user and device preferences,
 * the user account DAO, and two analytics objects. The constructor, or create, stores one Provider
 * for each of them. Each get call resolves every Provider once and passes the values through the
 * static proxy, which refuses a null ViewModel.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_SignUpViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Provider of the Application, which the module receives as its context parameter.
   */
  private final Provider<Application> contextProvider;

  /**
   * Provider of the SignUpUseCase, named useCase in the module call.
   */
  private final Provider<SignUpUseCase> useCaseProvider;

  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<RegistrationAnalytics> registrationAnalyticsProvider;

  /**
   * Stores the module and Providers without resolving them, so none of the eight dependencies is
   * created until get runs.
   */
  public ViewModelModule_SignUpViewModelFactory(ViewModelModule module,
      Provider<Application> contextProvider, Provider<SignUpUseCase> useCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<RegistrationAnalytics> registrationAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.registrationAnalyticsProvider = registrationAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are resolved left to right, from the Application to RegistrationAnalytics. A
    // Provider that throws stops the call before the module method runs.
    return proxySignUpViewModel(module, contextProvider.get(), useCaseProvider.get(), userInfoUseCaseProvider.get(), userSpecificPreferencesProvider.get(), deviceSpecificPreferencesProvider.get(), userAccountDaoProvider.get(), tuneEventAnalyticsProvider.get(), registrationAnalyticsProvider.get());
  }

  public static ViewModelModule_SignUpViewModelFactory create(ViewModelModule module,
      Provider<Application> contextProvider, Provider<SignUpUseCase> useCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<RegistrationAnalytics> registrationAnalyticsProvider) {
    // Static counterpart of the constructor with identical parameter order and no validation.
    return new ViewModelModule_SignUpViewModelFactory(module, contextProvider, useCaseProvider, userInfoUseCaseProvider, userSpecificPreferencesProvider, deviceSpecificPreferencesProvider, userAccountDaoProvider, tuneEventAnalyticsProvider, registrationAnalyticsProvider);
  }

  public static ViewModel proxySignUpViewModel(ViewModelModule instance, Application context,
      SignUpUseCase useCase, UserInfoUseCase userInfoUseCase,
      UserSpecificPreferences userSpecificPreferences,
      DeviceSpecificPreferences deviceSpecificPreferences, UserAccountDao userAccountDao,
      TuneEventAnalytics tuneAnalytics, RegistrationAnalytics registrationAnalytics) {
    // The Application is forwarded as context and the TuneEventAnalytics as tuneAnalytics. A null
    // return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.signUpViewModel(context, useCase, userInfoUseCase, userSpecificPreferences, deviceSpecificPreferences, userAccountDao, tuneAnalytics, registrationAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
