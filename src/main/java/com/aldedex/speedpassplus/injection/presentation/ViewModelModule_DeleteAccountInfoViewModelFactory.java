/*
 * Dagger factory for a ViewModel that needs a UserAccountDao: each get takes a DAO from its
 * provider and asks the module's deleteAccountInfoViewModel method for the view model.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the delete-account info view model via the module from userAccountDao.
 */
public final class ViewModelModule_DeleteAccountInfoViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Held as a Provider so the DAO is fetched at get time, not when the factory is built.
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;


  public ViewModelModule_DeleteAccountInfoViewModelFactory(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public ViewModel get() {
    // Each get asks the provider again, so any scoping of the DAO is decided by the provider.
    return proxyDeleteAccountInfoViewModel(module, userAccountDaoProvider.get());
  }

  public static ViewModelModule_DeleteAccountInfoViewModelFactory create(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new ViewModelModule_DeleteAccountInfoViewModelFactory(module, userAccountDaoProvider);
  }

  public static ViewModel proxyDeleteAccountInfoViewModel(ViewModelModule instance, UserAccountDao userAccountDao) {
    // A null from the module method throws NullPointerException here, so injected code never
    // receives null.
    return Preconditions.checkNotNull(instance.deleteAccountInfoViewModel(userAccountDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
