/*
 * Sends smart card apply, status-fetch and status-update requests through WLAdapterService and
 * turns the JSON replies into SmartCard objects for an ApplyCardResponse. Each public method takes
 * the adapter and procedure from the request type and hands a successful reply to one of two
 * private readers; update shares the status reader with fetch. The readers map the reply's
 * response code onto a ResponseCode, fill a SmartCard, and write shared state into static
 * TransactionSession fields. Transport failures and errors thrown before the code is parsed reach
 * onFailure with null; later errors pass the code string.
 */
package com.pelsania.speedpassplus.lib.applyAndBuy;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;

public class SmartCardImplementation {

    public SmartCardImplementation() {
        // Default Constructor
    }

    /**
     * Apply for Apply And Buy Card
     */
    public void applySmartCard(final RequestType requestType, JSONObject requestParameters, final Activity activity, final ApplyCardResponse responseListener) {

        // Adapter and procedure names are both looked up from requestType, and requestParameters
        // go straight to the service.
        new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType), requestParameters, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse response) {
                LogUtility.debug("Success Apply Smart Card" + response.getResponseText());
                JSONObject responseJSON = response.getResponseJSON();
                try {
                    // Errors that escape the reader end up here and report onFailure with null.
                    // For example, a missing or non-numeric response code makes Integer.parseInt
                    // throw before the reader's own try block.
                    readApplySmartCardInfo(responseJSON, activity, responseListener);
                } catch (Exception e) {
                    LogUtility.error("Apply Smart Card", e);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse response) {
                LogUtility.debug("Failure Apply Smart Card" + response.getResponseText());
                // On a transport or server failure no response code is read, so the listener
                // always gets null.
                responseListener.onFailure(null);
            }
        }, activity);
    }

    /**
     * Get Smart Card Status Service call
     */
    public void fetchSmartCardStatus(final RequestType requestType, JSONObject requestParameters, final Activity activity, final ApplyCardResponse responseListener) {

        new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType), requestParameters, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse response) {
                LogUtility.debug("Success Smart Card Status" + response.getResponseText());
                JSONObject responseJSON = response.getResponseJSON();
                try {
                    readSmartCardStatusInfo(responseJSON, activity, responseListener);
                } catch (Exception e) {
                    LogUtility.error("Smart Card Status", e);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse response) {
                LogUtility.debug("Failure Smart Card Status" + response.getResponseText());
                responseListener.onFailure(null);
            }
        }, activity);
    }

    /**
     * Update Smart Card Status Service call
     */
    public void updateSmartCardStatus(final RequestType requestType, JSONObject requestParameters, final Activity activity, final ApplyCardResponse responseListener) {

        // Update uses the same status reader as fetch. A successful update reply is therefore
        // parsed as a status reply and also refreshes TransactionSession.smartCardStatus.
        new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType), requestParameters, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse response) {
                LogUtility.debug("Success Smart Card Status" + response.getResponseText());
                JSONObject responseJSON = response.getResponseJSON();
                try {
                    readSmartCardStatusInfo(responseJSON, activity, responseListener);
                } catch (Exception e) {
                    LogUtility.error("Smart Card Status", e);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse response) {
                LogUtility.debug("Failure Smart Card Status" + response.getResponseText());
                responseListener.onFailure(null);
            }
        }, activity);
    }


    /**
     * Maps the reply's code to a ResponseCode. On SUCCESS it builds a SmartCard from the data
     * object and posts onSuccess to the UI thread. Any other code posts onFailure with the raw
     * code string.
     */
    private void readApplySmartCardInfo(JSONObject responseJSON, final Activity activity, final ApplyCardResponse responseListener) {
        final String responseCode = Utilities.getResponseCode(responseJSON);
        int responseCodeInt = Integer.parseInt(responseCode);
        ResponseCode[] enumValues = ResponseCode.values();
        ResponseCode code = null;
        // Linear search over the enum by numeric value. An unmatched number leaves code null,
        // which then takes the failure branch. For example, "200" parses to 200 and selects
        // whichever constant, if any, has that value.
        for (ResponseCode responseCodeValue : enumValues) {
            if (responseCodeValue.getValue() == responseCodeInt) {
                code = responseCodeValue;
                break;
            }
        }
        final SmartCard smartCard = new SmartCard();
        try {

            // A missing data key makes get throw, and a data value that is not an object fails the
            // cast. Both land in the catch below and report the raw code.
            JSONObject dataJSON = (JSONObject) responseJSON.get("data");
            if (dataJSON != null) {
                if (code == ResponseCode.SUCCESS) {
                    // The application object is optional here: without it auid stays null, but the
                    // call can still succeed.
                    if (dataJSON.has("application") && !dataJSON.isNull("application")) {
                        JSONObject jsonObject = dataJSON.getJSONObject("application");
                        if (jsonObject.has("auid")) {
                            smartCard.setAuid(jsonObject.getString("auid"));
                        }
                        // A value that getBoolean cannot read as a boolean resets the shared flag
                        // to false instead of failing the call. When the key is absent, the flag
                        // keeps its previous value.
                        if (jsonObject.has("showPromoRowAtHomeScreen")) {
                            try {
                                TransactionSession.showPromoRowAtHomeScreen = jsonObject.getBoolean("showPromoRowAtHomeScreen");
                            } catch (Exception ex) {
                                TransactionSession.showPromoRowAtHomeScreen = false;
                            }
                        }
                    }
                    // Unlike application, returnPage and env are required. If either is missing,
                    // getString throws and no success callback is sent.
                    smartCard.setReturnPage(dataJSON.getString("returnPage"));
                    smartCard.setEnviroment(dataJSON.getString("env"));
                    // Results are posted with runOnUiThread, so listeners that touch views run on
                    // the activity's UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onSuccess(smartCard);
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onFailure(responseCode);
                        }
                    });
                }
            }
        } catch (Exception e) {
            LogUtility.error("Read Values at Apply Card", e);
            // This failure path calls the listener directly on the current thread rather than
            // through runOnUiThread.
            responseListener.onFailure(responseCode);
        }
    }


    /**
     * Uses the same code mapping as the apply reader, with three differences: the application
     * object is required, its status is copied into TransactionSession, and tile version data is
     * read from it before success is reported.
     */
    private void readSmartCardStatusInfo(JSONObject responseJSON, final Activity activity, final ApplyCardResponse responseListener) {
        LogUtility.debug("fetching call: SmartCardStatusInfo");
        final String responseCode = Utilities.getResponseCode(responseJSON);
        int responseCodeInt = Integer.parseInt(responseCode);
        ResponseCode[] enumValues = ResponseCode.values();
        ResponseCode code = null;
        for (ResponseCode responseCodeValue : enumValues) {
            if (responseCodeValue.getValue() == responseCodeInt) {
                code = responseCodeValue;
                break;
            }
        }
        final SmartCard smartCard = new SmartCard();
        try {

            JSONObject dataJSON = (JSONObject) responseJSON.get("data");
            if (dataJSON != null) {
                if (code == ResponseCode.SUCCESS) {
                    if (dataJSON.has("application") && !dataJSON.isNull("application")) {
                        JSONObject jsonObject = dataJSON.getJSONObject("application");
                        if (jsonObject.has("auid")) {
                            smartCard.setAuid(jsonObject.getString("auid"));
                        }
                        // A status string that matches no constant name maps to None, and None is
                        // also stored as the session status.
                        if (jsonObject.has("status")) {
                            smartCard.setStatus(SmartCardStatus.getSmartCardStatus(jsonObject.getString("status")));
                            TransactionSession.smartCardStatus = smartCard.getStatus();
                        }
                        if (jsonObject.has("showPromoRowAtHomeScreen")) {
                            try {
                                TransactionSession.showPromoRowAtHomeScreen = jsonObject.getBoolean("showPromoRowAtHomeScreen");
                            } catch (Exception ex) {
                                TransactionSession.showPromoRowAtHomeScreen = false;
                            }
                        }

                        // Runs before onSuccess. If it throws, the success callback is skipped and
                        // the catch reports onFailure with the code.
                        Utilities.readPelsaNiaTileVersion(activity, jsonObject);

                        // In this branch onSuccess, and the failure just below, run directly on
                        // the current thread, not posted to the UI thread as in the non-SUCCESS
                        // branch.
                        responseListener.onSuccess(smartCard);
                    } else {
                        // A SUCCESS reply with no application object is treated as a failure and
                        // passes the raw code string.
                        responseListener.onFailure(responseCode);
                    }
                } else {
                    // A 403 or 404 reply means the card application has ended.
                    if (responseCode != null && (responseCode.equals("403") || responseCode.equals("404"))) {
                        // The status is recorded before the failure is posted, so the listener can
                        // read it from TransactionSession. For example, a "404" that does not map
                        // to SUCCESS sets smartCardStatus to ENDED, and then onFailure receives
                        // "404".
                        TransactionSession.smartCardStatus = SmartCardStatus.ENDED;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onFailure(responseCode);
                        }
                    });
                }
            }
        } catch (Exception e) {
            LogUtility.error("Read Values at Apply Card", e);
            responseListener.onFailure(responseCode);
        }
    }
}
