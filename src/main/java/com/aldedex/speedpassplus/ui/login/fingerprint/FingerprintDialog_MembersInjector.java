/*
 * Dagger MembersInjector for FingerprintDialog with a single field: injectMembers asks the
 * provider for a ViewModelFactory and assigns it straight to the dialog's viewModelFactory field,
 * so that field must be visible from this package.
 */
package com.aldedex.speedpassplus.ui.login.fingerprint;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintDialog_MembersInjector implements MembersInjector<FingerprintDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FingerprintDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FingerprintDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FingerprintDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FingerprintDialog instance) {
    // Each call makes a new get(), so whether dialogs share a factory depends on the provider's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FingerprintDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
