/*
 * Looks up a loyalty card's status through the Worklight adapter for REWARDS_GET_CARD_STATUS and
 * reports the result to a GetCardStatusResponse. getCardStatus strips formatting from the token,
 * wraps it as identifierNo, adds session and locale fields, and sends the request. When the reply
 * is marked successful, its data is first copied into the AddExistingCardRepository singleton
 * whatever the response code. Then onSuccess runs for SUCCESS, and onFailure runs with the parsed
 * reply for any other code. Transport and parse failures pass null.
 */
package com.pelsania.speedpassplus.lib.loyalty.getCardStatus;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardRepository;
import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardResponseModel;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCardStatusImplementation {

    private static Gson gson;

    private static Gson getGsonInstance() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    public void getCardStatus(String token, final Activity activity, final GetCardStatusResponse responseListener) {

        // Starts as an empty object, so if the Gson output cannot be parsed, an empty object is
        // sent rather than null.
        JSONObject jsonObject = new JSONObject();

        // The token must not be null: replaceAll would throw before any request is built or sent.
        GetCardStatusRequestObject getCardStatusRequestObject = new GetCardStatusRequestObject(sanitizeNumberString(token));

        try {
            jsonObject = new JSONObject(getGsonInstance().toJson(getCardStatusRequestObject, GetCardStatusRequestObject.class));
            jsonObject.put("dataCenter", TransactionSession.dataCenter);
            jsonObject.put("sessionToken", TransactionSession.sessionToken);
            jsonObject.put("language_locale", Utilities.getStringResourceByName(activity,"language"));
            jsonObject.put("residency", Utilities.getStringResourceByName(activity,"residency"));
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }

        // The adapter and the procedure are both looked up from REWARDS_GET_CARD_STATUS.
        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.REWARDS_GET_CARD_STATUS), ProcedureInfo.getProcedureName(RequestType.REWARDS_GET_CARD_STATUS), jsonObject, new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {

                GetCardStatusResponseObject responseData = null;
                try {
                    // Only JsonSyntaxException is caught here. A null getResponseJSON() is reported
                    // as a failure; another runtime error is not caught.
                    JSONObject responseJson = wlResponse.getResponseJSON();
                    if (responseJson == null) {
                        responseListener.onFailure(null);
                        return;
                    }
                    responseData = getGsonInstance().fromJson(responseJson.toString(), GetCardStatusResponseObject.class);

                } catch (JsonSyntaxException e) {
                    LogUtility.error("No Data back", e);
                    responseListener.onFailure(null);
                    return;
                }

                //GetCardStatus was Unsuccessful
                if (responseData == null || !responseData.isSuccessful()) {
                    responseListener.onFailure(null);
                }
                //GetCardStatus was Successful
                else {
                    // Assumes getData() is not null for a successful reply.
                    ResponseCode responseCode = Utilities.getIBMResponseCode(responseData.getData().getResponseCode());
                    // Runs before the code check, so a reply with a non-success code still
                    // replaces the repository's model.
                    updateCardStatusRepository(responseData);
                    if (responseCode == ResponseCode.SUCCESS) {
                        responseListener.onSuccess(responseData);
                    }else {
                        // Unlike enrollment, failure passes the whole parsed reply, so the caller
                        // can read its code and message.
                        responseListener.onFailure(responseData);
                    }
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                responseListener.onFailure(null);
            }
        }, activity);
    }

    /**
     * Maps the status data into the positional AddExistingCardResponseModel.Data constructor.
     * Points balance fills two positions and four positions are null. The resulting model replaces
     * whatever the singleton repository held.
     */
    private void updateCardStatusRepository(GetCardStatusResponseObject responseObject) {

        GetCardStatusResponseObject.Data data = responseObject.getData();
        AddExistingCardResponseModel.Data responseData = new AddExistingCardResponseModel.Data(
                data.getCardNo(),
                data.getStatus(),
                data.getUnitType(),
                data.getMaxRedeemUnits(),
                data.getPointsBalance(),
                data.getConversionRatio(),
                data.isEmailVerified(),
                data.getMinRedeemUnits(),
                data.getResponseMessage(),
                data.getResponseCode(),
                null,
                null,
                data.getEmail(),
                data.getCardAlias(),
                null,
                null,
                data.getPointsBalance());

        AddExistingCardResponseModel model = new AddExistingCardResponseModel(
                responseObject.isSuccessful(),
                responseObject.getResponseID(),
                responseData
        );
        AddExistingCardRepository.getInstance().setAddExistingCardResponseModel(model);
    }

    /**
     * Removes whitespace, commas, parentheses, plus signs and hyphens, so "(555) 123-4567" becomes
     * "5551234567".
     */
    private String sanitizeNumberString(String string) {
        return string.replaceAll("[\\s,()+\\-]", "");
    }
}
