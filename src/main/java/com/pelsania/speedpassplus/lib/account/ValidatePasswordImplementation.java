/*
 * Sends a password check to a Worklight adapter and reports the outcome to a ServiceResponse. The
 * constructor builds a response listener first, then creates a WLAdapterService with the adapter
 * and procedure names that AdapterInfo and ProcedureInfo give for the request type. A transport
 * failure reaches the listener as onFailure(null). The static listener and lastResponseData form a
 * separate path that only records the data object of a reply.
 */
package com.pelsania.speedpassplus.lib.account;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidatePasswordImplementation {


    /**
     * Shared static listener that stores the response "data" object in lastResponseData; the constructor
     * below does not use it.
     */
    static WLResponseListener wlResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            LogUtility.debug("SUCCESS" + wlResponse.getResponseText());
            JSONObject wlResponseJSON;
            wlResponseJSON = wlResponse.getResponseJSON();

            try {
                JSONObject dataJSON = wlResponseJSON.getJSONObject("data");

                LogUtility.debug("Data" + dataJSON);
                lastResponseData = dataJSON;
            } catch (JSONException e) {
                LogUtility.error(getClass().getSimpleName(), e);
            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            LogUtility.debug("Failure" + wlFailResponse.getResponseText());
        }
    };
    /**
     * Written only by the static listener on success; a reply without a "data" object throws
     * JSONException, which is logged and leaves the previous value in place.
     */
    private static JSONObject lastResponseData;

    /**
     * Both activity and responseListener are dereferenced on every callback path, so neither may
     * be null.
     */
    public ValidatePasswordImplementation(RequestType type, JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {

        WLResponseListener validateResponseListener= new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("SUCCESS" + "+" + "wlResponse" + wlResponse.getResponseText());

                // The code is compared as a string against
                // String.valueOf(ResponseCode.SUCCESS.getValue()); if getResponseCode gives null,
                // equals is false and onFailure receives null.
                final String responseCode = Utilities.getResponseCode(wlResponse.getResponseJSON());
                try {
                    // The response arrives off the main thread, so the callback is posted to the
                    // UI thread to let it update views. A rejected password comes back with a
                    // response code other than SUCCESS and is reported as a failure with that code.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                        if (String.valueOf(ResponseCode.SUCCESS.getValue()).equals(responseCode)) {
                            responseListener.onSuccess();
                        } else {
                            responseListener.onFailure(responseCode);
                        }

                        }
                    });

                } catch (Exception e) {
                    // The try covers only posting the Runnable; an exception thrown inside run()
                    // happens later on the UI thread and is not caught here.
                    LogUtility.error("Validate password", e);
                }


            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure" + "+Validate password" + wlFailResponse.getResponseText());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // null tells the listener that no response code was received, unlike the
                        // code passed when the server rejects the password.
                        responseListener.onFailure(null);
                    }
                });
            }
        };



        // The service object is not kept; the listener built above is the only route by which the
        // result comes back.
        new WLAdapterService(AdapterInfo.getAdapterName(type), ProcedureInfo.getProcedureName(type), jsonObject, validateResponseListener, activity);



    }
}
