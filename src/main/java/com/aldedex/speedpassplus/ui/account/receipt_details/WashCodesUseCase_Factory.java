/*
 * Builds WashCodesUseCase objects from a repository provider. get draws one repository per call
 * from the held provider, and newWashCodesUseCase takes a repository directly.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WashCodesUseCase_Factory implements Factory<WashCodesUseCase> {
  private final Provider<ExxonRepository> repositoryProvider;

  public WashCodesUseCase_Factory(Provider<ExxonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WashCodesUseCase get() {
    // Each get builds a fresh use case and fetches the repository anew; no instance is kept here.
    return new WashCodesUseCase(repositoryProvider.get());
  }

  public static WashCodesUseCase_Factory create(
      Provider<ExxonRepository> repositoryProvider) {
    return new WashCodesUseCase_Factory(repositoryProvider);
  }

  public static WashCodesUseCase newWashCodesUseCase(ExxonRepository repository) {
    return new WashCodesUseCase(repository);
  }
}
