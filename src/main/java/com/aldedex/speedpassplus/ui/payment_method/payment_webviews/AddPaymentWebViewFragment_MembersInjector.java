/*
 * Sets the two injectable fields of an AddPaymentWebViewFragment from providers. injectMembers
 * asks each provider once per call and hands the value to a static setter. The setters can also be
 * called alone to fill one field. The fragment's viewModelFactory and mixpanel fields must be
 * visible from this package, because they are assigned directly.
 */
package com.aldedex.speedpassplus.ui.payment_method.payment_webviews;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentWebViewFragment_MembersInjector implements MembersInjector<AddPaymentWebViewFragment> {
  /**
   * Asked once for each injectMembers call, so every fragment passed in gets whatever get()
   * returns at that moment.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixpanelProvider;

  public AddPaymentWebViewFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<AddPaymentWebViewFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixpanelProvider) {
    return new AddPaymentWebViewFragment_MembersInjector(viewModelFactoryProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(AddPaymentWebViewFragment instance) {
    // The view model factory is set before the analytics object; each get() runs at injection
    // time, not when the injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectViewModelFactory(AddPaymentWebViewFragment instance,
      ViewModelFactory viewModelFactory) {
    // A plain field write with no null check, so a null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMixpanel(AddPaymentWebViewFragment instance, MixPanelAnalytics mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
