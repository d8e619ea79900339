/*
 * Supplies CheckSmartCardStatusUseCase instances to Dagger from one remote repository provider.
 * create builds the factory, and newCheckSmartCardStatusUseCase builds the use case from an
 * already resolved repository.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckSmartCardStatusUseCase_Factory implements Factory<CheckSmartCardStatusUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  public CheckSmartCardStatusUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
  }

  @Override
  public CheckSmartCardStatusUseCase get() {
    // Every call constructs a new use case; whether the repository inside it is shared depends on
    // what the provider returns.
    return newCheckSmartCardStatusUseCase(exxonRepositoryProvider.get());
  }

  public static CheckSmartCardStatusUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider) {
    return new CheckSmartCardStatusUseCase_Factory(exxonRepositoryProvider);
  }

  public static CheckSmartCardStatusUseCase newCheckSmartCardStatusUseCase(ExxonRepository exxonRepository) {
    return new CheckSmartCardStatusUseCase(exxonRepository);
  }
}
