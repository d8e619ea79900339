/*
 * Sets the view-model factory on a TakeActionActivity once the activity exists, taking the value
 * from a Provider held since construction. injectMembers asks that provider for one factory per
 * call and passes it to the static injectViewModelFactory, which writes the field.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeActionActivity_MembersInjector implements MembersInjector<TakeActionActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TakeActionActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TakeActionActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TakeActionActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TakeActionActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      TakeActionActivity instance, ViewModelFactory viewModelFactory) {
    // A plain field write with no checks, so a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
