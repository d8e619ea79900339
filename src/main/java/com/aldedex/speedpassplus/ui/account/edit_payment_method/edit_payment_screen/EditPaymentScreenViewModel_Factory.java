/*
 * Assembles EditPaymentScreenViewModel for Dagger from seven dependencies: use cases for deleting
 * a card, setting a default card, listing payments and the account wallet, plus the user account
 * DAO, user preferences and a digital wallets utility. The constructor or create stores the
 * providers, and get resolves all seven in a fixed order before calling
 * newEditPaymentScreenViewModel. That same order runs through the fields, constructor, create, get
 * and the static helper, so adding or removing a dependency means changing all five together.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.payment_methods.AccountWalletUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.DeleteCardUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;
import com.aldedex.speedpassplus.domain.payment_methods.MakeDefaultCardUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentScreenViewModel_Factory implements Factory<EditPaymentScreenViewModel> {
  /**
   * Each field holds a provider rather than an instance, so dependencies are looked up only when a
   * view model is built, not when the factory is made.
   */
  private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

  private final Provider<MakeDefaultCardUseCase> makeDefaultCardUseCaseProvider;

  private final Provider<PaymentListUseCase> paymentListUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<AccountWalletUseCase> accountWalletUseCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  private final Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider;

  public EditPaymentScreenViewModel_Factory(
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<MakeDefaultCardUseCase> makeDefaultCardUseCaseProvider,
      Provider<PaymentListUseCase> paymentListUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<AccountWalletUseCase> accountWalletUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider) {
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
    this.makeDefaultCardUseCaseProvider = makeDefaultCardUseCaseProvider;
    this.paymentListUseCaseProvider = paymentListUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.accountWalletUseCaseProvider = accountWalletUseCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    this.digitalWalletsUtilityProvider = digitalWalletsUtilityProvider;
  }

  @Override
  public EditPaymentScreenViewModel get() {
    // Builds a new view model on every call; the seven provider lookups run left to right in
    // argument order, each returning whatever its binding supplies at that moment.
    return newEditPaymentScreenViewModel(deleteCardUseCaseProvider.get(), makeDefaultCardUseCaseProvider.get(), paymentListUseCaseProvider.get(), userAccountDaoProvider.get(), accountWalletUseCaseProvider.get(), userSpecificPreferencesProvider.get(), digitalWalletsUtilityProvider.get());
  }

  public static EditPaymentScreenViewModel_Factory create(
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<MakeDefaultCardUseCase> makeDefaultCardUseCaseProvider,
      Provider<PaymentListUseCase> paymentListUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<AccountWalletUseCase> accountWalletUseCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
      Provider<DigitalWalletsUtility> digitalWalletsUtilityProvider) {
    // No provider is resolved here, since the constructor only assigns fields, so making the
    // factory has no other effect.
    return new EditPaymentScreenViewModel_Factory(deleteCardUseCaseProvider, makeDefaultCardUseCaseProvider, paymentListUseCaseProvider, userAccountDaoProvider, accountWalletUseCaseProvider, userSpecificPreferencesProvider, digitalWalletsUtilityProvider);
  }

  /**
   * Static entry point that skips providers, for callers already holding the dependencies; the
   * parameter appDao becomes the fourth constructor argument, the UserAccountDao.
   */
  public static EditPaymentScreenViewModel newEditPaymentScreenViewModel(
      DeleteCardUseCase deleteCardUseCase, MakeDefaultCardUseCase makeDefaultCardUseCase,
      PaymentListUseCase paymentListUseCase, UserAccountDao appDao,
      AccountWalletUseCase accountWalletUseCase, UserSpecificPreferences userSpecificPreferences,
      DigitalWalletsUtility digitalWalletsUtility) {
    return new EditPaymentScreenViewModel(deleteCardUseCase, makeDefaultCardUseCase, paymentListUseCase, appDao, accountWalletUseCase, userSpecificPreferences, digitalWalletsUtility);
  }
}
