/*
 * Supplies SiteOffersRepository to Dagger from two providers, passing a WLAdapterService and then
 * the UserSpecificPreferences to the constructor. get() resolves both on every call and constructs
 * a new repository. create() turns a matching pair of providers into a factory, and
 * newSiteOffersRepository() builds directly from resolved instances.
 */
package com.aldedex.speedpassplus.data.stationfinder;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteOffersRepository_Factory implements Factory<SiteOffersRepository> {
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public SiteOffersRepository_Factory(Provider<WLAdapterService> wlAdapterServiceProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  /**
   * Both providers are read anew on each call. Any sharing of the service or preferences across
   * repositories comes from the providers themselves, not from this factory.
   */
  @Override
  public SiteOffersRepository get() {
    return new SiteOffersRepository(wlAdapterServiceProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static SiteOffersRepository_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new SiteOffersRepository_Factory(wlAdapterServiceProvider, userSpecificPreferencesProvider);
  }

  /**
   * Takes the same two dependencies in the same order as get() passes them, without any provider
   * lookup.
   */
  public static SiteOffersRepository newSiteOffersRepository(WLAdapterService wlAdapterService,
      UserSpecificPreferences userSpecificPreferences) {
    return new SiteOffersRepository(wlAdapterService, userSpecificPreferences);
  }
}
