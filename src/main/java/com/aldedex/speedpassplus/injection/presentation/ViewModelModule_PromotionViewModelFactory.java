/*
 * Builds the promotion ViewModel from five dependencies: the Application, a user account DAO, a
 * smart card content use case, a promotion offers repository and analytics. The constructor and
 * create only store the providers. Each get() call resolves all five in parameter order and calls
 * the module's promotionViewModel method once. That method's result is checked for null before it
 * is returned.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.GetSmartCardContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_PromotionViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Supplies the Application object itself, not a generic Context, and it is handed to the module
   * method under the name context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetSmartCardContentUseCase> getSmartCardContentUseCaseProvider;

  /**
   * Typed as a promotion offers repository; the field name is kept as it stands and must match the
   * parameter name in create and in the constructor.
   */
  private final Provider<PromotionOffersRepository> cStoreRepositoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  public ViewModelModule_PromotionViewModelFactory(ViewModelModule module,
      Provider<Application> contextProvider, Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetSmartCardContentUseCase> getSmartCardContentUseCaseProvider,
      Provider<PromotionOffersRepository> cStoreRepositoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getSmartCardContentUseCaseProvider = getSmartCardContentUseCaseProvider;
    this.cStoreRepositoryProvider = cStoreRepositoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // The arguments are resolved left to right, from context to analytics; if any provider throws,
    // the remaining ones are skipped and no ViewModel is created.
    return proxyPromotionViewModel(module, contextProvider.get(), userAccountDaoProvider.get(), getSmartCardContentUseCaseProvider.get(), cStoreRepositoryProvider.get(), mixPanelAnalyticsProvider.get());
  }

  public static ViewModelModule_PromotionViewModelFactory create(ViewModelModule module,
      Provider<Application> contextProvider, Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetSmartCardContentUseCase> getSmartCardContentUseCaseProvider,
      Provider<PromotionOffersRepository> cStoreRepositoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    // Static counterpart of the constructor; it adds no validation, so null providers are only
    // noticed later, when get() calls them.
    return new ViewModelModule_PromotionViewModelFactory(module, contextProvider, userAccountDaoProvider, getSmartCardContentUseCaseProvider, cStoreRepositoryProvider, mixPanelAnalyticsProvider);
  }

  public static ViewModel proxyPromotionViewModel(ViewModelModule instance, Application context,
      UserAccountDao userAccountDao, GetSmartCardContentUseCase getSmartCardContentUseCase,
      PromotionOffersRepository cStoreRepository, MixPanelAnalytics mixPanelAnalytics) {
    // Rejects a null from promotionViewModel with a NullPointerException carrying the message, so
    // the failure appears where the ViewModel is injected.
    return Preconditions.checkNotNull(instance.promotionViewModel(context, userAccountDao, getSmartCardContentUseCase, cStoreRepository, mixPanelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
