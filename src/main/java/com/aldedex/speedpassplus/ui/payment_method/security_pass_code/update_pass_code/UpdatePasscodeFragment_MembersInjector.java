/*
 * Fills the two injectable fields of UpdatePasscodeFragment, viewModelFactory and
 * mixpanelAnalytics, from Dagger providers. The providers are stored once at construction. Each
 * injectMembers call asks every provider for a value through get() and passes it to the matching
 * static setter, which assigns the field directly. The static setters can also be called on their
 * own to set one field without going through the providers.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasscodeFragment_MembersInjector implements MembersInjector<UpdatePasscodeFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<MixPanelAnalytics> mixpanelAnalyticsProvider;

    public UpdatePasscodeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
                                                  Provider<MixPanelAnalytics> mixpanelAnalyticsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mixpanelAnalyticsProvider = mixpanelAnalyticsProvider;
    }

    public static MembersInjector<UpdatePasscodeFragment> create(
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<MixPanelAnalytics> mixpanelAnalyticsProvider) {
        return new UpdatePasscodeFragment_MembersInjector(viewModelFactoryProvider, mixpanelAnalyticsProvider);
    }

    @Override
    public void injectMembers(UpdatePasscodeFragment instance) {
        // Values are fetched when injection runs, not at construction, so each injection gets
        // whatever the provider yields at that moment. That may or may not be the instance an
        // earlier injection got, depending on the provider.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectMixpanelAnalytics(instance, mixpanelAnalyticsProvider.get());
    }

    public static void injectViewModelFactory(UpdatePasscodeFragment instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMixpanelAnalytics(UpdatePasscodeFragment instance,
                                               MixPanelAnalytics mixpanelAnalytics) {
        instance.mixpanelAnalytics = mixpanelAnalytics;
    }
}
