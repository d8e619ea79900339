/*
 * Updates, fetches and deletes a user's car on CarInfoAdapter, naming its procedures
 * (updateCarInfo, getCarInfo, deleteCarInfo) as literal strings rather than resolving them through
 * AdapterInfo and ProcedureInfo. Each call passes the caller's JSON unchanged to WLAdapterService
 * and relays the success or failure response JSON to the given CarResponse. The update takes an
 * Android Service as context, while fetch and delete take an Activity.
 */
package com.pelsania.speedpassplus.lib.carinfo;

import android.app.Activity;
import android.app.Service;

import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;

public class UserCarInfoImplementation {

    String TAG = "SmartDeviceLinkService";

    /**
     * Sends jsonObj unchanged to the updateCarInfo procedure; the request content is built
     * entirely by the caller and this method adds nothing to it.
     */
    public void updateUserCar(RequestType requestType, JSONObject jsonObj, final Service mBase, final CarResponse responseListener) {

        new WLAdapterService("CarInfoAdapter", "updateCarInfo", jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                // A response with no JSON is logged as null, and onSuccess is still
                // reached.
                LogUtility.debug("Json Obj response == " + jsonObject);
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure" + wlFailResponse.getResponseText());
                JSONObject jsonObject = wlFailResponse.getResponseJSON();
                // The failure JSON is relayed without inspection, so the caller decides how to
                // read it.
                responseListener.onFailure(jsonObject);
            }
        }, mBase);
    }

    /**
     * Hands the whole getCarInfo reply to onSuccess without unwrapping, unlike
     * CarListImplementation.getCarLubeRec, which passes only the data member.
     */
    public void getUserCar(RequestType requestType, JSONObject jsonObj, final Activity mActivity, final CarResponse responseListener) {

        new WLAdapterService("CarInfoAdapter", "getCarInfo", jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("getUserCar SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                // The listener runs before the debug log; a null response reaches the
                // caller and the log line prints null.
                responseListener.onSuccess(jsonObject);
                LogUtility.debug("getUserCar Json Obj response == " + jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getUserCar Failure" + wlFailResponse.getResponseText());
                responseListener.onFailure(wlFailResponse.getResponseJSON());
            }
        }, mActivity);
    }

    /**
     * Deletes through deleteCarInfo; onSuccess receives the full reply, so any status inside it is
     * left for the caller to check.
     */
    public void deleteUserCar(RequestType requestType, JSONObject jsonObj, final Activity mActivity, final CarResponse responseListener) {

        new WLAdapterService("CarInfoAdapter", "deleteCarInfo", jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                // Same order as getUserCar: the callback runs before the log line, which prints
                // null JSON as null.
                responseListener.onSuccess(jsonObject);
                LogUtility.debug("Json Obj response == " + jsonObject);

            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure" + wlFailResponse.getResponseText());
                JSONObject jsonObject = wlFailResponse.getResponseJSON();
                responseListener.onFailure(jsonObject);

            }
        }, mActivity);
    }
}
