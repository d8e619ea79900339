/*
 * Builds UpdateEmailViewModel objects from a UserAccountDao provider and a GetLoyaltyCardsUseCase
 * provider. get draws one value from each provider per call and passes them to the constructor in
 * that order. create wraps the two providers, and newUpdateEmailViewModel builds directly from
 * values already in hand.
 */
package com.aldedex.speedpassplus.ui.account.updateEmailAddress;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateEmailViewModel_Factory implements Factory<UpdateEmailViewModel> {
  /**
   * Source of the account data access object handed to each new view model.
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  public UpdateEmailViewModel_Factory(Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
  }

  @Override
  public UpdateEmailViewModel get() {
    // Dao first, loyalty card use case second, matching the constructor; a new view model comes
    // out of every call.
    return new UpdateEmailViewModel(userAccountDaoProvider.get(), getLoyaltyCardsUseCaseProvider.get());
  }

  public static UpdateEmailViewModel_Factory create(
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    return new UpdateEmailViewModel_Factory(userAccountDaoProvider, getLoyaltyCardsUseCaseProvider);
  }

  public static UpdateEmailViewModel newUpdateEmailViewModel(UserAccountDao userAccountDao,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase) {
    return new UpdateEmailViewModel(userAccountDao, getLoyaltyCardsUseCase);
  }
}
