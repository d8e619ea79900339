/*
 * Supplies the take action view model from a user account DAO and a smart card status use case.
 * get() pulls one value from each provider and hands both to the module's takeActionViewModel
 * method through the static proxy, which throws instead of returning null. create and the
 * constructor only store the module and providers, and nothing is resolved until get() is called.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_TakeActionViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider;

  public ViewModelModule_TakeActionViewModelFactory(ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider) {
    this.module = module;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.checkSmartCardUseCaseProvider = checkSmartCardUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The DAO is fetched before the use case, matching the order of the module method's
    // parameters.
    return proxyTakeActionViewModel(
        module,
        userAccountDaoProvider.get(),
        checkSmartCardUseCaseProvider.get());
  }

  public static ViewModelModule_TakeActionViewModelFactory create(
      ViewModelModule module,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider) {
    return new ViewModelModule_TakeActionViewModelFactory(module, userAccountDaoProvider, checkSmartCardUseCaseProvider);
  }

  /** Proxies {@link ViewModelModule#takeActionViewModel(UserAccountDao, CheckSmartCardStatusUseCase)}. */
  public static ViewModel proxyTakeActionViewModel(
      ViewModelModule instance, UserAccountDao uad,
      CheckSmartCardStatusUseCase cscsuc) {
    // Null check on the module's result; a failure throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.takeActionViewModel(uad, cscsuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
