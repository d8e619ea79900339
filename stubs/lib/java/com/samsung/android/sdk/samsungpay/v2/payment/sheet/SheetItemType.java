// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the kinds of sheet items the app asks for.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public enum SheetItemType {
    BILLING_ADDRESS
}
