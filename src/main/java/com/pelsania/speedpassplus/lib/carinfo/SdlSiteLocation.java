/*
 * Sends a site check-in request carrying the caller's JSON to the fixed FDCHttpAdapterV2 adapter
 * and siteCheckinRequest procedure, with an Android Service as context, and only logs what comes
 * back.
 */
package com.pelsania.speedpassplus.lib.carinfo;

import android.app.Service;

import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;

public class SdlSiteLocation {

    String TAG = "SmartDeviceLinkService";
    private JSONObject jsonObj;

    /**
     * Takes no callback, so neither the reply nor a failure reaches the caller; both outcomes end
     * in the debug log.
     */
    public void getPumpList(JSONObject jsonObj, final Service mBase) {
        new WLAdapterService("FDCHttpAdapterV2", "siteCheckinRequest", jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("SUCCESS+wlResponse" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                // If jsonObject is null, toString throws NullPointerException, which this try
                // turns into a log line instead of an exception.
                try {
                    LogUtility.debug("Json response for site == " + jsonObject.toString());
                } catch (Exception e) {
                    LogUtility.debug("SiteCheckin Error " + e);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure+siteCheckin" + wlFailResponse.getResponseText());
            }
        }, mBase);
    }

}
