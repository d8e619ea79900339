/*
 * Produces DeleteCardUseCase instances for Dagger from a single ExxonRepository provider; get
 * resolves the repository and forwards it to newDeleteCardUseCase, which calls the constructor.
 */
package com.aldedex.speedpassplus.domain.payment_methods;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCardUseCase_Factory implements Factory<DeleteCardUseCase> {
  private final Provider<ExxonRepository> editPaymentRepositoryProvider;

  public DeleteCardUseCase_Factory(Provider<ExxonRepository> editPaymentRepositoryProvider) {
    this.editPaymentRepositoryProvider = editPaymentRepositoryProvider;
  }

  @Override
  public DeleteCardUseCase get() {
    // The repository is resolved at call time, so each get returns a fresh use case built around
    // whatever repository the provider yields then.
    return newDeleteCardUseCase(editPaymentRepositoryProvider.get());
  }

  public static DeleteCardUseCase_Factory create(
      Provider<ExxonRepository> editPaymentRepositoryProvider) {
    return new DeleteCardUseCase_Factory(editPaymentRepositoryProvider);
  }

  public static DeleteCardUseCase newDeleteCardUseCase(ExxonRepository editPaymentRepository) {
    return new DeleteCardUseCase(editPaymentRepository);
  }
}
