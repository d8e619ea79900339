/*
 * Lets Dagger build the repository that wraps a WLAdapterService. get() resolves the one provider
 * and hands its value to the constructor, and create() wraps a provider in a factory. The static
 * new-method constructs directly from a service instance already in hand, with no provider
 * involved.
 */
package com.aldedex.speedpassplus.data.remote;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExxonRepository_Factory implements Factory<ExxonRepository> {
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public ExxonRepository_Factory(Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  @Override
  public ExxonRepository get() {
    return new ExxonRepository(wlAdapterServiceProvider.get());
  }

  public static ExxonRepository_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new ExxonRepository_Factory(wlAdapterServiceProvider);
  }

  public static ExxonRepository newExxonRepository(WLAdapterService wlAdapterService) {
    return new ExxonRepository(wlAdapterService);
  }
}
