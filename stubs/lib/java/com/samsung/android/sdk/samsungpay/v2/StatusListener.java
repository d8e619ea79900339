// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the status callback the app implements.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    void onSuccess(int status, Bundle bundle);

    void onFail(int errorCode, Bundle bundle);
}
