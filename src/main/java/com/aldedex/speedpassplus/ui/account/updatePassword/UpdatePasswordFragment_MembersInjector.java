/*
 * Supplies an UpdatePasswordFragment with its ViewModelFactory by assigning the fragment's field
 * directly. injectMembers fetches a value from the held provider and passes it to the static
 * injectViewModelFactory, which performs the write, so that field must be reachable from this
 * package.
 */
package com.aldedex.speedpassplus.ui.account.updatePassword;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasswordFragment_MembersInjector implements MembersInjector<UpdatePasswordFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UpdatePasswordFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdatePasswordFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UpdatePasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordFragment instance) {
    // The provider is consulted on every injection; no value is stored in this injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UpdatePasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
