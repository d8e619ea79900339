// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the partner's service id and data.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public class PartnerInfo {
    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PartnerInfo(" + serviceId + ", " + data + ")";
    }
}
