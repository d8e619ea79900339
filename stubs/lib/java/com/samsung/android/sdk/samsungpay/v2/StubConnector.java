// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): receives a service stub or the reason binding failed.
package com.samsung.android.sdk.samsungpay.v2;

public interface StubConnector {
    void onReceivedStub(Object stub);

    void onFailed(ServiceHelper.BindingResult result);
}
