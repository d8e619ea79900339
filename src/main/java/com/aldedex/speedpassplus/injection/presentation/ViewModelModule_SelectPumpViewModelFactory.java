/*
 * Supplies the select-pump ViewModel by resolving one MixPanelAnalytics dependency on each get
 * call and passing it, with the stored module, to ViewModelModule.selectPumpViewModel through a
 * static proxy that rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_SelectPumpViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ViewModelModule_SelectPumpViewModelFactory(ViewModelModule module,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // The analytics Provider is asked again on every call; this factory holds no instance between
    // calls.
    return proxySelectPumpViewModel(module, mixPanelAnalyticsProvider.get());
  }

  public static ViewModelModule_SelectPumpViewModelFactory create(ViewModelModule module,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    // Same as calling the constructor; neither argument is checked for null here.
    return new ViewModelModule_SelectPumpViewModelFactory(module, mixPanelAnalyticsProvider);
  }

  public static ViewModel proxySelectPumpViewModel(ViewModelModule instance,
      MixPanelAnalytics mixPanelAnalytics) {
    // Throws a NullPointerException carrying the given message if the module method returns null.
    return Preconditions.checkNotNull(instance.selectPumpViewModel(mixPanelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
