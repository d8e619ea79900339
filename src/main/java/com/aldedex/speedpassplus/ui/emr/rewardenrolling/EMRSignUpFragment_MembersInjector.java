/*
 * Injects the view-model factory and the MixPanel analytics object into an EMRSignUpFragment
 * through Dagger's MembersInjector. injectMembers resolves both providers in turn, and each static
 * method writes one field.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EMRSignUpFragment_MembersInjector implements MembersInjector<EMRSignUpFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Feeds the fragment field named mixpanel, so the setter is injectMixpanel rather than
   * injectMixPanelAnalytics as in the activity injector.
   */
  private final Provider<MixPanelAnalytics> mixpanelProvider;

  public EMRSignUpFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<EMRSignUpFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider) {
    return new EMRSignUpFragment_MembersInjector(viewModelFactoryProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(EMRSignUpFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the factory is assigned, and each provider is asked exactly once per
    // injectMembers call.
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectViewModelFactory(EMRSignUpFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMixpanel(EMRSignUpFragment instance, MixPanelAnalytics mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
