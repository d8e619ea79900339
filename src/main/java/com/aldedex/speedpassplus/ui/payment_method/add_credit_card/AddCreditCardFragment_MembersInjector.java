/*
 * Fills an AddCreditCardFragment's view model factory and analytics fields from two Dagger
 * providers. injectMembers fetches one value from each provider and passes it to the matching
 * static setter, which writes the field directly.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCreditCardFragment_MembersInjector implements MembersInjector<AddCreditCardFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixpanelProvider;

  public AddCreditCardFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<AddCreditCardFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider) {
    return new AddCreditCardFragment_MembersInjector(viewModelFactoryProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(AddCreditCardFragment instance) {
    // The view model factory is set before the analytics object. Each provider is queried once per
    // injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectViewModelFactory(AddCreditCardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the mixpanel field directly with no check, so a null argument is stored as given.
   */
  public static void injectMixpanel(AddCreditCardFragment instance, MixPanelAnalytics mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
