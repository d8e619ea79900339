/*
 * Provides the AuthorizePumpDetails ViewModel by delegating to a method on a ViewModelModule
 * instance. The factory keeps that module and five providers: the Application, the pay-for-fuel
 * use case, the user account DAO, the digital wallets utility and the analytics object. Each get()
 * resolves all five and passes them to proxyAuthorizePumpDetailsViewModel. That method calls the
 * module and rejects a null result, so the factory never returns null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_AuthorizePumpDetailsViewModelFactory implements Factory<ViewModel> {
  /**
   * The module instance supplies authorizePumpDetailsViewModel, so that method's behaviour decides
   * what each get() returns.
   */
  private final ViewModelModule module;

  private final Provider<Application> contextProvider;

  private final Provider<PayForFuelUseCase> payForFuelUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<DigitalWalletsUtility> editDigitalWalletsUtilityProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ViewModelModule_AuthorizePumpDetailsViewModelFactory(ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<DigitalWalletsUtility> editDigitalWalletsUtilityProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.payForFuelUseCaseProvider = payForFuelUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.editDigitalWalletsUtilityProvider = editDigitalWalletsUtilityProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are called left to right in argument order, once each per get().
    return proxyAuthorizePumpDetailsViewModel(module, contextProvider.get(), payForFuelUseCaseProvider.get(), userAccountDaoProvider.get(), editDigitalWalletsUtilityProvider.get(), mixPanelAnalyticsProvider.get());
  }

  /**
   * create only stores its arguments; no provider is called until get().
   */
  public static ViewModelModule_AuthorizePumpDetailsViewModelFactory create(ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<PayForFuelUseCase> payForFuelUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<DigitalWalletsUtility> editDigitalWalletsUtilityProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new ViewModelModule_AuthorizePumpDetailsViewModelFactory(module, contextProvider, payForFuelUseCaseProvider, userAccountDaoProvider, editDigitalWalletsUtilityProvider, mixPanelAnalyticsProvider);
  }

  public static ViewModel proxyAuthorizePumpDetailsViewModel(ViewModelModule instance,
      Application context, PayForFuelUseCase payForFuelUseCase, UserAccountDao userAccountDao,
      DigitalWalletsUtility editDigitalWalletsUtility, MixPanelAnalytics mixPanelAnalytics) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null back to the injector.
    return Preconditions.checkNotNull(instance.authorizePumpDetailsViewModel(context, payForFuelUseCase, userAccountDao, editDigitalWalletsUtility, mixPanelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
