/*
 * Builds the location-explainer ViewModel from a CallSiteCheckInUseCase, a GetPromotionsUseCase, a
 * PremiumStatusRepository and MixPanelAnalytics. Providers are stored at construction and resolved
 * only inside get(), in parameter order. The static proxy then calls
 * ViewModelModule.locationExplainerViewModel and rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_LocationExplainerViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ViewModelModule_LocationExplainerViewModelFactory(ViewModelModule module,
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.callSiteCheckInUseCaseProvider = callSiteCheckInUseCaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Every call fetches fresh values from each provider and invokes the module method again, so
    // this factory keeps no ViewModel between calls.
    return proxyLocationExplainerViewModel(module, callSiteCheckInUseCaseProvider.get(), getPromotionsUseCaseProvider.get(), premiumStatusRepositoryProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static ViewModelModule_LocationExplainerViewModelFactory create(ViewModelModule module,
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    // Equivalent to the constructor; it resolves and checks nothing.
    return new ViewModelModule_LocationExplainerViewModelFactory(module, callSiteCheckInUseCaseProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider, mixPanelAnalyticsProvider);
  }

  public static ViewModel proxyLocationExplainerViewModel(ViewModelModule instance,
      CallSiteCheckInUseCase callSiteCheckInUseCase, GetPromotionsUseCase getPromotionsUseCase,
      PremiumStatusRepository premiumStatusRepository, MixPanelAnalytics mixPanelAnalytics) {
    // A null from locationExplainerViewModel throws NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.locationExplainerViewModel(callSiteCheckInUseCase, getPromotionsUseCase, premiumStatusRepository, mixPanelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
