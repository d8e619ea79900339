/*
 * Supplies PromotionViewModel instances to Dagger from five providers: an Application, a
 * UserAccountDao, a GetSmartCardContentUseCase, a PromotionOffersRepository and a
 * MixPanelAnalytics. The providers are held from construction. get() resolves all five at call
 * time and passes them in constructor order to the static newPromotionViewModel, which only calls
 * the constructor. create builds the factory from the same five providers, and
 * newPromotionViewModel serves callers that already hold the dependencies.
 */
package com.aldedex.speedpassplus.ui.promotion;

import android.app.Application;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.GetSmartCardContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
    /**
     * Yields the Application object, which newPromotionViewModel takes as its context parameter.
     */
    private final Provider<Application> contextProvider;

    private final Provider<UserAccountDao> userAccountDaoProvider;

    private final Provider<GetSmartCardContentUseCase> getSmartCardContentUseCaseProvider;

    private final Provider<PromotionOffersRepository> promotionOffersRepositoryProvider;

    private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

    public PromotionViewModel_Factory(Provider<Application> contextProvider,
                                      Provider<UserAccountDao> userAccountDaoProvider,
                                      Provider<GetSmartCardContentUseCase> getSmartCardContentUseCaseProvider,
                                      Provider<PromotionOffersRepository> promotionOffersRepositoryProvider,
                                      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
        this.contextProvider = contextProvider;
        this.userAccountDaoProvider = userAccountDaoProvider;
        this.getSmartCardContentUseCaseProvider = getSmartCardContentUseCaseProvider;
        this.promotionOffersRepositoryProvider = promotionOffersRepositoryProvider;
        this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    }

    @Override
    public PromotionViewModel get() {
        // The five providers are read left to right in the order the constructor expects, so
        // reordering either the arguments here or the constructor parameters must be done in both
        // places. Every call builds a new view model; whether the dependencies are shared is up to
        // each provider.
        return newPromotionViewModel(contextProvider.get(), userAccountDaoProvider.get(), getSmartCardContentUseCaseProvider.get(), promotionOffersRepositoryProvider.get(), mixPanelAnalyticsProvider.get());
    }

    public static PromotionViewModel_Factory create(Provider<Application> contextProvider,
                                                    Provider<UserAccountDao> userAccountDaoProvider,
                                                    Provider<GetSmartCardContentUseCase> getSmartCardContentUseCaseProvider,
                                                    Provider<PromotionOffersRepository> promotionOffersRepositoryProvider,
                                                    Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
        return new PromotionViewModel_Factory(contextProvider, userAccountDaoProvider, getSmartCardContentUseCaseProvider, promotionOffersRepositoryProvider, mixPanelAnalyticsProvider);
    }

    /**
     * Parameter order must match the PromotionViewModel constructor, because the values are
     * forwarded positionally.
     */
    public static PromotionViewModel newPromotionViewModel(Application context, UserAccountDao userAccountDao,
                                                 GetSmartCardContentUseCase getSmartCardContentUseCase,
                                                 PromotionOffersRepository promotionOffersRepository,
                                                 MixPanelAnalytics mixPanelAnalytics) {
        return new PromotionViewModel(context, userAccountDao, getSmartCardContentUseCase, promotionOffersRepository, mixPanelAnalytics);
    }
}
