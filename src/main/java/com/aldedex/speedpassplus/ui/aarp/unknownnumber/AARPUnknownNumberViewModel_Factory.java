/*
 * Dagger factory for AARPUnknownNumberViewModel. The view model needs four dependencies: a
 * partner-linking use case, device-specific preferences, the user account DAO and the
 * loyalty-cards use case. The constructor and create only store the four providers. get resolves
 * all four on each call and hands them to newAARPUnknownNumberViewModel, which calls the view
 * model's constructor.
 */
package com.aldedex.speedpassplus.ui.aarp.unknownnumber;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.aarp.LinkPartnerWithPiUseCase;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AARPUnknownNumberViewModel_Factory implements Factory<AARPUnknownNumberViewModel> {
  private final Provider<LinkPartnerWithPiUseCase> linkPartnerWithPiUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  /**
   * The constructor and create take the providers in one fixed order. Because all four provider
   * types differ, passing two of them in swapped positions fails to compile rather than mixing up
   * dependencies.
   */
  public AARPUnknownNumberViewModel_Factory(
      Provider<LinkPartnerWithPiUseCase> linkPartnerWithPiUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    this.linkPartnerWithPiUseCaseProvider = linkPartnerWithPiUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
  }

  @Override
  public AARPUnknownNumberViewModel get() {
    // The providers are read left to right, starting with the linking use case and ending with
    // loyalty cards. This matches the constructor's parameter order, so the first provider that
    // throws stops construction before the rest are read.
    return newAARPUnknownNumberViewModel(linkPartnerWithPiUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), userAccountDaoProvider.get(), getLoyaltyCardsUseCaseProvider.get());
  }

  public static AARPUnknownNumberViewModel_Factory create(
      Provider<LinkPartnerWithPiUseCase> linkPartnerWithPiUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    return new AARPUnknownNumberViewModel_Factory(linkPartnerWithPiUseCaseProvider, deviceSpecificPreferencesProvider, userAccountDaoProvider, getLoyaltyCardsUseCaseProvider);
  }

  /**
   * This static constructor wrapper lets code that already holds all four dependencies build the
   * view model without any provider.
   */
  public static AARPUnknownNumberViewModel newAARPUnknownNumberViewModel(
      LinkPartnerWithPiUseCase linkPartnerWithPiUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences, UserAccountDao userAccountDao,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase) {
    return new AARPUnknownNumberViewModel(linkPartnerWithPiUseCase, deviceSpecificPreferences, userAccountDao, getLoyaltyCardsUseCase);
  }
}
