/*
 * Supplies a SignInUseCase by feeding a repository, a user account DAO and device-specific
 * preferences into PresentationModule.getSignInUseCase. The three providers are stored at
 * construction and read afresh on every get(). The static proxy performs the actual module call
 * and enforces a non-null result, so get() and any direct caller of the proxy follow the same
 * rule.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetSignInUseCaseFactory implements Factory<SignInUseCase> {
  private final PresentationModule module;

  /**
   * Source of the remote repository that the module passes into the sign-in use case.
   */
  private final Provider<ExxonRepository> loginRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public PresentationModule_GetSignInUseCaseFactory(PresentationModule module,
      Provider<ExxonRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public SignInUseCase get() {
    // Argument order must match the proxy's parameters: repository, DAO, device preferences.
    // Swapping two providers of different types would not compile, which keeps this call aligned
    // with the module method.
    return proxyGetSignInUseCase(module, loginRepositoryProvider.get(), userAccountDaoProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static PresentationModule_GetSignInUseCaseFactory create(PresentationModule module,
      Provider<ExxonRepository> loginRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new PresentationModule_GetSignInUseCaseFactory(module, loginRepositoryProvider, userAccountDaoProvider, deviceSpecificPreferencesProvider);
  }

  public static SignInUseCase proxyGetSignInUseCase(PresentationModule instance,
      ExxonRepository loginRepository, UserAccountDao userAccountDao,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    // Throws NullPointerException with this message if getSignInUseCase returns null.
    return Preconditions.checkNotNull(instance.getSignInUseCase(loginRepository, userAccountDao, deviceSpecificPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
