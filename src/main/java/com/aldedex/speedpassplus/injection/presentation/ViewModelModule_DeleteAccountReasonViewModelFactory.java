/*
 * Dagger factory for a ViewModel with no dependencies: each get calls the module's
 * deleteAccountReasonViewModel.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the delete-account reason view model via the module.
 */
public final class ViewModelModule_DeleteAccountReasonViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;


  public ViewModelModule_DeleteAccountReasonViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    // get delegates to the static proxy, which can also be called directly with a module instance.
    return proxyDeleteAccountReasonViewModel(module);
  }

  public static ViewModelModule_DeleteAccountReasonViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_DeleteAccountReasonViewModelFactory(module);
  }

  public static ViewModel proxyDeleteAccountReasonViewModel(ViewModelModule instance) {
    // checkNotNull turns a null from the module method into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.deleteAccountReasonViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
