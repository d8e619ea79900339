/*
 * Builds GetSiteDetailsUseCase objects for Dagger's Factory interface from two repository
 * providers, one for site details and one for site offers. get() asks each provider for its value
 * when it runs and hands both to the static builder, which calls the use case constructor.
 */
package com.aldedex.speedpassplus.domain.station_finder;

import com.aldedex.speedpassplus.data.stationfinder.SiteDetailsRepository;
import com.aldedex.speedpassplus.data.stationfinder.SiteOffersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSiteDetailsUseCase_Factory implements Factory<GetSiteDetailsUseCase> {
  private final Provider<SiteDetailsRepository> siteDetailsRepositoryProvider;

  private final Provider<SiteOffersRepository> siteOffersRepositoryProvider;

  public GetSiteDetailsUseCase_Factory(
      Provider<SiteDetailsRepository> siteDetailsRepositoryProvider,
      Provider<SiteOffersRepository> siteOffersRepositoryProvider) {
    this.siteDetailsRepositoryProvider = siteDetailsRepositoryProvider;
    this.siteOffersRepositoryProvider = siteOffersRepositoryProvider;
  }

  @Override
  public GetSiteDetailsUseCase get() {
    // The details repository is requested before the offers repository, and each call yields a new
    // use case because nothing is stored here.
    return newGetSiteDetailsUseCase(siteDetailsRepositoryProvider.get(), siteOffersRepositoryProvider.get());
  }

  public static GetSiteDetailsUseCase_Factory create(
      Provider<SiteDetailsRepository> siteDetailsRepositoryProvider,
      Provider<SiteOffersRepository> siteOffersRepositoryProvider) {
    return new GetSiteDetailsUseCase_Factory(siteDetailsRepositoryProvider, siteOffersRepositoryProvider);
  }

  /**
   * Lets code that already holds both repositories build the use case directly, without going
   * through the providers.
   */
  public static GetSiteDetailsUseCase newGetSiteDetailsUseCase(
      SiteDetailsRepository siteDetailsRepository, SiteOffersRepository siteOffersRepository) {
    return new GetSiteDetailsUseCase(siteDetailsRepository, siteOffersRepository);
  }
}
