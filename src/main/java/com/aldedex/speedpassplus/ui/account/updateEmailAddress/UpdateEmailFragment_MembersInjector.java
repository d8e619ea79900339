/*
 * Supplies an UpdateEmailFragment with its ViewModelFactory by writing straight into the
 * fragment's field. injectMembers takes a value from the held provider and passes it to the static
 * injectViewModelFactory, which does the assignment. The direct write means that field must be
 * visible from this package.
 */
package com.aldedex.speedpassplus.ui.account.updateEmailAddress;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateEmailFragment_MembersInjector implements MembersInjector<UpdateEmailFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UpdateEmailFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdateEmailFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UpdateEmailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateEmailFragment instance) {
    // A new call to the provider happens for every fragment injected; sharing depends on the
    // provider's own scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UpdateEmailFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
