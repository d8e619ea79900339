/*
 * Sets the viewModelFactory field of an already-created AddAnonymousCardFragment. The provider is
 * stored at construction and queried only when injectMembers runs, which forwards the result to
 * the static injectViewModelFactory.
 */
package com.aldedex.speedpassplus.ui.emr.add_anonymous_card;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAnonymousCardFragment_MembersInjector implements MembersInjector<AddAnonymousCardFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddAnonymousCardFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddAnonymousCardFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddAnonymousCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAnonymousCardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be non-private and visible in this package. A
   * null argument is stored as is.
   */
  public static void injectViewModelFactory(AddAnonymousCardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
