/*
 * Holds one Provider of MixPanelAnalytics; create and the constructor only store it, and nothing
 * is fetched until injectMembers runs.
 */
package com.aldedex.speedpassplus.ui.login.sunsetnotification;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics on a SunsetNotificationActivity instance after it has been created.
 */
public final class SunsetNotificationActivity_MembersInjector implements MembersInjector<SunsetNotificationActivity> {
    private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

    public SunsetNotificationActivity_MembersInjector(Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
        this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    }

    public static MembersInjector<SunsetNotificationActivity> create(
            Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
        return new SunsetNotificationActivity_MembersInjector(mixPanelAnalyticsProvider);
    }

    @Override
    public void injectMembers(SunsetNotificationActivity instance) {
        // Each call fetches a value from the provider, so injecting twice may replace the
        // analytics object, depending on the provider's scope.
        injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
    }

    public static void injectMixPanelAnalytics(SunsetNotificationActivity instance,
                                               MixPanelAnalytics mixPanelAnalytics) {
        // A direct field write, so mixPanelAnalytics must be non-private for this package.
        instance.mixPanelAnalytics = mixPanelAnalytics;
    }
}
