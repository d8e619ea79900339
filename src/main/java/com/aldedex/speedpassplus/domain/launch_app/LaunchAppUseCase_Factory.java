/*
 * Builds LaunchAppUseCase objects for Dagger from thirteen javax.inject providers covering user
 * info, authentication, loyalty cards, digital wallets, analytics, profile updates, promotions,
 * premium status, site check-in, the account wallet, device and user preferences, and one more
 * repository. The constructor and create only store the providers. get() asks every provider for
 * one value, in the order the LaunchAppUseCase constructor declares, and passes the values through
 * newLaunchAppUseCase. Callers that already hold the instances can call newLaunchAppUseCase
 * directly and skip the providers.
 */
package com.aldedex.speedpassplus.domain.launch_app;

import com.aldedex.speedpassplus.data.aarp.AARPRepository;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.AccountWalletUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LaunchAppUseCase_Factory implements Factory<LaunchAppUseCase> {
  /**
   * Held as a provider rather than an instance, so the UserInfoUseCase is not obtained until get()
   * runs, and it becomes the first constructor argument.
   */
  private final Provider<UserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * The type inAuthUseCase is also used as a parameter name in newLaunchAppUseCase. Inside that
   * method, the name in an expression refers to the parameter, not the type.
   */
  private final Provider<inAuthUseCase> inAuthUseCaseProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  private final Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  private final Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider;

  private final Provider<AccountWalletUseCase> accountWalletUseCaseProvider;

  /**
   * The two preference providers have different types. In every argument list here,
   * DeviceSpecificPreferences comes before UserSpecificPreferences, matching the constructor.
   */
  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<AARPRepository> aarpRepositoryProvider;

  /**
   * Only assigns fields. No provider is called or null-checked, so a null provider or a failing
   * binding surfaces only when get() runs.
   */
  public LaunchAppUseCase_Factory(Provider<UserInfoUseCase> getUserInfoUseCaseProvider,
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
    // Resolves all thirteen dependencies on every call. Java evaluates the arguments left to
    // right, so a provider that throws stops construction before the later providers are asked.
    // Each successful call returns a new LaunchAppUseCase.
    return newLaunchAppUseCase(getUserInfoUseCaseProvider.get(), inAuthUseCaseProvider.get(), getLoyaltyCardsUseCaseProvider.get(), digitalWalletsUtilityProvider.get(), mixPanelAnalyticsProvider.get(), updateProfileUseCaseProvider.get(), getPromotionsUseCaseProvider.get(), premiumStatusRepositoryProvider.get(), callSiteCheckInUseCaseProvider.get(), accountWalletUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get(), aarpRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It neither checks nor resolves the
   * providers, so the same thirteen must be passed in constructor order.
   */
  public static LaunchAppUseCase_Factory create(Provider<UserInfoUseCase> getUserInfoUseCaseProvider,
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
    return new LaunchAppUseCase_Factory(getUserInfoUseCaseProvider, inAuthUseCaseProvider, getLoyaltyCardsUseCaseProvider, digitalWalletsUtilityProvider, mixPanelAnalyticsProvider, updateProfileUseCaseProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider, callSiteCheckInUseCaseProvider, accountWalletUseCaseProvider, deviceSpecificPreferencesProvider, userSpecificPreferencesProvider, aarpRepositoryProvider);
  }

  /**
   * This is the single call site of the LaunchAppUseCase constructor, shared by get() and by any
   * caller holding ready instances. Adding, removing or reordering a constructor parameter means
   * updating this signature, the fields, the constructor, create and get() together.
   */
  public static LaunchAppUseCase newLaunchAppUseCase(UserInfoUseCase getUserInfoUseCase,
      inAuthUseCase inAuthUseCase, GetLoyaltyCardsUseCase getLoyaltyCardsUseCase,
      DigitalWalletsUtility digitalWalletsUtility, MixPanelAnalytics mixPanelAnalytics,
      UpdateProfileUseCase updateProfileUseCase, GetPromotionsUseCase getPromotionsUseCase,
      PremiumStatusRepository premiumStatusRepository, CallSiteCheckInUseCase callSiteCheckInUseCase,
      AccountWalletUseCase accountWalletUseCase, DeviceSpecificPreferences deviceSpecificPreferences,
      UserSpecificPreferences userSpecificPreferences, AARPRepository aarpRepository) {
    return new LaunchAppUseCase(getUserInfoUseCase, inAuthUseCase, getLoyaltyCardsUseCase, digitalWalletsUtility, mixPanelAnalytics, updateProfileUseCase, getPromotionsUseCase, premiumStatusRepository, callSiteCheckInUseCase, accountWalletUseCase, deviceSpecificPreferences, userSpecificPreferences, aarpRepository);
  }
}
