/*
 * Dagger factory that builds an AccountViewModel from eight dependencies: the Application, a
 * FingerprintUseCase, the user account DAO, a user info use case, a notification-state use case,
 * device preferences, a wash codes use case and the payment methods repository. The constructor
 * and create only store the eight providers. get reads all of them on each call and passes the
 * values to newAccountViewModel, which calls the view model's constructor. Argument order in every
 * method follows the constructor's parameter order.
 */
package com.aldedex.speedpassplus.ui.account;

import android.app.Application;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository;
import com.aldedex.speedpassplus.domain.notification.ChangeNotificationStateUseCase;
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Supplies the Application that the view model receives as its context argument.
   */
  private final Provider<Application> contextProvider;

  /**
   * Supplies the FingerprintUseCase, which reaches the view model's constructor as its useCase
   * argument.
   */
  private final Provider<FingerprintUseCase> useCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  /**
   * Supplies the ChangeNotificationStateUseCase, which reaches the constructor as
   * notificationUseCase.
   */
  private final Provider<ChangeNotificationStateUseCase> notificationUseCaseProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<WashCodesUseCase> washCodesUseCaseProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public AccountViewModel_Factory(Provider<Application> contextProvider,
      Provider<FingerprintUseCase> useCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<ChangeNotificationStateUseCase> notificationUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.washCodesUseCaseProvider = washCodesUseCaseProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // The eight providers are read in declaration order, from the Application through the payment
    // methods repository. If one of them throws, none of the later ones are read.
    return newAccountViewModel(contextProvider.get(), useCaseProvider.get(), userAccountDaoProvider.get(), userInfoUseCaseProvider.get(), notificationUseCaseProvider.get(), deviceSpecificPreferencesProvider.get(), washCodesUseCaseProvider.get(), paymentMethodsRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<Application> contextProvider,
      Provider<FingerprintUseCase> useCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<ChangeNotificationStateUseCase> notificationUseCaseProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<WashCodesUseCase> washCodesUseCaseProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new AccountViewModel_Factory(contextProvider, useCaseProvider, userAccountDaoProvider, userInfoUseCaseProvider, notificationUseCaseProvider, deviceSpecificPreferencesProvider, washCodesUseCaseProvider, paymentMethodsRepositoryProvider);
  }

  /**
   * This static constructor wrapper lets code that already holds all eight dependencies build the
   * view model without any provider. The parameter order has to match AccountViewModel's
   * constructor.
   */
  public static AccountViewModel newAccountViewModel(Application context,
      FingerprintUseCase useCase, UserAccountDao userAccountDao, UserInfoUseCase userInfoUseCase,
      ChangeNotificationStateUseCase notificationUseCase,
      DeviceSpecificPreferences deviceSpecificPreferences,
      WashCodesUseCase washCodesUseCase, PaymentMethodsRepository paymentMethodsRepository) {
    return new AccountViewModel(context, useCase, userAccountDao, userInfoUseCase, notificationUseCase, deviceSpecificPreferences, washCodesUseCase, paymentMethodsRepository);
  }
}
