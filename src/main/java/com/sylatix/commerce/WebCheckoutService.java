package com.sylatix.commerce;

import android.content.Context;
import android.net.Uri;

/**
 * Opens the hosted checkout page for a request. The page and the wallet service behind it belong
 * to the card network; see {@link UnavailableWebCheckoutService}.
 */
interface WebCheckoutService {

    enum Status {
        /** The checkout page is open; its result comes back to the merchant app. */
        STARTED,
        /** The checkout service cannot be reached. */
        NOT_AVAILABLE
    }

    Status open(Context context, Uri checkoutUri);
}
