/*
 * Builds a LinkPartnerWithPiUseCase on demand for Dagger. The factory holds a provider for the
 * repository, and each get() call pulls one repository from it and passes it to the static helper,
 * so every call creates a new use case.
 */
package com.aldedex.speedpassplus.domain.aarp;

import com.aldedex.speedpassplus.data.aarp.AARPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkPartnerWithPiUseCase_Factory implements Factory<LinkPartnerWithPiUseCase> {
  private final Provider<AARPRepository> aarpRepositoryProvider;

  public LinkPartnerWithPiUseCase_Factory(Provider<AARPRepository> aarpRepositoryProvider) {
    this.aarpRepositoryProvider = aarpRepositoryProvider;
  }

  @Override
  public LinkPartnerWithPiUseCase get() {
    return newLinkPartnerWithPiUseCase(aarpRepositoryProvider.get());
  }

  public static LinkPartnerWithPiUseCase_Factory create(
      Provider<AARPRepository> aarpRepositoryProvider) {
    return new LinkPartnerWithPiUseCase_Factory(aarpRepositoryProvider);
  }

  public static LinkPartnerWithPiUseCase newLinkPartnerWithPiUseCase(AARPRepository aarpRepository) {
    return new LinkPartnerWithPiUseCase(aarpRepository);
  }
}
