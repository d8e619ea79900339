/*
 * Sends a rewards enrollment request through a Worklight adapter and reports the result to a
 * GetCardResponse listener. getCard turns the request object into JSON with a shared Gson, adds
 * session values from TransactionSession and locale strings from the activity's resources, then
 * sends it. The reply is parsed into a GetCardResponseObject. Only a reply marked successful whose
 * code maps to SUCCESS reaches saveCardDataLocally, which copies the new card into
 * TransactionSession.lstLoyaltyCards before the listener's onSuccess runs.
 */
package com.pelsania.speedpassplus.lib.loyalty.enrollUser;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCardImplementation {

    /**
     * One Gson for all instances, created on first use by getGsonInstance.
     */
    private static Gson gson;
    public static final int INDEX_OF_LAST_FOUR_DIGITS_IN_CARD_NUMBER = 12;

    private static Gson getGsonInstance() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * Returns at once; the result arrives later through responseListener. The activity supplies
     * the string resources and is also passed to WLAdapterService.
     */
    public void getCard(GetCardRequestObject requestObject, final Activity activity, final GetCardResponse responseListener ) {
        JSONObject requestJSON = null;
        try {
            // If serialization throws JSONException, requestJSON keeps whatever was built so far, or null,
            // and the request is still sent with it.
            requestJSON = new JSONObject(getGsonInstance().toJson(requestObject, GetCardRequestObject.class));
            // These keys are added after the Gson conversion, so each put replaces any field of
            // the same name that came from the request object.
            requestJSON.put("dataCenter", TransactionSession.dataCenter);
            requestJSON.put("sessionToken", TransactionSession.sessionToken);
            requestJSON.put("language_locale", Utilities.getStringResourceByName(activity,"language"));
            requestJSON.put("residency", Utilities.getStringResourceByName(activity,"residency"));
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }

        // The adapter and the procedure are both looked up from REWARDS_ENROLLMENT.
        new WLAdapterService(AdapterInfo.getAdapterName(RequestType.REWARDS_ENROLLMENT), ProcedureInfo.getProcedureName(RequestType.REWARDS_ENROLLMENT), requestJSON, new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse response) {

                GetCardResponseObject responseData = null;
                try {

                    // Any exception is caught here, including the NullPointerException when
                    // getResponseJSON() returns null, and each one ends as onFailure(null).
                    responseData = getGsonInstance().fromJson(response.getResponseJSON().toString(), GetCardResponseObject.class);

                } catch (Exception e) {
                    LogUtility.error("No Data back", e);
                    responseListener.onFailure(null);
                    return;
                }
                //Enroll was Unsuccessful
                if (responseData == null || !responseData.isSuccessful()) {
                    responseListener.onFailure(null);
                }
                //Enroll was Successful
                else{
                    // Assumes getData() is not null once the reply is marked successful, and maps
                    // the raw code through Utilities.getIBMResponseCode.
                    ResponseCode responseCode = Utilities.getIBMResponseCode(responseData.getData().getResponseCode());
                    if(responseCode == ResponseCode.SUCCESS) {

                        // The card is stored before onSuccess, so the listener already finds it in
                        // the session list.
                        saveCardDataLocally(responseData.getData());

                        responseListener.onSuccess(responseData);
                    }
                    else {
                        // The mapped non-success code is passed on, so callers can tell a server
                        // rejection from a null transport or parse failure.
                        responseListener.onFailure(responseCode);
                    }
                }
            }
            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                // A failed adapter call carries no code, so null is passed.
                responseListener.onFailure(null);
            }
        },activity);
    }


    /**
     * Builds a LoyaltyCard from the reply. Schema description, token, language preference and
     * bitmap are set to null because the reply does not supply them. Status and card type are
     * converted through LoyaltyCardStatus and CardType. Any exception is logged at debug level and
     * swallowed, so the caller still goes on to onSuccess even if nothing was stored.
     */
    private void saveCardDataLocally(GetCardResponseObject.Data data){

        // Keeps the new card in the transaction session's card list
        try{

            LoyaltyCard loyaltyCardObjectToAdd = new LoyaltyCard();

            loyaltyCardObjectToAdd.setNumber(data.getCardNo());
            loyaltyCardObjectToAdd.setAlias(data.getCardAlias());
            loyaltyCardObjectToAdd.setSchemaDesc(null);
            loyaltyCardObjectToAdd.setBalance(data.getCardBalance());
            loyaltyCardObjectToAdd.setToken(null);
            loyaltyCardObjectToAdd.setLangPref(null);
            loyaltyCardObjectToAdd.setMuid(data.getMuid());
            loyaltyCardObjectToAdd.setConversionRatio(data.getConversionRatio());
            loyaltyCardObjectToAdd.setUnitType(data.getUnitType());
            loyaltyCardObjectToAdd.setMaxRedeemUnits(data.getMaxRedeemUnits());
            loyaltyCardObjectToAdd.setMinRedeemUnits(data.getMinRedeemUnits());
            loyaltyCardObjectToAdd.setBitmap(null);
            loyaltyCardObjectToAdd.setEmailValidated(data.isEmailVerified());
            loyaltyCardObjectToAdd.setEmail(data.getEmail());
            loyaltyCardObjectToAdd.setCuid(data.getCuid());
            loyaltyCardObjectToAdd.setLoyaltyCardStatus(LoyaltyCardStatus.setLoyaltyCardStatus(data.getStatus()));
            loyaltyCardObjectToAdd.setLoyaltyCardType(LoyaltyCard.CardType.getLoyaltyType(data.getCardSchema()));
            loyaltyCardObjectToAdd.setAccountType(data.getAccountType());

            // Creates the session list if it does not exist yet. The add below does not check for
            // an existing card with the same number, so enrolling the same card twice leaves two
            // entries.
            if(TransactionSession.lstLoyaltyCards ==null){
                TransactionSession.lstLoyaltyCards = new ArrayList<LoyaltyCard>();
            }
            TransactionSession.lstLoyaltyCards.add(loyaltyCardObjectToAdd);

            // Allows the technical-difficulties prompt once more for the new card list; the
            // rewards check shows it only for a card whose status is anonymous or unknown.
            TransactionSession.setDisplayTechnicalDifficulties(true);

        }catch(Exception e){
            LogUtility.debug("Error in mapping addCardPinNotVerified to Transaction session");
        }

    }





}
