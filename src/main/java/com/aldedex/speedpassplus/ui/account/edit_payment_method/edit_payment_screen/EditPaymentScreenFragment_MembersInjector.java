/*
 * Sets the viewModelFactory field of an EditPaymentScreenFragment. injectMembers fetches one
 * factory from the stored provider per call and delegates to the static setter. create() and the
 * public constructor build the same kind of injector.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPaymentScreenFragment_MembersInjector implements MembersInjector<EditPaymentScreenFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EditPaymentScreenFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditPaymentScreenFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditPaymentScreenFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditPaymentScreenFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditPaymentScreenFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a plain field assignment, so a second injection replaces the earlier factory, and a
    // null argument is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}
