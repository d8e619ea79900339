/*
 * Creates the ViewModel returned by ViewModelModule.authorizePumpViewModel from the Application,
 * the payment-methods repository, the rewards and passcode repositories and an
 * AuthorizePumpAnalytics instance. get pulls one value from each provider in field order and
 * passes them, with the stored module, to the static proxy. The proxy calls the module and rejects
 * a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics;
import com.aldedex.speedpassplus.data.passcode.PassCodeRepository;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepositoryImpl;
import com.aldedex.speedpassplus.data.rewards.RewardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AuthorizePumpViewModelFactory implements Factory<ViewModel> {
    private final ViewModelModule module;

    /**
     * Although named contextProvider, it yields the Application object, which the module method
     * receives as its context argument.
     */
    private final Provider<Application> contextProvider;

    /**
     * Typed as the concrete PaymentMethodsRepositoryImpl, so the graph must provide that class
     * itself, not only an interface it implements.
     */
    private final Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider;

    private final Provider<RewardsRepository> rewardsRepositoryProvider;

    private final Provider<PassCodeRepository> passCodeRepositoryProvider;

    private final Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider;

    public ViewModelModule_AuthorizePumpViewModelFactory(ViewModelModule module,
                                                         Provider<Application> contextProvider,
                                                         Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider,
                                                         Provider<RewardsRepository> rewardsRepositoryProvider,
                                                         Provider<PassCodeRepository> passCodeRepositoryProvider,
                                                         Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
        this.rewardsRepositoryProvider = rewardsRepositoryProvider;
        this.passCodeRepositoryProvider = passCodeRepositoryProvider;
        this.authorizePumpAnalyticsProvider = authorizePumpAnalyticsProvider;
    }

    @Override
    public ViewModel get() {
        // Providers are consulted afresh on each call, so every request runs the module method
        // again with whatever the providers return at that time.
        return proxyAuthorizePumpViewModel(module, contextProvider.get(),
                paymentMethodsRepositoryProvider.get(), rewardsRepositoryProvider.get(), passCodeRepositoryProvider.get(), authorizePumpAnalyticsProvider.get());
    }

    /**
     * Same parameters as the constructor, most of them on one line. The order must stay: module,
     * Application, payment methods, rewards, passcode, analytics.
     */
    public static ViewModelModule_AuthorizePumpViewModelFactory create(ViewModelModule module,
                                                                       Provider<Application> contextProvider,
                                                                       Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider, Provider<RewardsRepository> rewardsRepositoryProvider, Provider<PassCodeRepository> passCodeRepositoryProvider, Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider) {
        return new ViewModelModule_AuthorizePumpViewModelFactory(module, contextProvider,
                paymentMethodsRepositoryProvider,
                rewardsRepositoryProvider,
                passCodeRepositoryProvider, authorizePumpAnalyticsProvider);
    }

    public static ViewModel proxyAuthorizePumpViewModel(
            ViewModelModule instance,
            Application context,
            PaymentMethodsRepositoryImpl paymentMethodsRepository,
            RewardsRepository rewardsRepository,
            PassCodeRepository passCodeRepository, AuthorizePumpAnalytics authorizePumpAnalytics) {
        // Fails fast with a NullPointerException and this message if authorizePumpViewModel
        // returns null.
        return Preconditions.checkNotNull(
                instance.authorizePumpViewModel(context, paymentMethodsRepository,
                        rewardsRepository,
                        passCodeRepository,
                        authorizePumpAnalytics), "Cannot return null from a non-@Nullable @Provides" +
                        " method");
    }
}
