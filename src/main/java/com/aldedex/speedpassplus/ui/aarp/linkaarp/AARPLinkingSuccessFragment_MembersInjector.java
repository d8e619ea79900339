/*
 * Dagger members injector for AARPLinkingSuccessFragment. injectMembers reads a ViewModelFactory
 * from the provider that was given to create or to the constructor, and stores it in the
 * fragment's viewModelFactory field.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AARPLinkingSuccessFragment_MembersInjector implements MembersInjector<AARPLinkingSuccessFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AARPLinkingSuccessFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AARPLinkingSuccessFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AARPLinkingSuccessFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AARPLinkingSuccessFragment instance) {
    // The provider is read here rather than in the constructor, so the factory is not resolved
    // until an instance is actually injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AARPLinkingSuccessFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
