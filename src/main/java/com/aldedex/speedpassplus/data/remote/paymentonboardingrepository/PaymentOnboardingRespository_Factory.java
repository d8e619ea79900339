/*
 * Dagger factory for PaymentOnboardingRespository, whose only constructor argument is a
 * WLAdapterService taken from the stored provider.
 */
package com.aldedex.speedpassplus.data.remote.paymentonboardingrepository;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOnboardingRespository_Factory implements Factory<PaymentOnboardingRespository> {
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public PaymentOnboardingRespository_Factory(Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  /**
   * Calling get() twice yields two distinct repository objects. Each one is built around the
   * service the provider returns at that call.
   */
  @Override
  public PaymentOnboardingRespository get() {
    return new PaymentOnboardingRespository(wlAdapterServiceProvider.get());
  }

  public static PaymentOnboardingRespository_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new PaymentOnboardingRespository_Factory(wlAdapterServiceProvider);
  }

  /**
   * Skips the provider and constructs the repository from a service that has already been
   * resolved.
   */
  public static PaymentOnboardingRespository newPaymentOnboardingRespository(
      WLAdapterService wlAdapterService) {
    return new PaymentOnboardingRespository(wlAdapterService);
  }
}
