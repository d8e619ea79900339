/*
 * Assigns a ViewModelFactory to the viewModelFactory field of a TransactionNotificationActivity.
 * injectMembers takes a value from the stored provider and passes it to the static setter.
 */
package com.aldedex.speedpassplus.ui.pay_fuel;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionNotificationActivity_MembersInjector implements MembersInjector<TransactionNotificationActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransactionNotificationActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransactionNotificationActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransactionNotificationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionNotificationActivity instance) {
    // The provider is queried on every call, so injecting the same activity twice overwrites the
    // field with whatever the provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TransactionNotificationActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
