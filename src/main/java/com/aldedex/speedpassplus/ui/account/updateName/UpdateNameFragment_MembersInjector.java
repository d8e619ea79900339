/*
 * Supplies an UpdateNameFragment with its ViewModelFactory through a direct field write.
 * injectMembers pulls a value from the held provider at call time and hands it to the static
 * injectViewModelFactory, which assigns it. The field therefore cannot be private.
 */
package com.aldedex.speedpassplus.ui.account.updateName;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateNameFragment_MembersInjector implements MembersInjector<UpdateNameFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UpdateNameFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdateNameFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UpdateNameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateNameFragment instance) {
    // Each injection asks the provider again, so repeated calls may or may not share a factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UpdateNameFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
