/*
 * Supplies a ViewModel to the Dagger graph by fetching a GetLoyaltyCardsUseCase and an
 * AARPAnalytics from their providers and passing them to ViewModelModule.aARPViewModel. The
 * constructor and create() only store the module and the two providers. get() resolves both
 * providers and routes the values through the static proxy, which is where the module is called
 * and where a null result is rejected.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.AARPAnalytics;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AARPViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  private final Provider<AARPAnalytics> aarpAnalyticsProvider;

  public ViewModelModule_AARPViewModelFactory(ViewModelModule module,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<AARPAnalytics> aarpAnalyticsProvider) {
    this.module = module;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
    this.aarpAnalyticsProvider = aarpAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are queried left to right, use case first. Nothing is cached in this factory, so
    // every call runs the module method again.
    return proxyAARPViewModel(module, getLoyaltyCardsUseCaseProvider.get(), aarpAnalyticsProvider.get());
  }

  public static ViewModelModule_AARPViewModelFactory create(ViewModelModule module,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<AARPAnalytics> aarpAnalyticsProvider) {
    return new ViewModelModule_AARPViewModelFactory(module, getLoyaltyCardsUseCaseProvider, aarpAnalyticsProvider);
  }

  public static ViewModel proxyAARPViewModel(ViewModelModule instance,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase, AARPAnalytics aarpAnalytics) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.aARPViewModel(getLoyaltyCardsUseCase, aarpAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
