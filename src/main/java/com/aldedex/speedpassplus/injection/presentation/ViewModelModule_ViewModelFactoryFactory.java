/*
 * Builds the app's ViewModelFactory from a map that ties each view model class to a provider of
 * that view model. get() fetches the map from its provider and passes it through the static proxy
 * to the module's viewModelFactory method, which must not return null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule_ViewModelFactoryFactory
    implements Factory<ViewModelFactory> {
  private final ViewModelModule module;
  /**
   * The map's values are providers, not view models, so handing the map over creates no view model
   * by itself.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider;

  public ViewModelModule_ViewModelFactoryFactory(
      ViewModelModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    this.module = module;
    this.providerMapProvider = providerMapProvider;
  }

  @Override
  public ViewModelFactory get() {
    return proxyViewModelFactory(module, providerMapProvider.get());
  }

  public static ViewModelModule_ViewModelFactoryFactory create(
      ViewModelModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    return new ViewModelModule_ViewModelFactoryFactory(module, providerMapProvider);
  }

  /** Proxies {@link ViewModelModule#viewModelFactory(Map)}. */
  public static ViewModelFactory proxyViewModelFactory(
      ViewModelModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    // A null factory from the module throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.viewModelFactory(providerMap),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
