/*
 * Supplies a ResetPasswordUseCase. On each get() it fetches one WLAdapterService from its
 * provider, passes it to PresentationModule.getResetPasswordUseCases, and rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;
import com.aldedex.speedpassplus.domain.login.ResetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetResetPasswordUseCasesFactory implements Factory<ResetPasswordUseCase> {
  private final PresentationModule module;

  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public PresentationModule_GetResetPasswordUseCasesFactory(PresentationModule module,
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.module = module;
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // The adapter service is requested on every call. Whether repeated calls share one service
    // depends on how that provider is scoped, not on this factory.
    return proxyGetResetPasswordUseCases(module, wlAdapterServiceProvider.get());
  }

  public static PresentationModule_GetResetPasswordUseCasesFactory create(
      PresentationModule module, Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new PresentationModule_GetResetPasswordUseCasesFactory(module, wlAdapterServiceProvider);
  }

  public static ResetPasswordUseCase proxyGetResetPasswordUseCases(PresentationModule instance,
      WLAdapterService wlAdapterService) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.getResetPasswordUseCases(wlAdapterService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
