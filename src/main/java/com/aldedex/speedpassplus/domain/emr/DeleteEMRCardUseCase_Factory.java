/*
 * Provides DeleteEMRCardUseCase to Dagger by combining a remote repository provider with a
 * promotions use case provider. On each get() it resolves both, repository first, and passes them
 * to newDeleteEMRCardUseCase, which constructs a new use case. create wraps the two providers in a
 * factory without further checks.
 */
package com.aldedex.speedpassplus.domain.emr;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteEMRCardUseCase_Factory implements Factory<DeleteEMRCardUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  public DeleteEMRCardUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
  }

  @Override
  public DeleteEMRCardUseCase get() {
    // The promotions use case comes from its own provider, so how it is created follows that
    // provider's rules, not this factory's.
    return newDeleteEMRCardUseCase(exxonRepositoryProvider.get(), getPromotionsUseCaseProvider.get());
  }

  public static DeleteEMRCardUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider) {
    return new DeleteEMRCardUseCase_Factory(exxonRepositoryProvider, getPromotionsUseCaseProvider);
  }

  public static DeleteEMRCardUseCase newDeleteEMRCardUseCase(ExxonRepository exxonRepository,
      GetPromotionsUseCase getPromotionsUseCase) {
    return new DeleteEMRCardUseCase(exxonRepository, getPromotionsUseCase);
  }
}
