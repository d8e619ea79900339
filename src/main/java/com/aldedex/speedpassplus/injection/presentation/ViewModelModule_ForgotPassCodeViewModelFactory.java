/*
 * Builds the forgot-passcode ViewModel by passing five injected dependencies to
 * ViewModelModule.forgotPassCodeViewModel. The constructor and create only store the providers,
 * and nothing is resolved until get() runs. At that point each provider is asked for its value, in
 * argument order, and the static proxy forwards the values to the module method. The proxy rejects
 * a null result, so a module method that returns null fails inside get() and does not surface
 * later in a screen.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ForgotPassCodeViewModelFactory implements Factory<ViewModel> {
  /**
   * Module whose forgotPassCodeViewModel method does the construction; it is not null-checked
   * here, so a null module throws NullPointerException in the proxy on the first get().
   */
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider;

  public ViewModelModule_ForgotPassCodeViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<UserAccountDao> userAccountDaoProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.updatePassCodeUseCaseProvider = updatePassCodeUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Every call queries the providers again. The single userSpecificPreferencesProvider fills
    // both preference parameters through two separate get() calls, so whether they receive one
    // object or two depends on how that provider is scoped.
    return proxyForgotPassCodeViewModel(module, contextProvider.get(), userAccountDaoProvider.get(), signInUseCaseProvider.get(), userSpecificPreferencesProvider.get(), userSpecificPreferencesProvider.get(), updatePassCodeUseCaseProvider.get());
  }

  public static ViewModelModule_ForgotPassCodeViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<UserAccountDao> userAccountDaoProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider) {
    return new ViewModelModule_ForgotPassCodeViewModelFactory(module, contextProvider, userAccountDaoProvider, signInUseCaseProvider, userSpecificPreferencesProvider, updatePassCodeUseCaseProvider);
  }

  /**
   * Callers that already hold resolved dependencies can build the ViewModel here without
   * providers. The two UserSpecificPreferences parameters share a type, so swapping them would
   * still compile.
   */
  public static ViewModel proxyForgotPassCodeViewModel(ViewModelModule instance, Context context,
      UserAccountDao userAccountDao, SignInUseCase signInUseCase,
      UserSpecificPreferences userSpecificPreferences, UserSpecificPreferences userSharedPreferences,
      UpdatePassCodeUseCase updatePassCodeUseCase) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNull(instance.forgotPassCodeViewModel(context, userAccountDao, signInUseCase, userSpecificPreferences, userSharedPreferences, updatePassCodeUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
