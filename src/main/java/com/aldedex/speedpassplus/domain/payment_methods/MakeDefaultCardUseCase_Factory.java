/*
 * Provides MakeDefaultCardUseCase instances to Dagger; like DeleteCardUseCase_Factory it holds one
 * ExxonRepository provider, resolves it on each get and hands it to newMakeDefaultCardUseCase.
 */
package com.aldedex.speedpassplus.domain.payment_methods;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeDefaultCardUseCase_Factory implements Factory<MakeDefaultCardUseCase> {
  private final Provider<ExxonRepository> editPaymentRepositoryProvider;

  public MakeDefaultCardUseCase_Factory(Provider<ExxonRepository> editPaymentRepositoryProvider) {
    this.editPaymentRepositoryProvider = editPaymentRepositoryProvider;
  }

  @Override
  public MakeDefaultCardUseCase get() {
    // No caching here: two get calls give two distinct use cases, each holding whatever repository
    // the provider returned at that time.
    return newMakeDefaultCardUseCase(editPaymentRepositoryProvider.get());
  }

  public static MakeDefaultCardUseCase_Factory create(
      Provider<ExxonRepository> editPaymentRepositoryProvider) {
    return new MakeDefaultCardUseCase_Factory(editPaymentRepositoryProvider);
  }

  public static MakeDefaultCardUseCase newMakeDefaultCardUseCase(
      ExxonRepository editPaymentRepository) {
    return new MakeDefaultCardUseCase(editPaymentRepository);
  }
}
