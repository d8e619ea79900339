/*
 * Builds ReceiptDetailsUseCase objects from a repository provider. get pulls a repository on each
 * call and passes it to the constructor, while newReceiptDetailsUseCase builds one from a
 * repository the caller already holds.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptDetailsUseCase_Factory implements Factory<ReceiptDetailsUseCase> {
  private final Provider<ExxonRepository> repositoryProvider;

  public ReceiptDetailsUseCase_Factory(Provider<ExxonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceiptDetailsUseCase get() {
    // Nothing is cached here: each call makes a new use case around whatever repository the
    // provider returns.
    return new ReceiptDetailsUseCase(repositoryProvider.get());
  }

  public static ReceiptDetailsUseCase_Factory create(
      Provider<ExxonRepository> repositoryProvider) {
    return new ReceiptDetailsUseCase_Factory(repositoryProvider);
  }

  public static ReceiptDetailsUseCase newReceiptDetailsUseCase(ExxonRepository repository) {
    return new ReceiptDetailsUseCase(repository);
  }
}
