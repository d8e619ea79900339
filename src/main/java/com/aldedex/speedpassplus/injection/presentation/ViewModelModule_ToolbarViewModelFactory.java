/*
 * Supplies the toolbar view model from the user account DAO and the premium status repository. The
 * two providers are stored unresolved at construction. Every get() reads one value from each and
 * passes them through the static proxy to the module's toolbarViewModel method, whose result is
 * checked for null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ToolbarViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  public ViewModelModule_ToolbarViewModelFactory(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    this.module = module;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Both dependencies are resolved again on every call; if either provider throws, no view model
    // is built and the exception reaches the caller.
    return proxyToolbarViewModel(
        module,
        userAccountDaoProvider.get(),
        premiumStatusRepositoryProvider.get());
  }

  public static ViewModelModule_ToolbarViewModelFactory create(
      ViewModelModule module, Provider<UserAccountDao> userAccountDaoProvider, 
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
    return new ViewModelModule_ToolbarViewModelFactory(module, userAccountDaoProvider, premiumStatusRepositoryProvider);
  }

  /** Proxies {@link ViewModelModule#toolbarViewModel(UserAccountDao, PremiumStatusRepository)}. */
  public static ViewModel proxyToolbarViewModel(
      ViewModelModule instance, UserAccountDao userAccountDao,
      PremiumStatusRepository premiumStatusRepository) {
    // A null from the module becomes a NullPointerException here, so callers can rely on getting a
    // non-null view model.
    return Preconditions.checkNotNull(
        instance.toolbarViewModel(userAccountDao, premiumStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
