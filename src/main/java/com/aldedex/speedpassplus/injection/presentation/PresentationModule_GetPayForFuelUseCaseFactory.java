/*
 * Builds a PayForFuelUseCase for Dagger from seven dependencies through
 * PresentationModule.getPayForFuelUseCase. The constructor or create stores the module and one
 * Provider per dependency without calling them. Later, get() resolves each provider once, in the
 * module method's parameter order, and passes the values to the static proxy. The proxy calls the
 * module and throws a NullPointerException instead of returning null. No use case is cached here,
 * so each get() reaches the module with the values the providers give at that call.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;
import com.aldedex.speedpassplus.data.remote.pay_fuel.PayForFuelRepository;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetPayForFuelUseCaseFactory implements Factory<PayForFuelUseCase> {
  private final PresentationModule module;

  /**
   * Supplies the PayForFuelRepository, the first module argument after the module itself.
   */
  private final Provider<PayForFuelRepository> payForFuelRepositoryProvider;

  /**
   * Holds the inAuthUseCase provider; its value is passed as the module's inAuth parameter.
   */
  private final Provider<inAuthUseCase> inAuthProvider;

  /**
   * UserAccountDao comes through its own provider, so obtaining it waits until get().
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  /**
   * Argument order here matches get(), create and the proxy. All seven types differ, so a
   * misordered argument fails to compile.
   */
  public PresentationModule_GetPayForFuelUseCaseFactory(PresentationModule module,
      Provider<PayForFuelRepository> payForFuelRepositoryProvider,
      Provider<inAuthUseCase> inAuthProvider, Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    this.module = module;
    this.payForFuelRepositoryProvider = payForFuelRepositoryProvider;
    this.inAuthProvider = inAuthProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
  }

  @Override
  public PayForFuelUseCase get() {
    // Providers are called left to right. An exception from one prevents the later providers and
    // the module call from running.
    return proxyGetPayForFuelUseCase(module, payForFuelRepositoryProvider.get(), inAuthProvider.get(), userAccountDaoProvider.get(), mixPanelAnalyticsProvider.get(), userSpecificPreferencesProvider.get(), getPromotionsUseCaseProvider.get(), premiumStatusRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with identical parameters in identical order.
   */
  public static PresentationModule_GetPayForFuelUseCaseFactory create(PresentationModule module,
      Provider<PayForFuelRepository> payForFuelRepositoryProvider,
      Provider<inAuthUseCase> inAuthProvider, Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    return new PresentationModule_GetPayForFuelUseCaseFactory(module, payForFuelRepositoryProvider, inAuthProvider, userAccountDaoProvider, mixPanelAnalyticsProvider, userSpecificPreferencesProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider);
  }

  /**
   * Accepts already-resolved dependencies, letting callers skip Providers while keeping the null
   * check.
   */
  public static PayForFuelUseCase proxyGetPayForFuelUseCase(PresentationModule instance,
      PayForFuelRepository payForFuelRepository, inAuthUseCase inAuth, UserAccountDao userAccountDao,
      MixPanelAnalytics mixPanelAnalytics, UserSpecificPreferences userSpecificPreferences,
      GetPromotionsUseCase getPromotionsUseCase,
      PremiumStatusRepository premiumStatusRepository) {
    // A null from getPayForFuelUseCase becomes a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.getPayForFuelUseCase(payForFuelRepository, inAuth, userAccountDao, mixPanelAnalytics, userSpecificPreferences, getPromotionsUseCase, premiumStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
