// Stand-in for the Masterpass merchant checkout SDK's ResourceHelper, absent from the tree: reads the SDK's strings from the resources of the application it runs in.
package com.sylatix.mp.checkout;

import android.content.Context;

final class ResourceHelper {
    private static ResourceHelper instance;

    final Context context;

    private ResourceHelper(Context context) {
        this.context = context;
    }

    /** The SDK's context is the one the merchant app hands it in its configuration. */
    static ResourceHelper getInstance() {
        if (instance == null) {
            instance = new ResourceHelper(CheckoutSdk.getCheckoutContext().getMerchantConfig().host.getContext());
        }
        return instance;
    }

    String getString(int id) {
        return context.getString(id);
    }
}
