// Stand-in for the Masterpass merchant checkout SDK's Tracker, absent from the tree: hands the selector's MEX clicks to the SDK's analytics manager (the package's EmptyAnalyticsManager).
package com.sylatix.mp.checkout;

final class Tracker {
    private static Tracker instance;

    final AnalyticsManager analyticsManager = new EmptyAnalyticsManager();

    static Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    void trackMexCheckoutClick() {
        analyticsManager.track(new AnalyticsEvent("merchant.android.sdk.checkout.mexCheckoutClick", null));
    }

    void onMexCheckoutSelected() {
        analyticsManager.track(new AnalyticsEvent("merchant.android.sdk.checkout.mexCheckoutSelected", null));
    }
}
