/*
 * Builds PayForFuelUseCase instances from seven stored providers. The constructor and create only
 * keep the providers, and get resolves all seven and passes them to newPayForFuelUseCase, which
 * calls the use case constructor. Because newPayForFuelUseCase uses new, every get call returns a
 * fresh use case. Whether its dependencies are shared between use cases depends on what each
 * provider returns.
 */
package com.aldedex.speedpassplus.ui.pay_fuel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;
import com.aldedex.speedpassplus.data.remote.pay_fuel.PayForFuelRepository;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayForFuelUseCase_Factory implements Factory<PayForFuelUseCase> {
  private final Provider<UserAccountDao> accountDaoProvider;

  private final Provider<PayForFuelRepository> payForFuelRepositoryProvider;

  private final Provider<inAuthUseCase> inAuthUseCaseProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  /**
   * The providers are stored as given with no null check; a null one surfaces as a
   * NullPointerException only when get reaches it.
   */
  public PayForFuelUseCase_Factory(Provider<UserAccountDao> accountDaoProvider,
      Provider<PayForFuelRepository> payForFuelRepositoryProvider,
      Provider<inAuthUseCase> inAuthUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.payForFuelRepositoryProvider = payForFuelRepositoryProvider;
    this.inAuthUseCaseProvider = inAuthUseCaseProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
  }

  @Override
  public PayForFuelUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. If
    // one of them throws, the providers after it are never queried and no use case is built.
    return newPayForFuelUseCase(accountDaoProvider.get(), payForFuelRepositoryProvider.get(), inAuthUseCaseProvider.get(), mixPanelAnalyticsProvider.get(), userSpecificPreferencesProvider.get(), getPromotionsUseCaseProvider.get(), premiumStatusRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor, but declares the concrete factory type as its result rather
   * than Factory.
   */
  public static PayForFuelUseCase_Factory create(Provider<UserAccountDao> accountDaoProvider,
      Provider<PayForFuelRepository> payForFuelRepositoryProvider,
      Provider<inAuthUseCase> inAuthUseCaseProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    return new PayForFuelUseCase_Factory(accountDaoProvider, payForFuelRepositoryProvider, inAuthUseCaseProvider, mixPanelAnalyticsProvider, userSpecificPreferencesProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider);
  }

  /**
   * Builds one use case from values that are already resolved and touches no provider, so a caller
   * holding the seven dependencies can skip the factory. Its parameter order matches the
   * PayForFuelUseCase constructor call below.
   */
  public static PayForFuelUseCase newPayForFuelUseCase(UserAccountDao accountDao,
      PayForFuelRepository payForFuelRepository, inAuthUseCase inAuthUseCase,
      MixPanelAnalytics mixPanelAnalytics, UserSpecificPreferences userSpecificPreferences,
      GetPromotionsUseCase getPromotionsUseCase,
      PremiumStatusRepository premiumStatusRepository) {
    return new PayForFuelUseCase(accountDao, payForFuelRepository, inAuthUseCase, mixPanelAnalytics, userSpecificPreferences, getPromotionsUseCase, premiumStatusRepository);
  }
}
