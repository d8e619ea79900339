/*
 * Supplies the update passcode view model from a Context, a user account DAO and an update
 * passcode use case. Each get() call takes one value from each of the three providers and hands
 * them in that order to the module's updatePasscodeViewModel method through the static proxy. The
 * proxy throws a NullPointerException if the module returns null, so get() yields either a view
 * model or an exception.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_UpdatePasscodeViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Typed as Context, unlike the update name factory, which takes an Application; the proxy's
   * parameter has the same Context type.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider;

  public ViewModelModule_UpdatePasscodeViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.updatePassCodeUseCaseProvider = updatePassCodeUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    return proxyUpdatePasscodeViewModel(
        module,
        contextProvider.get(),
        userAccountDaoProvider.get(),
        updatePassCodeUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given module and providers in a new factory; no provider is
   * queried until get() runs.
   */
  public static ViewModelModule_UpdatePasscodeViewModelFactory create(
      ViewModelModule module,
      Provider<Context> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider) {
    return new ViewModelModule_UpdatePasscodeViewModelFactory(module, contextProvider, userAccountDaoProvider, updatePassCodeUseCaseProvider);
  }

  /** Proxies {@link ViewModelModule#updatePasscodeViewModel(Context, UserAccountDao, UpdatePassCodeUseCase)}. */
  public static ViewModel proxyUpdatePasscodeViewModel(
      ViewModelModule instance, Context context, UserAccountDao uad,
      UpdatePassCodeUseCase upcuc) {
    // Fails with NullPointerException and this message when updatePasscodeViewModel returns null.
    return Preconditions.checkNotNull(
        instance.updatePasscodeViewModel(context, uad, upcuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
