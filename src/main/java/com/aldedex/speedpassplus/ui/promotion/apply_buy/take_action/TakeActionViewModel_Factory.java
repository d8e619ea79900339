/*
 * Supplies TakeActionViewModel objects to the dependency graph. It keeps providers for the user
 * account DAO and the smart-card status use case, and get pulls one value from each, in that
 * order, to call the view model's constructor. newTakeActionViewModel does the same with values
 * the caller already holds.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeActionViewModel_Factory implements Factory<TakeActionViewModel> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider;

  public TakeActionViewModel_Factory(Provider<UserAccountDao> userAccountDaoProvider,
      Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.checkSmartCardUseCaseProvider = checkSmartCardUseCaseProvider;
  }

  @Override
  public TakeActionViewModel get() {
    // A new view model is made on every call. Whether the DAO and use case are shared between
    // those view models depends only on how their providers are scoped.
    return new TakeActionViewModel(
        userAccountDaoProvider.get(), checkSmartCardUseCaseProvider.get());
  }

  public static TakeActionViewModel_Factory create(
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider) {
    return new TakeActionViewModel_Factory(userAccountDaoProvider, checkSmartCardUseCaseProvider);
  }

  public static TakeActionViewModel newTakeActionViewModel(
      UserAccountDao userAccountDao, CheckSmartCardStatusUseCase checkSmartCardStatusUseCase) {
    return new TakeActionViewModel(userAccountDao, checkSmartCardStatusUseCase);
  }
}
