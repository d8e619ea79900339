/*
 * Supplies the station full details view model, whose only input is a Context taken from one
 * provider on each get() call and passed to the module's stationFullDetailsViewModel method.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_StationFullDetailsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  public ViewModelModule_StationFullDetailsViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewModel get() {
    // contextProvider is asked again on every call, so each new view model gets whatever Context
    // that binding yields at that moment.
    return proxyStationFullDetailsViewModel(
        module,
        contextProvider.get());
  }

  public static ViewModelModule_StationFullDetailsViewModelFactory create(
      ViewModelModule module, Provider<Context> contextProvider) {
    return new ViewModelModule_StationFullDetailsViewModelFactory(module, contextProvider);
  }

  /** Proxies {@link ViewModelModule#stationFullDetailsViewModel(Context)}. */
  public static ViewModel proxyStationFullDetailsViewModel(
      ViewModelModule instance, Context context) {
    // A null result from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.stationFullDetailsViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
