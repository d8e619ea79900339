/*
 * Wraps each car-related server call in one pattern: the caller's JSON request goes to
 * WLAdapterService with an adapter and procedure name looked up from RequestType through
 * AdapterInfo and ProcedureInfo, plus a WLResponseListener that relays the reply to the caller's
 * CarResponse. On success the response JSON goes to onSuccess; on failure the failure JSON goes to
 * onFailure, after the raw response text is logged in both cases. The class keeps no state, so
 * calls are independent and can be made in any order. getCarLubeRec alone reshapes the reply
 * before handing it on.
 */
package com.pelsania.speedpassplus.lib.carinfo;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CarListImplementation {

    /**
     * Asks the CAR_LIST adapter for makes; jsonObj is passed through unchanged, so the caller
     * builds the whole request, and the full response JSON, not a sub-object, reaches onSuccess.
     */
    public void getCarMakes(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.CAR_LIST), ProcedureInfo.getProcedureName(RequestType.CAR_LIST_MAKE), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                // The raw response text is logged before the JSON is read, so the log holds the
                // reply whatever its form.
                LogUtility.debug("getCarMakes SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getCarMakes Failure" + wlFailResponse.getResponseText());
                responseListener.onFailure(wlFailResponse.getResponseJSON());
            }
        }, activity);
    }

    /**
     * Same flow as getCarMakes on the CAR_LIST adapter, with the model procedure; the Activity is
     * handed to WLAdapterService as its context.
     */
    public void getCarModels(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.CAR_LIST), ProcedureInfo.getProcedureName(RequestType.CAR_LIST_MODEL), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("getCarModels SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getCarModels Failure" + wlFailResponse.getResponseText());
                responseListener.onFailure(wlFailResponse.getResponseJSON());
            }
        }, activity);
    }

    /**
     * Year lookup on the CAR_LIST adapter; the failure JSON is relayed as is, leaving its reading
     * to the caller.
     */
    public void getCarYears(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.CAR_LIST), ProcedureInfo.getProcedureName(RequestType.CAR_LIST_YEAR), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("getCarYears SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getCarYears Failure" + wlFailResponse.getResponseText());
                JSONObject jsonObject = wlFailResponse.getResponseJSON();
                responseListener.onFailure(jsonObject);
            }
        }, activity);
    }

    /**
     * Stays on the CAR_LIST adapter with the CAR_LIST_TRIM_AND_ENGINE_TYPE procedure, unlike
     * getCarEngineType, which goes to the LUBE_REC adapter.
     */
    public void getCarTrimsAndEngineTypes(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.CAR_LIST), ProcedureInfo.getProcedureName(RequestType.CAR_LIST_TRIM_AND_ENGINE_TYPE), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("getCarYears SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getCarYears Failure" + wlFailResponse.getResponseText());
                JSONObject jsonObject = wlFailResponse.getResponseJSON();
                responseListener.onFailure(jsonObject);
            }
        }, activity);
    }

    /**
     * Sent to the LUBE_REC adapter, the same one getCarLubeRec uses, not to CAR_LIST; the full
     * response JSON is relayed without unwrapping.
     */
    public void getCarEngineType(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.LUBE_REC), ProcedureInfo.getProcedureName(RequestType.GET_ENGINE_TYPE), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("getCarEngineTypes SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getCarEngineTypes Failure" + wlFailResponse.getResponseText());
                JSONObject jsonObject = wlFailResponse.getResponseJSON();
                responseListener.onFailure(jsonObject);
            }
        }, activity);
    }

    /**
     * Sends to the LUBE_REC adapter's main procedure and, unlike every other method here, passes
     * only the reply's data member to onSuccess.
     */
    public void getCarLubeRec(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {
        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.LUBE_REC), ProcedureInfo.getProcedureName(RequestType.LUBE_REC_MAIN), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("getLubeRecommendation SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    // getJSONObject throws JSONException when data is missing or is not an object,
                    // which moves control to the catch below.
                    responseListener.onSuccess(jsonObject.getJSONObject("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without a usable data object goes to onFailure with the whole
                    // response, so a call that succeeded at transport level can still reach the
                    // caller as a failure.
                    responseListener.onFailure(jsonObject);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getCarLubeRecommendation Failure" + wlFailResponse.getResponseText());
                JSONObject jsonObject = wlFailResponse.getResponseJSON();
                responseListener.onFailure(jsonObject);
            }
        }, activity);
    }

    /**
     * Fuel-type lookup on the CAR_LIST adapter, separate from getEXXONFuelType, which asks the
     * CAR_INFO adapter.
     */
    public void getCarFuelType(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.CAR_LIST), ProcedureInfo.getProcedureName(RequestType.CAR_FUEL_TYPE), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("getCarFuelType SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getCarFuelType Failure" + wlFailResponse.getResponseText());
                responseListener.onFailure(wlFailResponse.getResponseJSON());
            }
        }, activity);
    }

    /**
     * Uses the CAR_INFO adapter rather than CAR_LIST; the success path logs the raw text, then
     * relays the full JSON.
     */
    public void getEXXONFuelType(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.CAR_INFO), ProcedureInfo.getProcedureName(RequestType.CAR_INFO_EXXON_FUEL), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("getEXXONFuelType SUCCESS == " + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("getEXXONFuelType Failure" + wlFailResponse.getResponseText());
                responseListener.onFailure(wlFailResponse.getResponseJSON());
            }
        }, activity);
    }

    /**
     * Sends the caller's car data to the CAR_INFO adapter's update procedure with an Activity
     * context; UserCarInfoImplementation.updateUserCar makes a similar update call with literal
     * names and a Service context.
     */
    public void updateCarInfo(JSONObject jsonObj, final Activity activity, final CarResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.CAR_INFO), ProcedureInfo.getProcedureName(RequestType.CAR_INFO_UPDATE), jsonObj, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("updateCarInfo SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                responseListener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("updateCarInfo Failure" + wlFailResponse.getResponseText());
                responseListener.onFailure(wlFailResponse.getResponseJSON());
            }
        }, activity);
    }

}
