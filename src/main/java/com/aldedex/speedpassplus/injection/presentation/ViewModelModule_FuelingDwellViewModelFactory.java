/*
 * Provides the fueling dwell ViewModel from a stored ViewModelModule, which needs no other
 * dependencies. Each get() calls fuelingDwellViewModel and rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_FuelingDwellViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_FuelingDwellViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return proxyFuelingDwellViewModel(module);
  }

  public static ViewModelModule_FuelingDwellViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_FuelingDwellViewModelFactory(module);
  }

  public static ViewModel proxyFuelingDwellViewModel(ViewModelModule instance) {
    // A null return makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.fuelingDwellViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
