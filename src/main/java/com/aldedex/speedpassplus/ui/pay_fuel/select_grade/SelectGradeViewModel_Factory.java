/*
 * Supplies SelectGradeViewModel objects to Dagger from five dependencies: a PayForFuelUseCase, a
 * UserAccountDao, a GetPromotionsUseCase and two analytics clients, TuneEventAnalytics and
 * MixPanelAnalytics. The constructor only stores the providers. get resolves all five and calls
 * the view model constructor, while newSelectGradeViewModel does the same from values passed in.
 * create is a static shortcut for the constructor.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_grade;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGradeViewModel_Factory implements Factory<SelectGradeViewModel> {
  private final Provider<PayForFuelUseCase> payForFuelUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public SelectGradeViewModel_Factory(Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.payForFuelUseCaseProvider = payForFuelUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.tuneEventAnalyticsProvider = tuneEventAnalyticsProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public SelectGradeViewModel get() {
    // Each provider is called once per get, left to right in the constructor's parameter order,
    // and a new view model is built every time, so two get calls yield two separate view models.
    return new SelectGradeViewModel(payForFuelUseCaseProvider.get(), userAccountDaoProvider.get(), getPromotionsUseCaseProvider.get(), tuneEventAnalyticsProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static SelectGradeViewModel_Factory create(
      Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<TuneEventAnalytics> tuneEventAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    // Returns a new factory on every call; no factory instance is cached or shared.
    return new SelectGradeViewModel_Factory(payForFuelUseCaseProvider, userAccountDaoProvider, getPromotionsUseCaseProvider, tuneEventAnalyticsProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies all five dependencies in the same order
   * the SelectGradeViewModel constructor takes them.
   */
  public static SelectGradeViewModel newSelectGradeViewModel(
      PayForFuelUseCase payForFuelUseCase, UserAccountDao userAccountDao,
      GetPromotionsUseCase getPromotionsUseCase, TuneEventAnalytics tuneEventAnalytics,
      MixPanelAnalytics mixPanelAnalytics) {
    return new SelectGradeViewModel(payForFuelUseCase, userAccountDao, getPromotionsUseCase, tuneEventAnalytics, mixPanelAnalytics);
  }
}
