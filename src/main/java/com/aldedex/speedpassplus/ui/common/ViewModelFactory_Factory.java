/*
 * Creates ViewModelFactory objects from a map that ties each ViewModel class to a Provider of that
 * ViewModel. get() fetches the whole map from one provider and passes it to newViewModelFactory.
 */
package com.aldedex.speedpassplus.ui.common;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mProviderMapProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mProviderMapProvider) {
    this.mProviderMapProvider = mProviderMapProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newViewModelFactory(mProviderMapProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mProviderMapProvider) {
    return new ViewModelFactory_Factory(mProviderMapProvider);
  }

  /**
   * Passes the map reference straight to the constructor without checking it, so an empty or
   * incomplete map reaches ViewModelFactory unchanged.
   */
  public static ViewModelFactory newViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> mProviderMap) {
    return new ViewModelFactory(mProviderMap);
  }
}
