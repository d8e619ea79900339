/*
 * Builds PaymentListUseCase objects for Dagger from a remote repository, the user account DAO and
 * user-specific preferences. The three providers are held unresolved. get queries each one once
 * and passes the instances, in that order, to newPaymentListUseCase, which invokes the use case
 * constructor directly.
 */
package com.aldedex.speedpassplus.domain.payment_methods;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentListUseCase_Factory implements Factory<PaymentListUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public PaymentListUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public PaymentListUseCase get() {
    // Because resolution happens here, a change to a binding elsewhere changes what each new use
    // case receives without any edit to this factory.
    return newPaymentListUseCase(exxonRepositoryProvider.get(), userAccountDaoProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static PaymentListUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new PaymentListUseCase_Factory(exxonRepositoryProvider, userAccountDaoProvider, userSpecificPreferencesProvider);
  }

  /**
   * Static builder that takes resolved dependencies, with its parameter order mirroring the use
   * case constructor.
   */
  public static PaymentListUseCase newPaymentListUseCase(ExxonRepository exxonRepository,
      UserAccountDao userAccountDao, UserSpecificPreferences userSpecificPreferences) {
    return new PaymentListUseCase(exxonRepository, userAccountDao, userSpecificPreferences);
  }
}
