// Stand-in for play-services-wallet (not served; needs the Play services app): the card details of a payment result.
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * Has no card network or description, unlike the real class.
 */
public final class CardInfo {
    private final UserAddress billingAddress;

    CardInfo(UserAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    /** Null when no billing address was asked for. */
    public UserAddress getBillingAddress() {
        return billingAddress;
    }
}
