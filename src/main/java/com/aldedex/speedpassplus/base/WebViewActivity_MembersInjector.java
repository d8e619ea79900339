/*
 * Dagger member injector for WebViewActivity: injectMembers fetches a ViewModelFactory from the
 * stored provider, and the static setter assigns it to the activity's viewModelFactory field.
 */
package com.aldedex.speedpassplus.base;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public WebViewActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new WebViewActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A new value is fetched on each call, and the static setter stores it without a null check.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WebViewActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
