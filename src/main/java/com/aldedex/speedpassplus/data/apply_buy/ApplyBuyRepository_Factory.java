/*
 * Dagger factory that builds ApplyBuyRepository from one ApplyBuyDataSource; get asks the provider
 * for the data source each time and passes it to a new repository.
 */
package com.aldedex.speedpassplus.data.apply_buy;



import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ApplyBuyRepository, a thin wrapper over ApplyBuyDataSource.
 */
public final class ApplyBuyRepository_Factory implements Factory<ApplyBuyRepository> {
  private final Provider<ApplyBuyDataSource> applyBuyDataSourceProvider;

  public ApplyBuyRepository_Factory(Provider<ApplyBuyDataSource> applyBuyDataSourceProvider) {
    this.applyBuyDataSourceProvider = applyBuyDataSourceProvider;
  }

  @Override
  public ApplyBuyRepository get() {
    // Whether repositories share one data source depends on how the provider is bound, not on this
    // factory.
    return new ApplyBuyRepository(applyBuyDataSourceProvider.get());
  }

  public static ApplyBuyRepository_Factory create(Provider<ApplyBuyDataSource> applyBuyDataSourceProvider) {
    return new ApplyBuyRepository_Factory(applyBuyDataSourceProvider);
  }

  public static ApplyBuyRepository newApplyBuyRepository(ApplyBuyDataSource applyBuyDataSource) {
    return new ApplyBuyRepository(applyBuyDataSource);
  }
}
