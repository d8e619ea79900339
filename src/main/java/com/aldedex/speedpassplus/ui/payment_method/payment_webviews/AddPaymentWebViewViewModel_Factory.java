/*
 * Builds AddPaymentWebViewViewModel instances from six providers: the application, the payment
 * method use case, the smart card status use case, the user account DAO, the analytics object and
 * the user-specific preferences. create() only stores the providers. Each get() call then resolves
 * all six and passes them to newAddPaymentWebViewViewModel, which calls the constructor. Callers
 * that already hold the six objects can call that static method directly and skip the providers.
 */
package com.aldedex.speedpassplus.ui.payment_method.payment_webviews;

import android.app.Application;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPaymentWebViewViewModel_Factory implements Factory<AddPaymentWebViewViewModel> {
  /**
   * Bound to Application and handed on as the view model's context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider;

  private final Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public AddPaymentWebViewViewModel_Factory(Provider<Application> contextProvider,
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
      Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.paymentMethodUseCaseProvider = paymentMethodUseCaseProvider;
    this.checkSmartCardUseCaseProvider = checkSmartCardUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public AddPaymentWebViewViewModel get() {
    // Every call asks all six providers again and returns a new view model, so this factory keeps
    // no view model of its own. The arguments go in the same order as the constructor's
    // parameters; reordering them would need a matching change there.
    return newAddPaymentWebViewViewModel(contextProvider.get(), paymentMethodUseCaseProvider.get(), checkSmartCardUseCaseProvider.get(), userAccountDaoProvider.get(), mixPanelAnalyticsProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static AddPaymentWebViewViewModel_Factory create(Provider<Application> contextProvider,
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
      Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    // Does the same as the constructor, so there are two ways to obtain a factory over the same
    // providers.
    return new AddPaymentWebViewViewModel_Factory(contextProvider, paymentMethodUseCaseProvider, checkSmartCardUseCaseProvider, userAccountDaoProvider, mixPanelAnalyticsProvider, userSpecificPreferencesProvider);
  }

  /**
   * Pure pass-through to the constructor with no checks, so null arguments reach the view model
   * unchanged.
   */
  public static AddPaymentWebViewViewModel newAddPaymentWebViewViewModel(Application context,
      PaymentMethodUseCase paymentMethodUseCase, CheckSmartCardStatusUseCase checkSmartCardUseCase,
      UserAccountDao userAccountDao, MixPanelAnalytics mixPanelAnalytics,
      UserSpecificPreferences userSpecificPreferences) {
    return new AddPaymentWebViewViewModel(context, paymentMethodUseCase, checkSmartCardUseCase, userAccountDao, mixPanelAnalytics, userSpecificPreferences);
  }
}
