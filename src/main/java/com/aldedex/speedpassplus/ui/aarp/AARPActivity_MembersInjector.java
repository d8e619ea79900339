/*
 * Dagger members injector that fills the viewModelFactory field of an AARPActivity that already
 * exists. The constructor and create only store a provider. Each injectMembers call pulls one
 * factory from that provider and passes it to the static injectViewModelFactory. Code that already
 * holds a factory can also call injectViewModelFactory directly.
 */
package com.aldedex.speedpassplus.ui.aarp;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AARPActivity_MembersInjector implements MembersInjector<AARPActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AARPActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AARPActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AARPActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AARPActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AARPActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
