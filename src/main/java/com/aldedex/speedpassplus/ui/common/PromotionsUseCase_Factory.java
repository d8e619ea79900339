/*
 * Builds PromotionsUseCase instances for Dagger from a single UserAccountDao provider. get() asks
 * that provider for a DAO and passes it to newPromotionsUseCase, which calls the constructor
 * directly.
 */
package com.aldedex.speedpassplus.ui.common;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsUseCase_Factory implements Factory<PromotionsUseCase> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  public PromotionsUseCase_Factory(Provider<UserAccountDao> userAccountDaoProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public PromotionsUseCase get() {
    // The provider is asked again on each call, so whether two use cases share one DAO depends on
    // how that provider is bound.
    return newPromotionsUseCase(userAccountDaoProvider.get());
  }

  public static PromotionsUseCase_Factory create(Provider<UserAccountDao> userAccountDaoProvider) {
    return new PromotionsUseCase_Factory(userAccountDaoProvider);
  }

  public static PromotionsUseCase newPromotionsUseCase(UserAccountDao userAccountDao) {
    return new PromotionsUseCase(userAccountDao);
  }
}
