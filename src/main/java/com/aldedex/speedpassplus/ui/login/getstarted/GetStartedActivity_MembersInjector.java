/*
 * Gives a GetStartedActivity its ViewModelFactory after the activity has been created. The
 * injector keeps one provider, and injectMembers reads it and stores the result in the activity's
 * viewModelFactory field.
 */
package com.aldedex.speedpassplus.ui.login.getstarted;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetStartedActivity_MembersInjector
    implements MembersInjector<GetStartedActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GetStartedActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GetStartedActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new GetStartedActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GetStartedActivity instance) {
    // The provider is read on each call rather than cached in this injector, so a second injection
    // replaces the field with a new get result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GetStartedActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
