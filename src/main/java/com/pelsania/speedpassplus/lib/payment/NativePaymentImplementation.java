/*
 * Sends three payment requests through WLAdapterService: a token fetch, card vaulting and an
 * add-card security check. Each builds a JSON body from TransactionSession fields and Utilities
 * helpers, names the adapter and procedure by RequestType, and reports the outcome to a listener.
 * getToken and vaultCard share a lazily created Gson to parse the reply, then map the data's
 * response code with Utilities.getIBMResponseCode. vaultCard first waits for InAuthUtils to
 * produce a log payload and only sends inside that callback. checkAddCardSecurity reads the raw
 * result JSON instead and posts every outcome to the UI thread.
 */
package com.pelsania.speedpassplus.lib.payment;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetTokenResponseObject;
import android.app.Activity;
import android.os.Build;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.InAuthUtils;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLProcedureInvocationResult;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NativePaymentImplementation {

    private static Gson gson;

    /**
     * Created on first use and reused by both parsing callbacks.
     */
    private static Gson getGsonInstance() {
        if (gson == null)
            gson = new GsonBuilder().create();
        return gson;
    }

    public void getToken(final Activity responseListener, final GetTokenListener tokenListener) {
        // The object is assigned before any put, so if a put throws, the request below still goes
        // out with the fields added so far.
        JSONObject postData = null;
        try {
            postData = new JSONObject();

            postData.put("sessionToken", TransactionSession.sessionToken);
            postData.put("dataCenter", TransactionSession.dataCenter);
            postData.put("language_locale", Utilities.getStringResourceByName(responseListener, "language"));
            postData.put("residency", Utilities.getStringResourceByName(responseListener, "residency"));
            postData.put("createdDate", Utilities.getCurrentDateTime());
            postData.put("clientRequestId", Utilities.generateRequestId());
        } catch (JSONException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        }
        // The activity is passed both for string resources in the body and as the last argument to
        // the adapter service.
        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.GET_TOKEN), ProcedureInfo
                .getProcedureName(RequestType.GET_TOKEN), postData, new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse response) {

                GetTokenResponseObject tokenCardResponse;
                // A reply that Gson cannot parse is reported as onFailure(null), the same signal
                // used for transport failures.
                try {
                    tokenCardResponse = getGsonInstance().fromJson(response.getResponseJSON().toString(),
                            GetTokenResponseObject.class);
                } catch (Exception e) {
                    LogUtility.error("No Data back", e);
                    tokenListener.onFailure(null);
                    return;
                }
                // Three outcomes: a missing or unsuccessful object gives onFailure(null); a mapped
                // code of SUCCESS hands the whole response object to onSuccess; any other mapped
                // code goes to onFailure with that code, so listeners can tell server-reported
                // errors from null.
                if (tokenCardResponse != null && tokenCardResponse.isSuccessful()) {
                    ResponseCode responseCode = Utilities.getIBMResponseCode(tokenCardResponse.getData()
                            .getResponseCode());
                    if (responseCode == ResponseCode.SUCCESS) {
                        // The listener is called directly from the adapter callback, without
                        // runOnUiThread, unlike checkAddCardSecurity.
                        tokenListener.onSuccess(tokenCardResponse);
                    } else {
                        tokenListener.onFailure(responseCode);
                    }
                } else {
                    tokenListener.onFailure(null);
                }

            }

            @Override
            public void onFailure(WLFailResponse response) {
                // Transport failures carry no ResponseCode, so null is passed.
                tokenListener.onFailure(null);
            }
        }, responseListener);

    }

    public void vaultCard(final Activity responseListener, GetNonceResponseObject nonceResponse, String oAuthToken,
                          final VaultCardListener vaultCardListener) {
        // The request is built and sent only after the log payload callback fires; nothing is sent
        // before then.
        new InAuthUtils().generateLogPayload(responseListener, logPayload -> {



            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put("sessionToken", TransactionSession.sessionToken);
                postData.put("dataCenter", TransactionSession.dataCenter);
                postData.put("language_locale", Utilities.getStringResourceByName(responseListener, "language"));
                postData.put("residency", Utilities.getStringResourceByName(responseListener, "residency"));
                // app_name and os_type are fixed values; only app_version and os_version come from
                // the device.
                postData.put("app_name", "SPP");
                postData.put("app_version", Utilities.getVersionName(responseListener));
                postData.put("os_type", "Android");
                postData.put("os_version", Build.VERSION.RELEASE);
                postData.put("correlationId", Utilities.generateCorrelationID());
                // The three token fields are read from the nonce response's token, so
                // nonceResponse and its token must be non-null here.
                postData.put("tokenProvider", nonceResponse.getToken().getTokenProvider());
                postData.put("tokenType", nonceResponse.getToken().getTokenType());
                postData.put("tokenId", nonceResponse.getToken().getTokenId());
                // The InAuth value comes from TransactionSession.getLogPayloadToken().
                postData.put("inAuthLogPayload", TransactionSession.getLogPayloadToken());
                postData.put("oAuthToken", oAuthToken);
                postData.put("clientRequestId", Utilities.generateRequestId());
            } catch (JSONException e) {
                LogUtility.error(getClass().getSimpleName(), e);
            }

            new WLAdapterService(AdapterInfo.getAdapterName(RequestType.VAULT_CARD), ProcedureInfo
                    .getProcedureName(RequestType.VAULT_CARD), postData, new WLResponseListener() {

                @Override
                public void onSuccess(WLResponse response) {

                    VaultCardResponseObject vaultCardResponse;

                    try {
                        vaultCardResponse = getGsonInstance().fromJson(response.getResponseJSON().toString(),
                                VaultCardResponseObject.class);
                    } catch (Exception e) {
                        LogUtility.error("No Data back", e);
                        vaultCardListener.onFailure(null);
                        return;
                    }
                    // Same three-way decision as in getToken: null or unsuccessful gives
                    // onFailure(null), a mapped SUCCESS gives onSuccess, and any other mapped code
                    // is passed to onFailure.
                    if (vaultCardResponse != null && vaultCardResponse.isSuccessful()) {
                        ResponseCode responseCode = Utilities.getIBMResponseCode(vaultCardResponse
                                .getData().getResponseCode());
                        if (responseCode == ResponseCode.SUCCESS) {
                            vaultCardListener.onSuccess(vaultCardResponse);
                        } else {
                            vaultCardListener.onFailure(responseCode);
                        }
                    } else {
                        vaultCardListener.onFailure(null);
                    }
                }

                @Override
                public void onFailure(WLFailResponse response) {
                    vaultCardListener.onFailure(null);
                }
            }, responseListener);
        });
    }

    /**
     * The caller supplies the request type and body, so this method can serve any security check
     * that uses the data.responseCode reply format.
     */
    public void checkAddCardSecurity(final Activity activity, RequestType requestType, JSONObject postData, final ServiceResponse responseListener) {
        new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType), postData, new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse response) {
                try {
                    // The reply is cast to WLProcedureInvocationResult, and responseCode is read
                    // as a string from its result's data object.
                    String responseType = ((JSONObject) ((WLProcedureInvocationResult) response).
                            getResult().get("data")).get("responseCode").toString();

                    // Only the codes 1028 and 1029 count as failure, and the code string itself is
                    // passed to onFailure; for example, "1028" gives onFailure("1028"), while any
                    // other value reaches onSuccess.
                    if (responseType.equals("1029") || responseType.equals("1028")) {
                        activity.runOnUiThread(() -> responseListener.onFailure(responseType));
                        return;
                    }
                } catch (JSONException e) {
                    // A missing data or responseCode key lands here and is reported with the raw
                    // response text.
                    e.printStackTrace();
                    activity.runOnUiThread(() -> responseListener.onFailure(response.getResponseText()));
                    return;
                }
                activity.runOnUiThread(() -> responseListener.onSuccess());
            }

            @Override
            public void onFailure(WLFailResponse response) {
                // Transport failures are logged, then the response text goes to onFailure on the
                // UI thread.
                LogUtility.debug("Failure+PaymentImplement" + response.getResponseText());
                activity.runOnUiThread(() -> {
                    responseListener.onFailure(response.getResponseText());
                });
            }
        }, activity);
    }

}
