/*
 * Provides the fingerprint ViewModel by calling fingerprintViewModel on a stored ViewModelModule.
 * The Application and the device preferences come from providers that are resolved on each get().
 * The result is checked so that null is never returned.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_FingerprintViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<Application> contextProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public ViewModelModule_FingerprintViewModelFactory(ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public ViewModel get() {
    // Both providers are called on every get(), and the module decides whether a new ViewModel is
    // built each time.
    return proxyFingerprintViewModel(module, contextProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static ViewModelModule_FingerprintViewModelFactory create(ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new ViewModelModule_FingerprintViewModelFactory(module, contextProvider, deviceSpecificPreferencesProvider);
  }

  public static ViewModel proxyFingerprintViewModel(ViewModelModule instance, Application context,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    // A null from the module method raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.fingerprintViewModel(context, deviceSpecificPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
