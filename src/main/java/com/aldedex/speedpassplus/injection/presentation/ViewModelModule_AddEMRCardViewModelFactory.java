/*
 * Produces the ViewModel from ViewModelModule.addEMRCardViewModel out of a GetCardStatusUseCase
 * and the device-specific preferences. The constructor and create() only store the providers.
 * get() resolves both and passes them through the static proxy, which calls the module and rejects
 * null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.GetCardStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AddEMRCardViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Generic name, but its type ties it to GetCardStatusUseCase. The proxy names the same value
   * getCardStatusUseCase.
   */
  private final Provider<GetCardStatusUseCase> useCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public ViewModelModule_AddEMRCardViewModelFactory(ViewModelModule module,
      Provider<GetCardStatusUseCase> useCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public ViewModel get() {
    // Card status use case is fetched before the preferences. Each call runs the module method
    // again, as nothing is cached.
    return proxyAddEMRCardViewModel(module, useCaseProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  public static ViewModelModule_AddEMRCardViewModelFactory create(ViewModelModule module,
      Provider<GetCardStatusUseCase> useCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new ViewModelModule_AddEMRCardViewModelFactory(module, useCaseProvider, deviceSpecificPreferencesProvider);
  }

  public static ViewModel proxyAddEMRCardViewModel(ViewModelModule instance,
      GetCardStatusUseCase getCardStatusUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    // Dagger's checkNotNull throws NullPointerException with this message when the module returns
    // null, so callers of get() never see null.
    return Preconditions.checkNotNull(instance.addEMRCardViewModel(getCardStatusUseCase, deviceSpecificPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
