/*
 * Dagger members injector for HowItWorksMarketingActivity. create wraps two providers, and
 * injectMembers takes one value from each and writes it straight into the activity's fields,
 * factory first and analytics second. The static inject methods do the single writes and can be
 * called by any code that already holds a value; neither checks it for null.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model factory and the analytics on a HowItWorksMarketingActivity instance after it
 * has been created.
 */
public final class HowItWorksMarketingActivity_MembersInjector implements MembersInjector<HowItWorksMarketingActivity> {
    /**
     * Providers are kept instead of values, so each injection asks its binding again; whether that
     * yields a shared instance depends on the binding's scope.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

    public HowItWorksMarketingActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
                                                       Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    }

    public static MembersInjector<HowItWorksMarketingActivity> create(
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
        return new HowItWorksMarketingActivity_MembersInjector(viewModelFactoryProvider, mixPanelAnalyticsProvider);
    }

    @Override
    public void injectMembers(HowItWorksMarketingActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
    }

    public static void injectViewModelFactory(HowItWorksMarketingActivity instance,
                                              ViewModelFactory viewModelFactory) {
        // Direct field writes: both activity fields must be non-private and reachable from this
        // package.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMixPanelAnalytics(HowItWorksMarketingActivity instance,
                                               MixPanelAnalytics mixPanelAnalytics) {
        instance.mixPanelAnalytics = mixPanelAnalytics;
    }
}
