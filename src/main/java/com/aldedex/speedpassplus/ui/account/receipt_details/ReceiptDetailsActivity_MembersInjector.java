/*
 * Supplies a ReceiptDetailsActivity with its ViewModelFactory by assigning the activity's field
 * directly. The static injectViewModelFactory does the assignment, and injectMembers feeds it a
 * value taken from the held provider at call time. Because the write is a plain field access from
 * this package, that field cannot be private.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptDetailsActivity_MembersInjector implements MembersInjector<ReceiptDetailsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ReceiptDetailsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReceiptDetailsActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ReceiptDetailsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReceiptDetailsActivity instance) {
    // The provider is asked again on every call, so whether two activities share one factory
    // depends only on that provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReceiptDetailsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
