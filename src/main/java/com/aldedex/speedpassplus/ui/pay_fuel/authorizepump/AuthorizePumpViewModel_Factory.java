/*
 * Builds AuthorizePumpViewModel instances for Dagger from five dependency providers. The
 * constructor or create only stores the providers. Each get() then pulls one value from every
 * provider and passes them to a new view model. newAuthorizePumpViewModel takes values the caller
 * already holds and skips the providers.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.authorizepump;

import android.app.Application;

import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics;
import com.aldedex.speedpassplus.data.passcode.PassCodeRepository;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository;
import com.aldedex.speedpassplus.data.rewards.RewardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizePumpViewModel_Factory implements Factory<AuthorizePumpViewModel> {
  /**
   * Typed as Application rather than Context, so only the app-wide object can be handed to the
   * view model, never an Activity.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private final Provider<PassCodeRepository> passCodeRepositoryProvider;

  private final Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them, so no repository or analytics object is
   * created until get() runs.
   */
  public AuthorizePumpViewModel_Factory(Provider<Application> contextProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<PassCodeRepository> passCodeRepositoryProvider,
      Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.passCodeRepositoryProvider = passCodeRepositoryProvider;
    this.authorizePumpAnalyticsProvider = authorizePumpAnalyticsProvider;
  }

  /**
   * Every call constructs a separate AuthorizePumpViewModel. Java evaluates the arguments left to
   * right, so the providers are asked in constructor order: application, payment methods, rewards,
   * passcode, analytics. Whether two view models share a repository depends on how each provider
   * is bound, not on this method.
   */
  @Override
  public AuthorizePumpViewModel get() {
    return new AuthorizePumpViewModel(contextProvider.get(), paymentMethodsRepositoryProvider.get(), rewardsRepositoryProvider.get(), passCodeRepositoryProvider.get(), authorizePumpAnalyticsProvider.get());
  }

  /**
   * Static twin of the constructor, giving Dagger a single call that takes the same five providers
   * in the same order.
   */
  public static AuthorizePumpViewModel_Factory create(Provider<Application> contextProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<PassCodeRepository> passCodeRepositoryProvider,
      Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider) {
    return new AuthorizePumpViewModel_Factory(contextProvider, paymentMethodsRepositoryProvider, rewardsRepositoryProvider, passCodeRepositoryProvider, authorizePumpAnalyticsProvider);
  }

  /**
   * Builds a view model straight from finished dependencies and calls no provider, so each call
   * yields one new instance wired to exactly the objects passed in.
   */
  public static AuthorizePumpViewModel newAuthorizePumpViewModel(Application context,
      PaymentMethodsRepository paymentMethodsRepository, RewardsRepository rewardsRepository,
      PassCodeRepository passCodeRepository, AuthorizePumpAnalytics authorizePumpAnalytics) {
    return new AuthorizePumpViewModel(context, paymentMethodsRepository, rewardsRepository, passCodeRepository, authorizePumpAnalytics);
  }
}
