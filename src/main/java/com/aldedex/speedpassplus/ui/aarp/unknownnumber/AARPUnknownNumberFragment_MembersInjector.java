/*
 * Dagger members injector for AARPUnknownNumberFragment. It holds one ViewModelFactory provider
 * and copies a value from it into the fragment's viewModelFactory field whenever injectMembers is
 * called.
 */
package com.aldedex.speedpassplus.ui.aarp.unknownnumber;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AARPUnknownNumberFragment_MembersInjector implements MembersInjector<AARPUnknownNumberFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AARPUnknownNumberFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AARPUnknownNumberFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AARPUnknownNumberFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AARPUnknownNumberFragment instance) {
    // A fresh get is done on every injection, so injecting two fragments may give them the same
    // factory or different ones, depending on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AARPUnknownNumberFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
