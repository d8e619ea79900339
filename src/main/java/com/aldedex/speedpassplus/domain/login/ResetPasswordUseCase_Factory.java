/*
 * Wraps one WLAdapterService provider. Each get() asks it for the service and passes the result to
 * newResetPasswordUseCase, which constructs a ResetPasswordUseCase around it.
 */
package com.aldedex.speedpassplus.domain.login;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public ResetPasswordUseCase_Factory(Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Nothing is cached. Every call returns a new use case around whatever instance the provider
    // yields at that moment.
    return newResetPasswordUseCase(wlAdapterServiceProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new ResetPasswordUseCase_Factory(wlAdapterServiceProvider);
  }

  public static ResetPasswordUseCase newResetPasswordUseCase(WLAdapterService wlAdapterService) {
    return new ResetPasswordUseCase(wlAdapterService);
  }
}
