/*
 * Dagger factory for the privacy ViewModel: each get takes a UserAccountDao from its provider and
 * passes it to the module's privacyViewModel.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the delete-account privacy view model via the module from userAccountDao.
 */
public final class ViewModelModule_PrivacyViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Resolved lazily: the provider is asked for a DAO on each get.
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;


  public ViewModelModule_PrivacyViewModelFactory(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public ViewModel get() {
    return proxyPrivacyViewModel(module, userAccountDaoProvider.get());
  }

  public static ViewModelModule_PrivacyViewModelFactory create(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider) {
    // Equivalent to the constructor, exposed as a static method.
    return new ViewModelModule_PrivacyViewModelFactory(module, userAccountDaoProvider);
  }

  public static ViewModel proxyPrivacyViewModel(ViewModelModule instance, UserAccountDao userAccountDao) {
    // checkNotNull raises NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.privacyViewModel(userAccountDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
