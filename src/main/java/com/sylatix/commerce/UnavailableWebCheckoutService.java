package com.sylatix.commerce;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the card network's hosted checkout service, which is not part of this project and
 * cannot be reached: every checkout answers {@link Status#NOT_AVAILABLE}.
 */
class UnavailableWebCheckoutService implements WebCheckoutService {

    private static final String TAG = "CommerceWebSdk";

    @Override
    public Status open(Context context, Uri checkoutUri) {
        Log.i(TAG, "Checkout service not available for " + checkoutUri.getHost());
        return Status.NOT_AVAILABLE;
    }
}
