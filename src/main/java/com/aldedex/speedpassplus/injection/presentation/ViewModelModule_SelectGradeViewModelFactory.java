/*
 * Supplies the select-grade ViewModel to Dagger by handing five dependencies to
 * ViewModelModule.selectGradeViewModel. The constructor, or create, stores the module and one
 * Provider per dependency. Each get call then pulls a value from every Provider and passes them
 * through the static proxy method. The proxy rejects a null result, so the module method must not
 * return null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_SelectGradeViewModelFactory implements Factory<ViewModel> {
  /**
   * Module instance whose selectGradeViewModel method builds the ViewModel; the factory only
   * gathers its arguments.
   */
  private final ViewModelModule module;

  private final Provider<PayForFuelUseCase> payForFuelUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ViewModelModule_SelectGradeViewModelFactory(ViewModelModule module,
      Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.payForFuelUseCaseProvider = payForFuelUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Every call resolves all five Providers again and caches nothing, so whether two calls share
    // a ViewModel or a dependency depends on those Providers and on the module, not on this
    // factory.
    return proxySelectGradeViewModel(module, payForFuelUseCaseProvider.get(), userAccountDaoProvider.get(), getPromotionsUseCaseProvider.get(), tuneEventAnalyticsProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static ViewModelModule_SelectGradeViewModelFactory create(ViewModelModule module,
      Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    // Equivalent to the constructor and adds no checks, so a null Provider is only noticed when
    // get dereferences it.
    return new ViewModelModule_SelectGradeViewModelFactory(module, payForFuelUseCaseProvider, userAccountDaoProvider, getPromotionsUseCaseProvider, tuneEventAnalyticsProvider, mixPanelAnalyticsProvider);
  }

  public static ViewModel proxySelectGradeViewModel(ViewModelModule instance,
      PayForFuelUseCase payForFuelUseCase, UserAccountDao userAccountDao,
      GetPromotionsUseCase getPromotionsUseCase, TuneEventAnalytics analytics,
      MixPanelAnalytics mixPanelAnalytics) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive a null ViewModel; the parameter named analytics is
    // the TuneEventAnalytics instance.
    return Preconditions.checkNotNull(instance.selectGradeViewModel(payForFuelUseCase, userAccountDao, getPromotionsUseCase, analytics, mixPanelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
