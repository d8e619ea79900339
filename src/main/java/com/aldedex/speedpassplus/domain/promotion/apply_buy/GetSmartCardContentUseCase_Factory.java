/*
 * Supplies GetSmartCardContentUseCase instances to Dagger. Unlike the other smart card factories
 * here, which depend on the remote repository, this one depends only on an ApplyBuyRepository
 * provider.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy;

import com.aldedex.speedpassplus.data.apply_buy.ApplyBuyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSmartCardContentUseCase_Factory implements Factory<GetSmartCardContentUseCase> {
  private final Provider<ApplyBuyRepository> applyBuyRepositoryProvider;

  public GetSmartCardContentUseCase_Factory(
      Provider<ApplyBuyRepository> applyBuyRepositoryProvider) {
    this.applyBuyRepositoryProvider = applyBuyRepositoryProvider;
  }

  @Override
  public GetSmartCardContentUseCase get() {
    // The provider is resolved here, not in the constructor, so the repository is first requested
    // only when a use case is needed.
    return newGetSmartCardContentUseCase(applyBuyRepositoryProvider.get());
  }

  public static GetSmartCardContentUseCase_Factory create(
      Provider<ApplyBuyRepository> applyBuyRepositoryProvider) {
    return new GetSmartCardContentUseCase_Factory(applyBuyRepositoryProvider);
  }

  public static GetSmartCardContentUseCase newGetSmartCardContentUseCase(ApplyBuyRepository applyBuyRepository) {
    return new GetSmartCardContentUseCase(applyBuyRepository);
  }
}
