/*
 * Provides HelpSectionRepository to Dagger from a single WLAdapterService provider. get() reads
 * the provider and constructs a new repository on each call, and create() wraps a provider in this
 * factory. newHelpSectionRepository() takes an existing service instance, so a repository can be
 * built without a provider.
 */
package com.aldedex.speedpassplus.data.remote.helprepository;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSectionRepository_Factory implements Factory<HelpSectionRepository> {
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public HelpSectionRepository_Factory(Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  @Override
  public HelpSectionRepository get() {
    return new HelpSectionRepository(wlAdapterServiceProvider.get());
  }

  public static HelpSectionRepository_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new HelpSectionRepository_Factory(wlAdapterServiceProvider);
  }

  public static HelpSectionRepository newHelpSectionRepository(
      WLAdapterService wlAdapterService) {
    return new HelpSectionRepository(wlAdapterService);
  }
}
