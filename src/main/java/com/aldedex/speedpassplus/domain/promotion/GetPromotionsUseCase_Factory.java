/*
 * Builds GetPromotionsUseCase instances for Dagger's dependency graph from five providers: the
 * remote repository, the digital wallets utility, user-specific preferences, the promotion
 * repository and the premium status repository. The graph obtains the factory through create or
 * the constructor. Each call to get then resolves all five providers and hands the results to
 * newGetPromotionsUseCase, which calls the use case constructor. The providers are the only state
 * the factory holds, and they are fixed once it is built.
 */
package com.aldedex.speedpassplus.domain.promotion;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.promotion.PromotionRepository;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionsUseCase_Factory implements Factory<GetPromotionsUseCase> {
  /**
   * Providers are kept unresolved here, so no dependency is fetched until get runs. None is
   * checked for null, so a null provider fails only later, inside get.
   */
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  public GetPromotionsUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.digitalWalletsUtilityProvider = digitalWalletsUtilityProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
  }

  @Override
  public GetPromotionsUseCase get() {
    // Resolves the providers one after another in constructor-argument order and builds a new use
    // case on every call. If one provider throws, the later ones are not asked and no use case is
    // returned.
    return newGetPromotionsUseCase(exxonRepositoryProvider.get(), digitalWalletsUtilityProvider.get(), userSpecificPreferencesProvider.get(), promotionRepositoryProvider.get(), premiumStatusRepositoryProvider.get());
  }

  public static GetPromotionsUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    return new GetPromotionsUseCase_Factory(exxonRepositoryProvider, digitalWalletsUtilityProvider, userSpecificPreferencesProvider, promotionRepositoryProvider, premiumStatusRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the use case directly, without
   * going through providers.
   */
  public static GetPromotionsUseCase newGetPromotionsUseCase(ExxonRepository exxonRepository,
      DigitalWalletsUtility digitalWalletsUtility,
      UserSpecificPreferences userSpecificPreferences,
      PromotionRepository promotionRepository, PremiumStatusRepository premiumStatusRepository) {
    return new GetPromotionsUseCase(exxonRepository, digitalWalletsUtility, userSpecificPreferences, promotionRepository, premiumStatusRepository);
  }
}
