/*
 * Produces UpdateCardDetailsUseCase objects for Dagger from a single provider of the remote
 * repository, which the field and parameters call the edit payment repository.
 */
package com.aldedex.speedpassplus.domain.payment_methods;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCardDetailsUseCase_Factory implements Factory<UpdateCardDetailsUseCase> {
  private final Provider<ExxonRepository> editPaymentRepositoryProvider;

  public UpdateCardDetailsUseCase_Factory(
      Provider<ExxonRepository> editPaymentRepositoryProvider) {
    this.editPaymentRepositoryProvider = editPaymentRepositoryProvider;
  }

  @Override
  public UpdateCardDetailsUseCase get() {
    // Each call resolves the repository again and builds a new use case around it through
    // newUpdateCardDetailsUseCase.
    return newUpdateCardDetailsUseCase(editPaymentRepositoryProvider.get());
  }

  public static UpdateCardDetailsUseCase_Factory create(
      Provider<ExxonRepository> editPaymentRepositoryProvider) {
    return new UpdateCardDetailsUseCase_Factory(editPaymentRepositoryProvider);
  }

  public static UpdateCardDetailsUseCase newUpdateCardDetailsUseCase(
      ExxonRepository editPaymentRepository) {
    return new UpdateCardDetailsUseCase(editPaymentRepository);
  }
}
