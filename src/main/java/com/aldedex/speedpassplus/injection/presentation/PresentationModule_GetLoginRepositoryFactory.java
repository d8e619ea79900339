/*
 * Builds a LoginRepository for Dagger by passing a WLAdapterService from wlAdapterServiceProvider
 * into PresentationModule.getLoginRepository. get() requests the service on each call and forwards
 * it to the static proxy. The proxy calls the module and throws a NullPointerException when the
 * module returns null. The factory stores no repository itself.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetLoginRepositoryFactory implements Factory<LoginRepository> {
  private final PresentationModule module;

  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public PresentationModule_GetLoginRepositoryFactory(PresentationModule module,
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.module = module;
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  @Override
  public LoginRepository get() {
    // The service is resolved before the module is called, so an exception from the provider means
    // the module method never runs.
    return proxyGetLoginRepository(module, wlAdapterServiceProvider.get());
  }

  public static PresentationModule_GetLoginRepositoryFactory create(PresentationModule module,
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new PresentationModule_GetLoginRepositoryFactory(module, wlAdapterServiceProvider);
  }

  public static LoginRepository proxyGetLoginRepository(PresentationModule instance,
      WLAdapterService wlAdapterService) {
    // Callers that already have a WLAdapterService may call this directly and keep the null check.
    return Preconditions.checkNotNull(instance.getLoginRepository(wlAdapterService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
