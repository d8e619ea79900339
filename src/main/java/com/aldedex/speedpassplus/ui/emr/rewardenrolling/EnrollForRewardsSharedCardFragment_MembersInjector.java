/*
 * Injects the same three fields as the EnrollForRewardsFragment injector, but into an
 * EnrollForRewardsSharedCardFragment: the view-model factory, MixPanel analytics and a
 * LocationProvider. injectMembers resolves the providers in that order and delegates each
 * assignment to a static setter.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnrollForRewardsSharedCardFragment_MembersInjector
    implements
      MembersInjector<EnrollForRewardsSharedCardFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixpanelProvider;

  /**
   * Provider field whose name matches the LocationProvider field it fills on the fragment.
   */
  private final Provider<LocationProvider> locationProvider;

  public EnrollForRewardsSharedCardFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider, Provider<LocationProvider> locationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<EnrollForRewardsSharedCardFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider, Provider<LocationProvider> locationProvider) {
    return new EnrollForRewardsSharedCardFragment_MembersInjector(viewModelFactoryProvider, mixpanelProvider, locationProvider);
  }

  @Override
  public void injectMembers(EnrollForRewardsSharedCardFragment instance) {
    // Each provider is asked once per call, so injecting one fragment twice fetches fresh values
    // and overwrites all three fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectViewModelFactory(EnrollForRewardsSharedCardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets the field named mixpanel, with no null check.
   */
  public static void injectMixpanel(EnrollForRewardsSharedCardFragment instance,
      MixPanelAnalytics mixpanel) {
    instance.mixpanel = mixpanel;
  }

  /**
   * Static, so a caller can set the location field alone without touching the other two.
   */
  public static void injectLocationProvider(EnrollForRewardsSharedCardFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
