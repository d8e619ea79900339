/*
 * Injects a ViewModelFactory into an UpdatePaymentScreenFragment. The provider kept at
 * construction is asked for a value only when injectMembers runs, not when the injector is built.
 * That value goes through the static setter, which can also be called on its own with a ready
 * factory.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePaymentScreenFragment_MembersInjector implements MembersInjector<UpdatePaymentScreenFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UpdatePaymentScreenFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdatePaymentScreenFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UpdatePaymentScreenFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdatePaymentScreenFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UpdatePaymentScreenFragment instance,
      ViewModelFactory viewModelFactory) {
    // Overwrites any value the field already holds.
    instance.viewModelFactory = viewModelFactory;
  }
}
