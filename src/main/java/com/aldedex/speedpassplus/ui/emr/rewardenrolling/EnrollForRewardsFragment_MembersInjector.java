/*
 * Fills three fields of an EnrollForRewardsFragment for Dagger: the view-model factory, the
 * MixPanel analytics object and a LocationProvider. injectMembers resolves the three providers in
 * that order and passes each value to its own static setter, which can also be called alone.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.util.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnrollForRewardsFragment_MembersInjector
    implements
      MembersInjector<EnrollForRewardsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixpanelProvider;

  /**
   * Named locationProvider but holds a Provider of LocationProvider; calling get() on it returns
   * the LocationProvider object stored in the fragment.
   */
  private final Provider<LocationProvider> locationProvider;

  public EnrollForRewardsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider, Provider<LocationProvider> locationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<EnrollForRewardsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider, Provider<LocationProvider> locationProvider) {
    return new EnrollForRewardsFragment_MembersInjector(viewModelFactoryProvider, mixpanelProvider, locationProvider);
  }

  @Override
  public void injectMembers(EnrollForRewardsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    // Last of the three assignments, so an exception from an earlier provider leaves this field
    // unset.
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectViewModelFactory(EnrollForRewardsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMixpanel(EnrollForRewardsFragment instance, MixPanelAnalytics mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectLocationProvider(EnrollForRewardsFragment instance,
      LocationProvider locationProvider) {
    // The fragment field shares its name with the injector's provider field but holds a
    // LocationProvider, not a Provider.
    instance.locationProvider = locationProvider;
  }
}
