/*
 * Builds the premium ViewModel from a premium status repository. The repository provider is kept
 * unresolved until get(), which resolves it once per call and hands it to the module's
 * premiumViewModel method; a null result from that method is turned into a NullPointerException.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_PremiumViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  public ViewModelModule_PremiumViewModelFactory(ViewModelModule module,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    this.module = module;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // The repository is looked up fresh on every call, so whether two ViewModels share one
    // repository depends on how that provider is bound.
    return proxyPremiumViewModel(module, premiumStatusRepositoryProvider.get());
  }

  public static ViewModelModule_PremiumViewModelFactory create(ViewModelModule module,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    return new ViewModelModule_PremiumViewModelFactory(module, premiumStatusRepositoryProvider);
  }

  public static ViewModel proxyPremiumViewModel(ViewModelModule instance,
      PremiumStatusRepository premiumStatusRepository) {
    // Shared by get() and by callers holding a resolved repository; both paths pass through the
    // same null check.
    return Preconditions.checkNotNull(instance.premiumViewModel(premiumStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
