/*
 * Builds PaymentMethodUseCase objects for Dagger from four providers: the payment onboarding
 * repository, the user account DAO, the inAuthUseCase object and the user-specific preferences.
 * The constructor only stores the providers. Each get() resolves all four and calls the use case
 * constructor, so a new use case comes back on every call. Other factories in this document, such
 * as the ones for AddCreditCardViewModel and AddPaymentMethodViewModel, take a provider of this
 * use case.
 */
package com.aldedex.speedpassplus.ui.payment_method;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.paymentonboardingrepository.PaymentOnboardingRespository;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodUseCase_Factory implements Factory<PaymentMethodUseCase> {
  private final Provider<PaymentOnboardingRespository> repositoryProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  private final Provider<inAuthUseCase> inauthProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  /**
   * Only stores the providers and resolves none of them, so dependency lookups wait until get() is
   * called.
   */
  public PaymentMethodUseCase_Factory(Provider<PaymentOnboardingRespository> repositoryProvider,
      Provider<UserAccountDao> accountDaoProvider, Provider<inAuthUseCase> inauthProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.inauthProvider = inauthProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public PaymentMethodUseCase get() {
    // The arguments are resolved left to right in constructor order: repository, DAO,
    // inAuthUseCase, then preferences. If one provider throws, the providers after it are not
    // called.
    return new PaymentMethodUseCase(repositoryProvider.get(), accountDaoProvider.get(), inauthProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static PaymentMethodUseCase_Factory create(
      Provider<PaymentOnboardingRespository> repositoryProvider,
      Provider<UserAccountDao> accountDaoProvider, Provider<inAuthUseCase> inauthProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new PaymentMethodUseCase_Factory(repositoryProvider, accountDaoProvider, inauthProvider, userSpecificPreferencesProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds. The parameters are in the same
   * order as the providers in get().
   */
  public static PaymentMethodUseCase newPaymentMethodUseCase(
      PaymentOnboardingRespository repository, UserAccountDao accountDao, inAuthUseCase inauth,
      UserSpecificPreferences userSpecificPreferences) {
    return new PaymentMethodUseCase(repository, accountDao, inauth, userSpecificPreferences);
  }
}
