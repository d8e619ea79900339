/*
 * Builds AddPaymentMethodViewModel objects for Dagger from six providers: the Application,
 * PaymentMethodUseCase, PaymentListUseCase, OnboardMasterPassUseCase, UserAccountDao and
 * MasterPassCoordinator. The constructor only stores the providers. get() resolves all six and
 * passes them to the view model constructor in a fixed order, so every call returns a new view
 * model. The static creation method builds the same view model from values the caller already
 * holds.
 */
package com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod;

import android.app.Application;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.payment_methods.OnboardMasterPassUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase;
import com.aldedex.speedpassplus.payment_config.masterpass.MasterPassCoordinator;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPaymentMethodViewModel_Factory implements Factory<AddPaymentMethodViewModel> {
  /**
   * Although the field is called a context provider, it supplies the Application object, which the
   * view model receives as its first argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider;

  private final Provider<PaymentListUseCase> paymentListUseCaseProvider;

  private final Provider<OnboardMasterPassUseCase> onboardMasterPassUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<MasterPassCoordinator> masterPassCoordinatorProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a failing binding shows up only when
   * get() is called.
   */
  public AddPaymentMethodViewModel_Factory(Provider<Application> contextProvider,
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
      Provider<PaymentListUseCase> paymentListUseCaseProvider,
      Provider<OnboardMasterPassUseCase> onboardMasterPassUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MasterPassCoordinator> masterPassCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.paymentMethodUseCaseProvider = paymentMethodUseCaseProvider;
    this.paymentListUseCaseProvider = paymentListUseCaseProvider;
    this.onboardMasterPassUseCaseProvider = onboardMasterPassUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.masterPassCoordinatorProvider = masterPassCoordinatorProvider;
  }

  @Override
  public AddPaymentMethodViewModel get() {
    // The providers are resolved left to right in this order: application, payment method use
    // case, payment list use case, MasterPass onboarding use case, DAO, coordinator. If one
    // provider throws, the providers after it are not called. This order must stay in line with
    // the view model constructor's parameter order.
    return new AddPaymentMethodViewModel(contextProvider.get(), paymentMethodUseCaseProvider.get(), paymentListUseCaseProvider.get(), onboardMasterPassUseCaseProvider.get(), userAccountDaoProvider.get(), masterPassCoordinatorProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the payment method view model factory, which reuses
   * one instance. This factory holds provider references, so a single shared instance would not
   * serve different provider sets.
   */
  public static AddPaymentMethodViewModel_Factory create(Provider<Application> contextProvider,
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
      Provider<PaymentListUseCase> paymentListUseCaseProvider,
      Provider<OnboardMasterPassUseCase> onboardMasterPassUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MasterPassCoordinator> masterPassCoordinatorProvider) {
    return new AddPaymentMethodViewModel_Factory(contextProvider, paymentMethodUseCaseProvider, paymentListUseCaseProvider, onboardMasterPassUseCaseProvider, userAccountDaoProvider, masterPassCoordinatorProvider);
  }

  /**
   * Builds the view model directly from six resolved dependencies, in the same parameter order as
   * get(), for callers that hold them already.
   */
  public static AddPaymentMethodViewModel newAddPaymentMethodViewModel(Application context,
      PaymentMethodUseCase paymentMethodUseCase, PaymentListUseCase paymentListUseCase,
      OnboardMasterPassUseCase onboardMasterPassUseCase, UserAccountDao userAccountDao,
      MasterPassCoordinator masterPassCoordinator) {
    return new AddPaymentMethodViewModel(context, paymentMethodUseCase, paymentListUseCase, onboardMasterPassUseCase, userAccountDao, masterPassCoordinator);
  }
}
