// Stand-in for the Masterpass merchant SDK's Tracker, absent from the tree: hands the SDK's analytics events to its
// AnalyticsManager (the tree's EmptyAnalyticsManager, which sends nothing).
package com.sylatix.mp.checkout;

public final class Tracker {

    private static final Tracker instance = new Tracker();

    public final AnalyticsManager analyticsManager = new EmptyAnalyticsManager();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return instance;
    }

    public void trackMexCheckoutClick() {
        analyticsManager.track(new AnalyticsEvent("merchant.android.sdk.checkout.mexCheckoutClick", null));
    }

    public void onMexCheckoutSelected() {
        analyticsManager.track(new AnalyticsEvent("merchant.android.sdk.checkout.mexCheckoutSelected", null));
    }
}
