// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): without the Samsung Pay app every status request answers SPAY_NOT_SUPPORTED.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SamsungPay extends SpaySdk {
    private static final String TAG = "SamsungPay";

    private final Context context;
    private final PartnerInfo partnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    /** Not supported, as without the Samsung Pay app, unless a test sets it. */
    public static int status = SPAY_NOT_SUPPORTED;

    /** Answers asynchronously on the main thread, as the SDK does. */
    public void getSamsungPayStatus(final StatusListener listener) {
        // Always answers onSuccess with an empty bundle and never calls onFail, unlike the Samsung
        // Pay SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(status, new Bundle()));
    }

    public void activateSamsungPay() {
        // Only logs; the SDK opens the Samsung Pay app.
        Log.i(TAG, "activateSamsungPay: Samsung Pay is not supported on this device");
    }

    public void goToUpdatePage() {
        Log.i(TAG, "goToUpdatePage: Samsung Pay is not supported on this device");
    }
}
