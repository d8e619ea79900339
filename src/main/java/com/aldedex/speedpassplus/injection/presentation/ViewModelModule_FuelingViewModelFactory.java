/*
 * Produces the fueling ViewModel from six dependencies: a PayForFuelUseCase, a
 * PromotionOffersRepository, three analytics objects and an AuthorizePumpRepository. Each get()
 * resolves every provider in declaration order and sends the values through the static proxy to
 * ViewModelModule.fuelingViewModel. The proxy throws if the module returns null. Because create
 * and the constructor only store providers, this factory can be built before any of these
 * dependencies exist.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository;
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_FuelingViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<PayForFuelUseCase> payForFuelUseCaseProvider;

  /**
   * Supplies the PromotionOffersRepository argument; the proxy calls the same value
   * promotionOffersRepository.
   */
  private final Provider<PromotionOffersRepository> promotionRepositoryProvider;

  /**
   * The three analytics providers feed separate parameters of distinct types, so the compiler
   * rejects any reordering among them.
   */
  private final Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<AuthorizePumpRepository> authorizePumpRepositoryProvider;

  public ViewModelModule_FuelingViewModelFactory(ViewModelModule module,
      Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<PromotionOffersRepository> promotionRepositoryProvider,
      Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<AuthorizePumpRepository> authorizePumpRepositoryProvider) {
    this.module = module;
    this.payForFuelUseCaseProvider = payForFuelUseCaseProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.authorizePumpAnalyticsProvider = authorizePumpAnalyticsProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.authorizePumpRepositoryProvider = authorizePumpRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Provider lookups happen on every call, and the module method runs again each time, so
    // analytics and repository objects are shared between ViewModels only if their providers are
    // scoped.
    return proxyFuelingViewModel(module, payForFuelUseCaseProvider.get(), promotionRepositoryProvider.get(), authorizePumpAnalyticsProvider.get(), mixPanelAnalyticsProvider.get(), tuneEventAnalyticsProvider.get(), authorizePumpRepositoryProvider.get());
  }

  public static ViewModelModule_FuelingViewModelFactory create(ViewModelModule module,
      Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<PromotionOffersRepository> promotionRepositoryProvider,
      Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<AuthorizePumpRepository> authorizePumpRepositoryProvider) {
    // Performs no validation; a null provider is detected only when get() calls it.
    return new ViewModelModule_FuelingViewModelFactory(module, payForFuelUseCaseProvider, promotionRepositoryProvider, authorizePumpAnalyticsProvider, mixPanelAnalyticsProvider, tuneEventAnalyticsProvider, authorizePumpRepositoryProvider);
  }

  /**
   * Static path for building the ViewModel from values that are already resolved, without going
   * through providers.
   */
  public static ViewModel proxyFuelingViewModel(ViewModelModule instance,
      PayForFuelUseCase payForFuelUseCase,
      PromotionOffersRepository promotionOffersRepository,
      AuthorizePumpAnalytics authorizePumpAnalytics, MixPanelAnalytics mixPanelAnalytics,
      TuneEventAnalytics tuneEventAnalytics,
      AuthorizePumpRepository authorizePumpRepository) {
    // checkNotNull turns a null ViewModel from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.fuelingViewModel(payForFuelUseCase, promotionOffersRepository, authorizePumpAnalytics, mixPanelAnalytics, tuneEventAnalytics, authorizePumpRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
