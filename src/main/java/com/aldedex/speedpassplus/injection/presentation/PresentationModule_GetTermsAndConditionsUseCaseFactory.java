/*
 * Supplies a TCsUseCase by passing a remote repository and the user account DAO to
 * PresentationModule.getTermsAndConditionsUseCase. Each get() reads both providers, in that order,
 * and the static proxy rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.promotion.TCsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetTermsAndConditionsUseCaseFactory implements Factory<TCsUseCase> {
  private final PresentationModule module;

  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public PresentationModule_GetTermsAndConditionsUseCaseFactory(PresentationModule module,
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public TCsUseCase get() {
    // Both providers are consulted on every call; nothing is memoised in this factory. For
    // example, two get() calls make two repository requests and two DAO requests.
    return proxyGetTermsAndConditionsUseCase(module, exxonRepositoryProvider.get(), userAccountDaoProvider.get());
  }

  public static PresentationModule_GetTermsAndConditionsUseCaseFactory create(
      PresentationModule module, Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    // Same as the constructor. It exists so callers can build the factory through a static method.
    return new PresentationModule_GetTermsAndConditionsUseCaseFactory(module, exxonRepositoryProvider, userAccountDaoProvider);
  }

  public static TCsUseCase proxyGetTermsAndConditionsUseCase(PresentationModule instance,
      ExxonRepository exxonRepository, UserAccountDao userAccountDao) {
    // A null from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getTermsAndConditionsUseCase(exxonRepository, userAccountDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
