/*
 * Supplies ToolbarViewModel instances through Dagger's Factory interface. The two providers passed
 * to create() or the constructor are kept, and each get() asks both for a current value and hands
 * them to newToolbarViewModel, which calls the view model's constructor. No instance is cached, so
 * every get() builds a new view model.
 */
package com.aldedex.speedpassplus.ui.toolbar;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarViewModel_Factory implements Factory<ToolbarViewModel> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  public ToolbarViewModel_Factory(Provider<UserAccountDao> userAccountDaoProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
  }

  @Override
  public ToolbarViewModel get() {
    // Dependencies are fetched in the constructor's parameter order: the DAO first, then the
    // premium status repository.
    return newToolbarViewModel(userAccountDaoProvider.get(), premiumStatusRepositoryProvider.get());
  }

  public static ToolbarViewModel_Factory create(
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    return new ToolbarViewModel_Factory(userAccountDaoProvider, premiumStatusRepositoryProvider);
  }

  public static ToolbarViewModel newToolbarViewModel(UserAccountDao userAccountDao,
      PremiumStatusRepository premiumStatusRepository) {
    return new ToolbarViewModel(userAccountDao, premiumStatusRepository);
  }
}
