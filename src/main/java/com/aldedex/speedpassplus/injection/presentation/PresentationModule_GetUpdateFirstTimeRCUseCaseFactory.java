/*
 * Supplies an UpdateFirstTimeRcUseCase from PresentationModule.getUpdateFirstTimeRCUseCase, fed by
 * a remote repository, the user account DAO and user-specific preferences. The providers are
 * captured once at construction. On each get() they are read in that order, and the static proxy
 * makes the module call and refuses a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetUpdateFirstTimeRCUseCaseFactory implements Factory<UpdateFirstTimeRcUseCase> {
  private final PresentationModule module;

  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * Provider of user-specific preferences. Its field name does not match its type, but it supplies
   * the third argument of the proxy.
   */
  private final Provider<UserSpecificPreferences> userSharedPreferenceProvider;

  public PresentationModule_GetUpdateFirstTimeRCUseCaseFactory(PresentationModule module,
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferenceProvider) {
    this.module = module;
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public UpdateFirstTimeRcUseCase get() {
    // Reads repository, then DAO, then preferences on every invocation. If one provider throws,
    // the later ones are not touched and the module method is skipped.
    return proxyGetUpdateFirstTimeRCUseCase(module, exxonRepositoryProvider.get(), userAccountDaoProvider.get(), userSharedPreferenceProvider.get());
  }

  public static PresentationModule_GetUpdateFirstTimeRCUseCaseFactory create(
      PresentationModule module, Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferenceProvider) {
    // Static route to the constructor, taking the same four arguments in the same order.
    return new PresentationModule_GetUpdateFirstTimeRCUseCaseFactory(module, exxonRepositoryProvider, userAccountDaoProvider, userSharedPreferenceProvider);
  }

  public static UpdateFirstTimeRcUseCase proxyGetUpdateFirstTimeRCUseCase(PresentationModule instance,
      ExxonRepository exxonRepository, UserAccountDao userAccountDao,
      UserSpecificPreferences userSharedPreferences) {
    // checkNotNull throws NullPointerException with this message if getUpdateFirstTimeRCUseCase
    // yields null.
    return Preconditions.checkNotNull(instance.getUpdateFirstTimeRCUseCase(exxonRepository, userAccountDao, userSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
