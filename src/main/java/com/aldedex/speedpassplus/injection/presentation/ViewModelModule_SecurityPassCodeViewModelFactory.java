/*
 * Builds the security pass code ViewModel from a Context and the user account DAO. Both providers
 * are stored at construction and resolved once per get() call, Context first, then passed to the
 * module's securityPassCodeViewModel method. A null result is rejected with a
 * NullPointerException.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_SecurityPassCodeViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public ViewModelModule_SecurityPassCodeViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves the Context and the DAO again and builds through the module; nothing is
    // cached inside this factory.
    return proxySecurityPassCodeViewModel(module, contextProvider.get(), userAccountDaoProvider.get());
  }

  public static ViewModelModule_SecurityPassCodeViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<UserAccountDao> userAccountDaoProvider) {
    return new ViewModelModule_SecurityPassCodeViewModelFactory(module, contextProvider, userAccountDaoProvider);
  }

  public static ViewModel proxySecurityPassCodeViewModel(ViewModelModule instance, Context context,
      UserAccountDao userAccountDao) {
    // The null check raises a NullPointerException carrying the message if
    // securityPassCodeViewModel returns null, both for get() and for direct callers.
    return Preconditions.checkNotNull(instance.securityPassCodeViewModel(context, userAccountDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
