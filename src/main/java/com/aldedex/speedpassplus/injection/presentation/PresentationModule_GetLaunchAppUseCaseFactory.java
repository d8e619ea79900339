/*
 * Builds a LaunchAppUseCase for Dagger by gathering thirteen dependencies and passing them to
 * PresentationModule.getLaunchAppUseCase. The constructor or create stores the module and one
 * Provider per dependency without calling any of them. Later, get() calls every provider once, in
 * the same order as the module method's parameters, and hands the results to the static proxy. The
 * proxy invokes the module and throws a NullPointerException if it returns null. No use case is
 * cached here, so each get() returns whatever the module builds from the values the providers give
 * at that call.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.aarp.AARPRepository;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.AccountWalletUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetLaunchAppUseCaseFactory implements Factory<LaunchAppUseCase> {
  /**
   * Module instance that assembles the use case; this class only collects its arguments and
   * forwards them.
   */
  private final PresentationModule module;

  /**
   * Supplies the first module argument, a UserInfoUseCase.
   */
  private final Provider<UserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Supplies the inAuthUseCase argument, second in the module method's parameter list.
   */
  private final Provider<inAuthUseCase> inAuthUseCaseProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  private final Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  private final Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider;

  /**
   * Supplies the AccountWalletUseCase argument, tenth in the module call.
   */
  private final Provider<AccountWalletUseCase> accountWalletUseCaseProvider;

  /**
   * The two preference providers have distinct types, so the compiler rejects swapping them in the
   * calls below.
   */
  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  /**
   * Supplies the last module argument, an AARPRepository.
   */
  private final Provider<AARPRepository> aarpRepositoryProvider;

  /**
   * Takes the providers in the module method's parameter order and stores each unchanged. They are
   * queried only in get(), so constructing the factory creates none of the dependencies.
   */
  public PresentationModule_GetLaunchAppUseCaseFactory(PresentationModule module,
      Provider<UserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<inAuthUseCase> inAuthUseCaseProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider,
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<AccountWalletUseCase> accountWalletUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<AARPRepository> aarpRepositoryProvider) {
    this.module = module;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.inAuthUseCaseProvider = inAuthUseCaseProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
    this.digitalWalletsUtilityProvider = digitalWalletsUtilityProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
    this.callSiteCheckInUseCaseProvider = callSiteCheckInUseCaseProvider;
    this.accountWalletUseCaseProvider = accountWalletUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.aarpRepositoryProvider = aarpRepositoryProvider;
  }

  @Override
  public LaunchAppUseCase get() {
    // Resolves all thirteen providers left to right in one expression. If any provider throws, the
    // ones after it are never called and no use case is built. Every argument type is distinct, so
    // a provider passed in the wrong slot fails at compile time rather than at run time.
    return proxyGetLaunchAppUseCase(module, getUserInfoUseCaseProvider.get(), inAuthUseCaseProvider.get(), getLoyaltyCardsUseCaseProvider.get(), digitalWalletsUtilityProvider.get(), mixPanelAnalyticsProvider.get(), updateProfileUseCaseProvider.get(), getPromotionsUseCaseProvider.get(), premiumStatusRepositoryProvider.get(), callSiteCheckInUseCaseProvider.get(), accountWalletUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get(), aarpRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static PresentationModule_GetLaunchAppUseCaseFactory create(PresentationModule module,
      Provider<UserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<inAuthUseCase> inAuthUseCaseProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider,
      Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider,
      Provider<AccountWalletUseCase> accountWalletUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<AARPRepository> aarpRepositoryProvider) {
    return new PresentationModule_GetLaunchAppUseCaseFactory(module, getUserInfoUseCaseProvider, inAuthUseCaseProvider, getLoyaltyCardsUseCaseProvider, digitalWalletsUtilityProvider, mixPanelAnalyticsProvider, updateProfileUseCaseProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider, callSiteCheckInUseCaseProvider, accountWalletUseCaseProvider, deviceSpecificPreferencesProvider, userSpecificPreferencesProvider, aarpRepositoryProvider);
  }

  /**
   * Lets code that already holds the thirteen dependencies build the use case without going
   * through Providers, while keeping the null check.
   */
  public static LaunchAppUseCase proxyGetLaunchAppUseCase(PresentationModule instance,
      UserInfoUseCase getUserInfoUseCase, inAuthUseCase inAuthUseCase,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase,
      DigitalWalletsUtility digitalWalletsUtility, MixPanelAnalytics mixPanelAnalytics,
      UpdateProfileUseCase updateProfileUseCase, GetPromotionsUseCase getPromotionsUseCase,
      PremiumStatusRepository premiumStatusRepository,
      CallSiteCheckInUseCase callSiteCheckInUseCase, AccountWalletUseCase accountWalletUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSpecificPreferences, AARPRepository aarpRepository) {
    // A null from getLaunchAppUseCase is reported as a NullPointerException with this message, so
    // the factory never hands out null.
    return Preconditions.checkNotNull(instance.getLaunchAppUseCase(getUserInfoUseCase, inAuthUseCase, getLoyaltyCardsUseCase, digitalWalletsUtility, mixPanelAnalytics, updateProfileUseCase, getPromotionsUseCase, premiumStatusRepository, callSiteCheckInUseCase, accountWalletUseCase, deviceSpecificPreferences, userSpecificPreferences, aarpRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
