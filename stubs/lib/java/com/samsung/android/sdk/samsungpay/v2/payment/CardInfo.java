// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): a card of the wallet with its brand.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

/**
 * Holds only the brand; the SDK's CardInfo also carries the card id.
 */
public class CardInfo {
    private final SpaySdk.Brand brand;

    CardInfo(SpaySdk.Brand brand) {
        this.brand = brand;
    }

    public SpaySdk.Brand getBrand() {
        return brand;
    }
}
