/*
 * Dagger factory for the delete-account ViewModel: each get draws a UserAccountDao and a
 * LoginRepository from their providers and passes both to the module's deleteAccountViewModel.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the delete-account flow's shared view model via the module from userAccountDao and loginRepository.
 */
public final class ViewModelModule_DeleteAccountViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Both dependencies are Providers, so they are resolved on every get rather than once at
   * construction.
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;


  public ViewModelModule_DeleteAccountViewModelFactory(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // The DAO provider is queried before the login repository provider, following the argument
    // order.
    return proxyDeleteAccountViewModel(module, userAccountDaoProvider.get(), loginRepositoryProvider.get());
  }

  public static ViewModelModule_DeleteAccountViewModelFactory create(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    // Static counterpart of the constructor, taking the same three arguments.
    return new ViewModelModule_DeleteAccountViewModelFactory(module, userAccountDaoProvider, loginRepositoryProvider);
  }

  public static ViewModel proxyDeleteAccountViewModel(ViewModelModule instance, UserAccountDao userAccountDao, LoginRepository loginRepository) {
    // A null result fails here with NullPointerException and this message, so callers of get never
    // see null.
    return Preconditions.checkNotNull(instance.deleteAccountViewModel(userAccountDao, loginRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
