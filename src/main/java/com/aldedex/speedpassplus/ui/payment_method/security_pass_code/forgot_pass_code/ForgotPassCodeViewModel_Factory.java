/*
 * Builds ForgotPassCodeViewModel instances from five providers. Together they supply six
 * constructor arguments, because one UserSpecificPreferences provider fills two parameters. get()
 * resolves the providers and passes the results to the static newForgotPassCodeViewModel, which
 * calls the constructor in parameter order. Callers holding the objects can use that static method
 * directly.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPassCodeViewModel_Factory implements Factory<ForgotPassCodeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  /**
   * This single provider serves both the userSharedPreferences and the userSpecificPreferences
   * parameters of the view model constructor.
   */
  private final Provider<UserSpecificPreferences> userSharedPreferencesAndUserSpecificPreferencesProvider;

  private final Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider;

  public ForgotPassCodeViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesAndUserSpecificPreferencesProvider,
      Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.userSharedPreferencesAndUserSpecificPreferencesProvider = userSharedPreferencesAndUserSpecificPreferencesProvider;
    this.updatePassCodeUseCaseProvider = updatePassCodeUseCaseProvider;
  }

  @Override
  public ForgotPassCodeViewModel get() {
    // The shared preferences provider is asked twice, once for the fourth argument and once for
    // the fifth. Whether both receive the same object depends on how the UserSpecificPreferences
    // binding is scoped, not on this class.
    return newForgotPassCodeViewModel(contextProvider.get(), userAccountDaoProvider.get(), signInUseCaseProvider.get(), userSharedPreferencesAndUserSpecificPreferencesProvider.get(), userSharedPreferencesAndUserSpecificPreferencesProvider.get(), updatePassCodeUseCaseProvider.get());
  }

  public static ForgotPassCodeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesAndUserSpecificPreferencesProvider,
      Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider) {
    return new ForgotPassCodeViewModel_Factory(contextProvider, userAccountDaoProvider, signInUseCaseProvider, userSharedPreferencesAndUserSpecificPreferencesProvider, updatePassCodeUseCaseProvider);
  }

  /**
   * Two parameters share the type UserSpecificPreferences, so only their position tells them
   * apart. Swapping the fourth and fifth arguments compiles without error but gives each object
   * the other's role.
   */
  public static ForgotPassCodeViewModel newForgotPassCodeViewModel(Context context, UserAccountDao userAccountDao,
      SignInUseCase signInUseCase, UserSpecificPreferences userSharedPreferences,
      UserSpecificPreferences userSpecificPreferences, UpdatePassCodeUseCase updatePassCodeUseCase) {
    return new ForgotPassCodeViewModel(context, userAccountDao, signInUseCase, userSharedPreferences, userSpecificPreferences, updatePassCodeUseCase);
  }
}
