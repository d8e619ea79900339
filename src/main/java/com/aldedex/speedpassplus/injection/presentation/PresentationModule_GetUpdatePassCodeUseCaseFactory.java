/*
 * Supplies an UpdatePassCodeUseCase by passing a remote repository, the user account DAO and
 * user-specific preferences to PresentationModule.getUpdatePassCodeUseCase. Every get() pulls one
 * value from each provider in that order and routes them through the static proxy. The proxy
 * enforces a non-null result before returning.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetUpdatePassCodeUseCaseFactory implements Factory<UpdatePassCodeUseCase> {
  private final PresentationModule module;

  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * User-specific preferences provider. It becomes the userSharedPreferences argument of the
   * proxy.
   */
  private final Provider<UserSpecificPreferences> userSharedPreferenceProvider;

  public PresentationModule_GetUpdatePassCodeUseCaseFactory(PresentationModule module,
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferenceProvider) {
    this.module = module;
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public UpdatePassCodeUseCase get() {
    // Provider values are obtained fresh per call, in the same order as the proxy's parameters.
    // Any caching lies with the providers, not with this factory.
    return proxyGetUpdatePassCodeUseCase(module, exxonRepositoryProvider.get(), userAccountDaoProvider.get(), userSharedPreferenceProvider.get());
  }

  public static PresentationModule_GetUpdatePassCodeUseCaseFactory create(PresentationModule module,
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSharedPreferenceProvider) {
    // Builds the factory exactly as the constructor would.
    return new PresentationModule_GetUpdatePassCodeUseCaseFactory(module, exxonRepositoryProvider, userAccountDaoProvider, userSharedPreferenceProvider);
  }

  public static UpdatePassCodeUseCase proxyGetUpdatePassCodeUseCase(PresentationModule instance,
      ExxonRepository exxonRepository, UserAccountDao userAccountDao,
      UserSpecificPreferences userSharedPreferences) {
    // A null return from getUpdatePassCodeUseCase becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.getUpdatePassCodeUseCase(exxonRepository, userAccountDao, userSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
