/*
 * Builds the ViewModel from ViewModelModule.addPaymentMethodViewModel. Its inputs are the
 * Application, two payment use cases, a card onboarding use case, the user account DAO and a
 * MasterPassCoordinator. The constructor and create() keep the module and six providers without
 * touching them. get() resolves every provider and forwards the values, in module parameter order,
 * through the static proxy. The proxy is the sole caller of the module and rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.payment_methods.OnboardMasterPassUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase;
import com.aldedex.speedpassplus.payment_config.masterpass.MasterPassCoordinator;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AddPaymentMethodViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Supplies the Application that the module takes under the parameter name context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider;

  private final Provider<PaymentListUseCase> paymentListUseCaseProvider;

  private final Provider<OnboardMasterPassUseCase> onboardMasterPassUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * Last dependency in every parameter list here. Adding or removing a dependency means editing
   * the constructor, create(), get() and the proxy together so the orders stay aligned.
   */
  private final Provider<MasterPassCoordinator> masterPassCoordinatorProvider;

  public ViewModelModule_AddPaymentMethodViewModelFactory(ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
      Provider<PaymentListUseCase> paymentListUseCaseProvider,
      Provider<OnboardMasterPassUseCase> onboardMasterPassUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MasterPassCoordinator> masterPassCoordinatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paymentMethodUseCaseProvider = paymentMethodUseCaseProvider;
    this.paymentListUseCaseProvider = paymentListUseCaseProvider;
    this.onboardMasterPassUseCaseProvider = onboardMasterPassUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    // Fields are assigned exactly as passed, without null checks. A null provider surfaces only as
    // a NullPointerException in get().
    this.masterPassCoordinatorProvider = masterPassCoordinatorProvider;
  }

  @Override
  public ViewModel get() {
    // All six providers are queried left to right on every call before the module runs. If one
    // throws, the rest are skipped and no ViewModel is produced.
    return proxyAddPaymentMethodViewModel(module, contextProvider.get(), paymentMethodUseCaseProvider.get(), paymentListUseCaseProvider.get(), onboardMasterPassUseCaseProvider.get(), userAccountDaoProvider.get(), masterPassCoordinatorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static ViewModelModule_AddPaymentMethodViewModelFactory create(ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
      Provider<PaymentListUseCase> paymentListUseCaseProvider,
      Provider<OnboardMasterPassUseCase> onboardMasterPassUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MasterPassCoordinator> masterPassCoordinatorProvider) {
    return new ViewModelModule_AddPaymentMethodViewModelFactory(module, contextProvider, paymentMethodUseCaseProvider, paymentListUseCaseProvider, onboardMasterPassUseCaseProvider, userAccountDaoProvider, masterPassCoordinatorProvider);
  }

  /**
   * Allows building the ViewModel directly from existing instances, bypassing providers. The
   * parameter types are all distinct, so a swapped argument is a compile error.
   */
  public static ViewModel proxyAddPaymentMethodViewModel(ViewModelModule instance,
      Application context, PaymentMethodUseCase paymentMethodUseCase,
      PaymentListUseCase paymentListUseCase, OnboardMasterPassUseCase onboardMasterPassUseCase,
      UserAccountDao userAccountDao, MasterPassCoordinator masterPassCoordinator) {
    // A null result from addPaymentMethodViewModel is turned into NullPointerException with this
    // message and never returned.
    return Preconditions.checkNotNull(instance.addPaymentMethodViewModel(context, paymentMethodUseCase, paymentListUseCase, onboardMasterPassUseCase, userAccountDao, masterPassCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
