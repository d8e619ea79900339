/*
 * Supplies the ViewModel created by ViewModelModule.addPaymentWebviewViewModel. It is built from
 * the Application, a PaymentMethodUseCase, a CheckSmartCardStatusUseCase, the user account DAO,
 * MixPanelAnalytics and user-specific preferences. The constructor and create() just retain the
 * providers. Each get() resolves all six and passes the values through the static proxy, which
 * calls the module in matching parameter order and refuses a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AddPaymentWebviewViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<Application> contextProvider;

  private final Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider;

  /**
   * Its value reaches the module as checkSmartCardStatusUseCase, the proxy's name for the same
   * argument.
   */
  private final Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  /**
   * Analytics dependency for this ViewModel. Like every other provider here, it is resolved
   * freshly on each get() instead of being held by the factory.
   */
  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public ViewModelModule_AddPaymentWebviewViewModelFactory(ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
      Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paymentMethodUseCaseProvider = paymentMethodUseCaseProvider;
    this.checkSmartCardUseCaseProvider = checkSmartCardUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    // No validation is done on assignment. A null provider is noticed only when get() calls it.
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public ViewModel get() {
    // Argument expressions run left to right, so the Application is requested first and the
    // preferences last. A failure in one provider prevents the later ones from being asked and the
    // module from running.
    return proxyAddPaymentWebviewViewModel(module, contextProvider.get(), paymentMethodUseCaseProvider.get(), checkSmartCardUseCaseProvider.get(), userAccountDaoProvider.get(), mixPanelAnalyticsProvider.get(), userSpecificPreferencesProvider.get());
  }

  /**
   * Static factory method that mirrors the constructor's parameter list and adds nothing to it.
   */
  public static ViewModelModule_AddPaymentWebviewViewModelFactory create(ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
      Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new ViewModelModule_AddPaymentWebviewViewModelFactory(module, contextProvider, paymentMethodUseCaseProvider, checkSmartCardUseCaseProvider, userAccountDaoProvider, mixPanelAnalyticsProvider, userSpecificPreferencesProvider);
  }

  /**
   * Direct path for callers already holding all six instances. Because every parameter type is
   * different, the compiler catches a misordered call.
   */
  public static ViewModel proxyAddPaymentWebviewViewModel(ViewModelModule instance,
      Application context, PaymentMethodUseCase paymentMethodUseCase,
      CheckSmartCardStatusUseCase checkSmartCardStatusUseCase, UserAccountDao userAccountDao,
      MixPanelAnalytics mixPanelAnalytics, UserSpecificPreferences userSpecificPreferences) {
    // Dagger's checkNotNull raises NullPointerException with this message if the module returns
    // null, so get() never yields null.
    return Preconditions.checkNotNull(instance.addPaymentWebviewViewModel(context, paymentMethodUseCase, checkSmartCardStatusUseCase, userAccountDao, mixPanelAnalytics, userSpecificPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
