/*
 * Creates EnrollForRewardsViewModel instances for Dagger from six providers: the
 * enroll-for-rewards use case, the user-account DAO, the sign-in use case, user and device
 * preferences, and the launch-app use case. The constructor or create() only records the
 * providers. get() resolves all six in constructor order and builds a new view model.
 * newEnrollForRewardsViewModel does the same from resolved objects.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.EnrollForRewardsUseCase;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollForRewardsViewModel_Factory implements Factory<EnrollForRewardsViewModel> {
  /**
   * Each provider field is final and set once, and none is read outside get().
   */
  private final Provider<EnrollForRewardsUseCase> enrollForRewardsUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  /**
   * This factory takes SignInUseCase and LaunchAppUseCase, neither of which appears in the other
   * view-model factories here.
   */
  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public EnrollForRewardsViewModel_Factory(
      Provider<EnrollForRewardsUseCase> enrollForRewardsUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.enrollForRewardsUseCaseProvider = enrollForRewardsUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  @Override
  public EnrollForRewardsViewModel get() {
    // Resolution runs left to right, so the enroll use case is fetched first and the launch-app
    // use case last; an exception from any provider aborts construction.
    return new EnrollForRewardsViewModel(enrollForRewardsUseCaseProvider.get(), userAccountDaoProvider.get(), signInUseCaseProvider.get(), userSpecificPreferencesProvider.get(), deviceSpecificPreferencesProvider.get(), launchAppUseCaseProvider.get());
  }

  /**
   * Takes the six providers in the same order as the constructor. Its two preference providers
   * have different types, so swapping them would not compile.
   */
  public static EnrollForRewardsViewModel_Factory create(
      Provider<EnrollForRewardsUseCase> enrollForRewardsUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new EnrollForRewardsViewModel_Factory(enrollForRewardsUseCaseProvider, userAccountDaoProvider, signInUseCaseProvider, userSpecificPreferencesProvider, deviceSpecificPreferencesProvider, launchAppUseCaseProvider);
  }

  /**
   * All six parameter types differ, so the compiler catches any misordered argument.
   */
  public static EnrollForRewardsViewModel newEnrollForRewardsViewModel(
      EnrollForRewardsUseCase enrollForRewardsUseCase, UserAccountDao userAccountDao,
      SignInUseCase signInUseCase, UserSpecificPreferences userSpecificPreferences,
      DeviceSpecificPreferences deviceSpecificPreferences, LaunchAppUseCase launchAppUseCase) {
    return new EnrollForRewardsViewModel(enrollForRewardsUseCase, userAccountDao, signInUseCase, userSpecificPreferences, deviceSpecificPreferences, launchAppUseCase);
  }
}
