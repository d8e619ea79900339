/*
 * Supplies ApplyForSmartCardUseCase instances to Dagger, each built from the single remote
 * repository provider the factory holds.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyForSmartCardUseCase_Factory implements Factory<ApplyForSmartCardUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  public ApplyForSmartCardUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
  }

  @Override
  public ApplyForSmartCardUseCase get() {
    // Resolves the provider afresh on each call and wraps the result in a new use case, so two
    // calls never return the same use case object.
    return newApplyForSmartCardUseCase(exxonRepositoryProvider.get());
  }

  public static ApplyForSmartCardUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider) {
    return new ApplyForSmartCardUseCase_Factory(exxonRepositoryProvider);
  }

  public static ApplyForSmartCardUseCase newApplyForSmartCardUseCase(ExxonRepository exxonRepository) {
    return new ApplyForSmartCardUseCase(exxonRepository);
  }
}
