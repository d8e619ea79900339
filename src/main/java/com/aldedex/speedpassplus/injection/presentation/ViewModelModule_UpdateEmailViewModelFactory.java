/*
 * Supplies the update email view model by passing a user account DAO and a loyalty cards use case
 * to the module's updateEmailViewModel method. get() resolves both providers on each call and
 * delegates to the static proxy. The proxy can also be called directly with ready-made
 * dependencies, and it throws when the module returns null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_UpdateEmailViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * Held as a provider rather than an instance, so the use case is not obtained until get() runs.
   */
  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  public ViewModelModule_UpdateEmailViewModelFactory(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    this.module = module;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    return proxyUpdateEmailViewModel(
        module,
        userAccountDaoProvider.get(),
        getLoyaltyCardsUseCaseProvider.get());
  }

  public static ViewModelModule_UpdateEmailViewModelFactory create(
      ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    return new ViewModelModule_UpdateEmailViewModelFactory(module, userAccountDaoProvider, getLoyaltyCardsUseCaseProvider);
  }

  /** Proxies {@link ViewModelModule#updateEmailViewModel(UserAccountDao, GetLoyaltyCardsUseCase)}. */
  public static ViewModel proxyUpdateEmailViewModel(
      ViewModelModule instance, UserAccountDao uad,
      GetLoyaltyCardsUseCase glcuc) {
    // Throws NullPointerException with this message if updateEmailViewModel returns null; a
    // returned view model passes through unchanged.
    return Preconditions.checkNotNull(
        instance.updateEmailViewModel(uad, glcuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
