/*
 * Supplies a PaymentMethodUseCase by delegating to PresentationModule.getPaymentMethodUseCase.
 * Construction, directly or through create, stores the module and four providers. Each get() pulls
 * one value from every provider in argument order and hands them, with the module, to the static
 * proxy method. The proxy refuses a null result, so a caller of get() either receives a non-null
 * use case or gets an exception.
 */
package com.aldedex.speedpassplus.injection.presentation;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.paymentonboardingrepository.PaymentOnboardingRespository;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetPaymentMethodUseCaseFactory implements Factory<PaymentMethodUseCase> {
  /**
   * The module whose getPaymentMethodUseCase method builds the result. Every get() uses this same
   * instance, so any state the module keeps is shared across calls.
   */
  private final PresentationModule module;

  private final Provider<PaymentOnboardingRespository> repositoryProvider;

  private final Provider<UserAccountDao> accountDaoProvider;

  private final Provider<inAuthUseCase> inAuthProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public PresentationModule_GetPaymentMethodUseCaseFactory(PresentationModule module,
      Provider<PaymentOnboardingRespository> repositoryProvider,
      Provider<UserAccountDao> accountDaoProvider, Provider<inAuthUseCase> inAuthProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.inAuthProvider = inAuthProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public PaymentMethodUseCase get() {
    // Providers are queried left to right: repository, account DAO, inAuthProvider, then user
    // preferences. If one of them throws, the later providers and the module method are never
    // reached. Nothing is cached here, so each call repeats the whole sequence.
    return proxyGetPaymentMethodUseCase(module, repositoryProvider.get(), accountDaoProvider.get(), inAuthProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static PresentationModule_GetPaymentMethodUseCaseFactory create(PresentationModule module,
      Provider<PaymentOnboardingRespository> repositoryProvider,
      Provider<UserAccountDao> accountDaoProvider, Provider<inAuthUseCase> inAuthProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    // Equivalent to calling the constructor. It lets callers build the factory without naming the
    // constructor.
    return new PresentationModule_GetPaymentMethodUseCaseFactory(module, repositoryProvider, accountDaoProvider, inAuthProvider, userSpecificPreferencesProvider);
  }

  public static PaymentMethodUseCase proxyGetPaymentMethodUseCase(PresentationModule instance,
      PaymentOnboardingRespository respository, UserAccountDao dao, inAuthUseCase iauc,
      UserSpecificPreferences preferences) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null. Without it, a null would reach the injection site and fail later, somewhere
    // harder to trace.
    return Preconditions.checkNotNull(instance.getPaymentMethodUseCase(respository, dao, iauc, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
