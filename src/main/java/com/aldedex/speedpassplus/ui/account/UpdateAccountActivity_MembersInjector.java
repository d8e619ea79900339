/*
 * Dagger members injector for UpdateAccountActivity that sets only the viewModelFactory field. The
 * factory comes from the stored provider at injection time, not when this injector is created, so
 * nothing is resolved until injectMembers runs.
 */
package com.aldedex.speedpassplus.ui.account;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAccountActivity_MembersInjector implements MembersInjector<UpdateAccountActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UpdateAccountActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdateAccountActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UpdateAccountActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateAccountActivity instance) {
    // The value is fetched on every call, so injecting the same activity twice reads the provider
    // twice and keeps the second value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UpdateAccountActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
