/*
 * Produces the ViewModel returned by ViewModelModule.accountViewModel, which takes eight
 * dependencies. The constructor, or the equivalent static create(), only keeps the module and the
 * eight providers. Each get() call resolves every provider and forwards the values through the
 * static proxy in the module method's parameter order. The proxy is the only place the module is
 * invoked, and it turns a null result into a NullPointerException instead of returning it.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepositoryImpl;
import com.aldedex.speedpassplus.domain.notification.ChangeNotificationStateUseCase;
import com.aldedex.speedpassplus.ui.account.FingerprintUseCase;
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AccountViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Supplies the Application that the module receives under the parameter name context.
   */
  private final Provider<Application> contextProvider;

  /**
   * Despite its generic name, this provider is bound to FingerprintUseCase by its type, and its
   * value fills the module's useCase parameter.
   */
  private final Provider<FingerprintUseCase> useCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  private final Provider<ChangeNotificationStateUseCase> notificationUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<WashCodesUseCase> washCodesUseCaseProvider;

  /**
   * Keyed on the concrete PaymentMethodsRepositoryImpl class rather than an interface, so the
   * graph must provide that class itself for this factory to resolve.
   */
  private final Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider;

  public ViewModelModule_AccountViewModelFactory(ViewModelModule module,
      Provider<Application> contextProvider, Provider<FingerprintUseCase> useCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<ChangeNotificationStateUseCase> notificationUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider,
      Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.washCodesUseCaseProvider = washCodesUseCaseProvider;
    // No null checks are made here. A null provider only surfaces later, as a NullPointerException
    // on the first get().
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // All eight providers are called on every invocation, strictly left to right, before the
    // module runs. If one of them throws, the providers after it are never touched and no
    // ViewModel is built.
    return proxyAccountViewModel(module, contextProvider.get(), useCaseProvider.get(), userAccountDaoProvider.get(), userInfoUseCaseProvider.get(), notificationUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), washCodesUseCaseProvider.get(), paymentMethodsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same providers in the same order and adds
   * no logic.
   */
  public static ViewModelModule_AccountViewModelFactory create(ViewModelModule module,
      Provider<Application> contextProvider, Provider<FingerprintUseCase> useCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<ChangeNotificationStateUseCase> notificationUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider,
      Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider) {
    return new ViewModelModule_AccountViewModelFactory(module, contextProvider, useCaseProvider, userAccountDaoProvider, userInfoUseCaseProvider, notificationUseCaseProvider, deviceSpecificPreferencesProvider, washCodesUseCaseProvider, paymentMethodsRepositoryProvider);
  }

  /**
   * Lets code that already holds the eight instances obtain the ViewModel without going through
   * providers. All parameter types differ, so a misordered call fails to compile rather than
   * miswiring.
   */
  public static ViewModel proxyAccountViewModel(ViewModelModule instance, Application context,
      FingerprintUseCase useCase, UserAccountDao userAccountDao, UserInfoUseCase userInfoUseCase,
      ChangeNotificationStateUseCase notificationUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences, WashCodesUseCase washCodesUseCase,
      PaymentMethodsRepositoryImpl paymentMethodsRepository) {
    // A null from accountViewModel becomes a NullPointerException carrying this message, so no
    // caller of get() has to handle null.
    return Preconditions.checkNotNull(instance.accountViewModel(context, useCase, userAccountDao, userInfoUseCase, notificationUseCase, deviceSpecificPreferences, washCodesUseCase, paymentMethodsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
