/*
 * Dagger MembersInjector for LoginActivity. It holds one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it straight into the activity's field.
 */
package com.aldedex.speedpassplus.ui.login;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public LoginActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, wlAdapterServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A fresh get() call is made per injection, so whether activities share an instance depends on
    // the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWlAdapterService(instance, wlAdapterServiceProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the field directly, which works because a lateinit property's backing field has the
    // same visibility as its setter.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWlAdapterService(LoginActivity instance,
      WLAdapterService wlAdapterService) {
    instance.wlAdapterService = wlAdapterService;
  }
}
