// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): told when the sheet changed a control.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public interface SheetUpdatedListener {
    void onResult(String updatedControlId, CustomSheet sheet);
}
