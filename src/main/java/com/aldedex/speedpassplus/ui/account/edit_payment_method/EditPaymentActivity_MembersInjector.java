/*
 * Fills the viewModelFactory field of an EditPaymentActivity from a provider. injectMembers asks
 * the provider for a value on each call and hands it to the static setter, which other code can
 * also call directly with a factory it already holds.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPaymentActivity_MembersInjector implements MembersInjector<EditPaymentActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EditPaymentActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditPaymentActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditPaymentActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditPaymentActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditPaymentActivity instance,
      ViewModelFactory viewModelFactory) {
    // This writes the field directly, so the field cannot be private to the activity.
    instance.viewModelFactory = viewModelFactory;
  }
}
