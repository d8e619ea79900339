/*
 * Supplies the forgot-password ViewModel. On each get() it resolves a ResetPasswordUseCase, a
 * UserAccountDao and a UserInfoUseCase from their providers and passes them to
 * ViewModelModule.forgotPasswordViewModel through the static proxy, which refuses a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.login.ResetPasswordUseCase;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ForgotPasswordViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<ResetPasswordUseCase> useCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  public ViewModelModule_ForgotPasswordViewModelFactory(ViewModelModule module,
      Provider<ResetPasswordUseCase> useCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are queried left to right on every call, so an unscoped provider yields new
    // dependency objects each time a ViewModel is built.
    return proxyForgotPasswordViewModel(module, useCaseProvider.get(), userAccountDaoProvider.get(), userInfoUseCaseProvider.get());
  }

  public static ViewModelModule_ForgotPasswordViewModelFactory create(ViewModelModule module,
      Provider<ResetPasswordUseCase> useCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider) {
    // Like the constructor, this only stores the providers and checks none of them, so a null
    // provider fails only when get() dereferences it.
    return new ViewModelModule_ForgotPasswordViewModelFactory(module, useCaseProvider, userAccountDaoProvider, userInfoUseCaseProvider);
  }

  public static ViewModel proxyForgotPasswordViewModel(ViewModelModule instance,
      ResetPasswordUseCase useCase, UserAccountDao userAccountDao,
      UserInfoUseCase userInfoUseCase) {
    // A null returned from the module method raises NullPointerException with this message instead
    // of being passed back to the caller.
    return Preconditions.checkNotNull(instance.forgotPasswordViewModel(useCase, userAccountDao, userInfoUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
