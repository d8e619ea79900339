// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the interface of the SDK's service stubs (MstManagerStub).
package com.samsung.android.sdk.samsungpay.v2;

public interface ServiceStub {
    void connectStub(StubConnector connector);

    void disConnectStub();
}
