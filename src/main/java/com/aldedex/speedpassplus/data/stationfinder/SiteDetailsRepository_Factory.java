/*
 * Provides SiteDetailsRepository to Dagger, built around a WLAdapterService from its one provider.
 * create() wraps a provider in this factory, and newSiteDetailsRepository() constructs from a
 * service the caller already has.
 */
package com.aldedex.speedpassplus.data.stationfinder;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteDetailsRepository_Factory implements Factory<SiteDetailsRepository> {
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public SiteDetailsRepository_Factory(Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  /**
   * Nothing is cached here: each call reads the provider and returns a new repository instance.
   */
  @Override
  public SiteDetailsRepository get() {
    return new SiteDetailsRepository(wlAdapterServiceProvider.get());
  }

  public static SiteDetailsRepository_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new SiteDetailsRepository_Factory(wlAdapterServiceProvider);
  }

  public static SiteDetailsRepository newSiteDetailsRepository(
      WLAdapterService wlAdapterService) {
    return new SiteDetailsRepository(wlAdapterService);
  }
}
