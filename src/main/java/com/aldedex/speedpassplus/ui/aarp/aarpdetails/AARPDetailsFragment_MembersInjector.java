/*
 * Dagger members injector that sets the aarpAnalytics field on an AARPDetailsFragment that already
 * exists. Each injectMembers call takes one value from the stored provider and assigns it through
 * the static injectAarpAnalytics. The assignment writes the field directly, so the field cannot be
 * private to the fragment.
 */
package com.aldedex.speedpassplus.ui.aarp.aarpdetails;

import com.aldedex.speedpassplus.data.analytics.AARPAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AARPDetailsFragment_MembersInjector implements MembersInjector<AARPDetailsFragment> {
  private final Provider<AARPAnalytics> aarpAnalyticsProvider;

  public AARPDetailsFragment_MembersInjector(Provider<AARPAnalytics> aarpAnalyticsProvider) {
    this.aarpAnalyticsProvider = aarpAnalyticsProvider;
  }

  public static MembersInjector<AARPDetailsFragment> create(
      Provider<AARPAnalytics> aarpAnalyticsProvider) {
    return new AARPDetailsFragment_MembersInjector(aarpAnalyticsProvider);
  }

  @Override
  public void injectMembers(AARPDetailsFragment instance) {
    injectAarpAnalytics(instance, aarpAnalyticsProvider.get());
  }

  public static void injectAarpAnalytics(AARPDetailsFragment instance, AARPAnalytics aarpAnalytics) {
    instance.aarpAnalytics = aarpAnalytics;
  }
}
