// Stand-in for the Masterpass checkout SDK's ResourceStrings, absent from the tree: strings from the resources of the merchant app the checkout runs in.
package com.sylatix.mp.checkout;

import android.content.Context;

final class ResourceStrings {
    private ResourceStrings() {
    }

    /** The merchant app's context, which its configuration hands the SDK. */
    static Context context() {
        return CheckoutSdk.getCheckoutContext().getMerchantConfig().host.getContext();
    }

    static String get(int resId) {
        return context().getString(resId);
    }

    static String getString(int resId) {
        return get(resId);
    }

    static String getString(int resId, Object... args) {
        return format(resId, args);
    }

    static String format(int resId, Object... args) {
        return context().getString(resId, args);
    }
}
