/*
 * Creates PayForFuelRepository instances for Dagger from one WLAdapterService provider. The static
 * create() and new-method pair gives callers two choices: a factory over a provider, or direct
 * construction from a service they already hold.
 */
package com.aldedex.speedpassplus.data.remote.pay_fuel;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayForFuelRepository_Factory implements Factory<PayForFuelRepository> {
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public PayForFuelRepository_Factory(Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  /**
   * Builds a new repository on each call, and the provider is first read here.
   */
  @Override
  public PayForFuelRepository get() {
    return new PayForFuelRepository(wlAdapterServiceProvider.get());
  }

  public static PayForFuelRepository_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new PayForFuelRepository_Factory(wlAdapterServiceProvider);
  }

  public static PayForFuelRepository newPayForFuelRepository(
      WLAdapterService wlAdapterService) {
    return new PayForFuelRepository(wlAdapterService);
  }
}
