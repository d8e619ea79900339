package com.pelsania.speedpassplus.lib.loyalty.addCard;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardRepository;
import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardResponseModel;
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

/**
 * Sends the add-card variants to the adapter service and turns each reply into one AddCardResponse
 * callback.
 */
public class AddCardImplementation {

    private static Gson gson;

    /**
     * Shared lazily created Gson instance; the null check is unsynchronized, so concurrent first
     * calls may each build one.
     */
    private static Gson getGsonInstance() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * addCardPinNotVerified method provides implementation to add card to loyalty account
     * for the user.
     *
     * @param responseListener an AddCardResponse object with event handlers
     * @param activity passes current activity
     * @param request an AddCardPinNotVerifiedRequestObject object
     */
    public void addCardPinNotVerified(final AddCardPinNotVerifiedRequestObject request, final Activity activity, final AddCardResponse responseListener) {
        addPending(request, activity, responseListener, RequestType.REWARDS_ADD_CARD);
    }

    /**
     * addPartialCard method provides implementation to add card to loyalty account
     * for the user.
     *
     * @param responseListener an AddCardResponse object with event handlers
     * @param activity passes current activity
     * @param request an AddPartialCardRequestObject object
     */
    public void addPartialCard(final AddPartialCardRequestObject request, final Activity activity, final AddCardResponse responseListener) {
        addPartial(request, activity, responseListener, RequestType.REWARDS_ADD_CARD);

    }

    /**
     * addAnonymousCard method provides implementation to add card to loyalty account
     * for the user.
     *
     * @param responseListener an AddCardResponse object with event handlers
     * @param activity passes current activity
     * @param request an AddCardAnonymousRequestObject object
     */
    public void addAnonymousCard(final AddCardAnonymousRequestObject request, final Activity activity, final AddCardResponse responseListener) {
        addAnonymous(request, activity, responseListener, RequestType.REWARDS_ADD_CARD);
    }

    /**
     * addPartialMigratedCard method provides implementation to add migrated loyalty card to loyalty
     * account for the user.
     *
     * @param request an AddPartialCardRequestObject model
     * @param activity current activity
     * @param responseListener an AddCardResponse object with event handlers
     */
    public void addPartialMigratedCard(final AddPartialCardRequestObject request, final Activity activity, final AddCardResponse responseListener) {
        addPartial(request, activity, responseListener, RequestType.REWARDS_ADD_MIGRATED_CARD);
    }

    /**
     * addPinNotVerifiedMigratedCard provides implementation to add a migrated loyalty card with no PIN
     * verification to a loyalty account.
     *
     * @param responseListener an AddCardResponse object with event handlers
     * @param activity passes current activity
     * @param request an AddCardPinNotVerifiedRequestObject object
     */
    public void addPinNotVerifiedMigratedCard(final AddCardPinNotVerifiedRequestObject request, final Activity activity, final AddCardResponse responseListener) {
        addPending(request, activity, responseListener, RequestType.REWARDS_ADD_MIGRATED_CARD);
    }

    /**
     * addAnonymous method provides implementation to add card to loyalty account
     * for the user.
     *
     * @param responseListener an AddCardResponse object with event handlers
     * @param activity passes current activity
     * @param request an AddCardAnonymousRequestObject object
     * @param requestType current RequestType
     */
    public void addAnonymous(final AddCardAnonymousRequestObject request, final Activity activity, final AddCardResponse responseListener, final RequestType requestType) {

        // If serialization or the default params fail, the request is still sent, carrying the
        // empty or partly filled object.
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON = new JSONObject(getGsonInstance().toJson(request, AddCardAnonymousRequestObject.class));
            setupDefaultJsonParams(requestJSON, activity);
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }

        new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType), requestJSON, new WLResponseListener() {
            // Reset at the start of every onSuccess so a code from an earlier reply is not reused.
            private ResponseCode code;

            @Override
            public void onSuccess(WLResponse wlResponse) {
                code = null;
                AddCardResponseObject responseModel = null;
                try {

                    // A parse failure reports onFailure(null) here, and since responseModel stays
                    // null, the check below reports onFailure(null) a second time.
                    responseModel = getGsonInstance().fromJson(wlResponse.getResponseJSON().toString(), AddCardResponseObject.class);

                } catch (Exception jE) {
                    LogUtility.error("No Data back", jE);
                    responseListener.onFailure(null);
                }

                // Requires both a parsed body and a successful flag; otherwise the listener
                // receives a null code.
                if (responseModel != null && responseModel.isSuccessful()) {
                    if (responseModel.getData() != null) {
                        // With no data element the code stays null, so this reply is reported as a
                        // failure even though the flag was successful.
                        code = Utilities.getIBMResponseCode(responseModel.getData().getResponseCode());
                    }
                    // Runs before the code is checked, so the repository is updated on failure
                    // codes as well.
                    updateCardStatusRepository(responseModel);
                    if (code == ResponseCode.SUCCESS) {
                        // A migrated-card request replaces the session card list instead of
                        // appending to it.
                        mapResponseToUserSession(responseModel, (RequestType.REWARDS_ADD_MIGRATED_CARD == requestType));
                        responseListener.onSuccess(responseModel);
                    } else {
                        responseListener.onFailure(code);
                    }
                } else {
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                // Transport failures carry no ResponseCode; listeners must accept null.
                responseListener.onFailure(null);
            }

        }, activity);
    }

    /**
     * addPartial method provides implementation to add card to loyalty account
     * for the user.
     *
     * @param responseListener an AddCardResponse object with event handlers
     * @param activity passes current activity
     * @param request an AddPartialCardRequestObject object
     * @param requestType current RequestType
     */
    public void addPartial(final AddPartialCardRequestObject request, final Activity activity, final AddCardResponse responseListener, final RequestType requestType) {

        // Same flow as addAnonymous, differing only in the serialized request type.
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON = new JSONObject(getGsonInstance().toJson(request, AddPartialCardRequestObject.class));
            setupDefaultJsonParams(requestJSON, activity);
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }

        new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType), requestJSON, new WLResponseListener() {
            private ResponseCode code;

            @Override
            public void onSuccess(WLResponse wlResponse) {
                code = null;
                AddCardResponseObject responseModel = null;
                try {

                    // A parse failure leads to two onFailure(null) calls, the second coming from
                    // the null check below.
                    responseModel = getGsonInstance().fromJson(wlResponse.getResponseJSON().toString(), AddCardResponseObject.class);

                } catch (Exception jE) {
                    LogUtility.error("No Data back", jE);
                    responseListener.onFailure(null);
                }

                if (responseModel != null && responseModel.isSuccessful()) {
                    if (responseModel.getData() != null) {
                        code = Utilities.getIBMResponseCode(responseModel.getData().getResponseCode());
                    }
                    // Updates the repository before the code is checked, so a failure reply is
                    // stored too.
                    updateCardStatusRepository(responseModel);
                    if (code == ResponseCode.SUCCESS) {
                        mapResponseToUserSession(responseModel, (RequestType.REWARDS_ADD_MIGRATED_CARD == requestType));
                        responseListener.onSuccess(responseModel);
                    } else {
                        responseListener.onFailure(code);
                    }
                } else {
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                responseListener.onFailure(null);
            }

        }, activity);
    }

    /**
     * addPending method provides implementation to add card to loyalty account
     * for the user.
     *
     * @param responseListener an AddCardResponse object with event handlers
     * @param activity passes current activity
     * @param request an AddCardPinNotVerifiedRequestObject object
     * @param requestType current RequestType
     */
    public void addPending(final AddCardPinNotVerifiedRequestObject request, final Activity activity, final AddCardResponse responseListener, final RequestType requestType) {

        // Same flow as addAnonymous, differing only in the serialized request type.
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON = new JSONObject(getGsonInstance().toJson(request, AddCardPinNotVerifiedRequestObject.class));
            setupDefaultJsonParams(requestJSON, activity);
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }

        new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType), requestJSON, new WLResponseListener() {
            private ResponseCode code;

            @Override
            public void onSuccess(WLResponse wlResponse) {
                code = null;
                AddCardResponseObject responseModel = null;
                try {
                    // A parse failure leads to two onFailure(null) calls, the second coming from
                    // the null check below.
                    responseModel = getGsonInstance().fromJson(wlResponse.getResponseJSON().toString(), AddCardResponseObject.class);

                } catch (Exception jE) {
                    LogUtility.error("No Data back", jE);
                    responseListener.onFailure(null);
                }
                if (responseModel != null && responseModel.isSuccessful()) {
                    if (responseModel.getData() != null) {
                        code = Utilities.getIBMResponseCode(responseModel.getData().getResponseCode());
                    }
                    // Updates the repository before the code is checked, so a failure reply is
                    // stored too.
                    updateCardStatusRepository(responseModel);
                    if (code == ResponseCode.SUCCESS) {
                        mapResponseToUserSession(responseModel, (RequestType.REWARDS_ADD_MIGRATED_CARD == requestType));
                        responseListener.onSuccess(responseModel);
                    } else {
                        responseListener.onFailure(code);
                    }
                } else {
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                responseListener.onFailure(null);
            }

        }, activity);
    }

    /**
     * mapResponseToUserSession is used to map the response to the transaction session
     *
     * @param responseModel an AddCardResponseObject model
     * @param replaceReplace boolean to indicate whether or not to replace
     */
    private void mapResponseToUserSession(final AddCardResponseObject responseModel, final boolean replaceReplace){
        try{
            LoyaltyCard card = new LoyaltyCard();
            AddCardResponseObject.Data data = responseModel.getData();

            card.setNumber(data.getCardNo());
            card.setAlias(data.getCardAlias());
            // Schema description, token, language preference and bitmap are cleared, leaving them
            // for later calls to fill.
            card.setSchemaDesc(null);
            card.setBalance(data.getCardBalance());
            card.setToken(null);
            card.setLangPref(null);
            card.setMuid(data.getMuid());
            card.setConversionRatio(data.getConversionRatio());
            card.setUnitType(data.getUnitType());
            card.setMaxRedeemUnits(data.getMaxRedeemUnits());
            card.setMinRedeemUnits(data.getMinRedeemUnits());
            card.setBitmap(null);
            card.setEmailValidated(data.isEmailVerified());
            card.setEmail(data.getEmail());
            card.setCuid(data.getCuid());
            card.setLoyaltyCardStatus(LoyaltyCardStatus.setLoyaltyCardStatus(data.getStatus()));
            card.setLoyaltyCardType(LoyaltyCard.CardType.getLoyaltyType(data.getCardSchema()));
            card.setAccountType(data.getAccountType());

            // A null list is created on first use; with replaceReplace true the previous cards are
            // discarded, leaving only this card.
            if (TransactionSession.lstLoyaltyCards == null || replaceReplace) {
                TransactionSession.lstLoyaltyCards = new ArrayList<>();
            }
            TransactionSession.lstLoyaltyCards.add(card);
            TransactionSession.setDisplayTechnicalDifficulties(true);
        } catch (Exception e){
            LogUtility.debug("Error in mapping addCardPinNotVerified to Transaction session");
        }
    }

    /**
     * updateCardStatusRepository should be called to update the Data Repository for loyalty card status
     * An update call should be done to update the response model
     *
     * @param responseModel an AddCardResponseObject model
     */
    private void updateCardStatusRepository(final AddCardResponseObject responseModel) {

        AddCardResponseObject.Data data = responseModel.getData();
        if (data == null) {
            return;
        }
        String cardNo = data.getCardNo();
        String status = data.getStatus();
        String cardAlias = data.getCardAlias();

        // When a model was stored earlier, its card identity wins over this response; it throws if
        // the stored model has null data.
        if (AddExistingCardRepository.getInstance().getAddExistingCardResponseModel() != null) {
            cardNo = AddExistingCardRepository.getInstance().getAddExistingCardResponseModel().getData().getCardNo();
            status = AddExistingCardRepository.getInstance().getAddExistingCardResponseModel().getData().getStatus();
            cardAlias = AddExistingCardRepository.getInstance().getAddExistingCardResponseModel().getData().getCardAlias();
        }

        // The last argument, the card balance, receives the points balance rather than
        // data.getCardBalance().
        AddExistingCardResponseModel.Data mergedData = new AddExistingCardResponseModel.Data(
                cardNo,
                status,
                data.getUnitType(),
                data.getMaxRedeemUnits(),
                data.getPointsBalance(),
                data.getConversionRatio(),
                data.isEmailVerified(),
                data.getMinRedeemUnits(),
                data.getResponseMessage(),
                data.getResponseCode(),
                data.getCuid(),
                data.getMuid(),
                data.getEmail(),
                cardAlias,
                data.getAccountType(),
                data.getCardSchema(),
                data.getPointsBalance()
        );

        AddExistingCardResponseModel card = new AddExistingCardResponseModel(
                responseModel.isSuccessful(),
                responseModel.getResponseID(),
                mergedData);

        AddExistingCardRepository.getInstance().setAddExistingCardResponseModel(card);

    }

    /**
     * setupDefaultJsonParams method uses a Json object and adds session, language and residence information
     *
     * @param jsonObject JSONObject representing the payload and default items to be sent to the adapter
     * @param activity passes current activity
     */
    private void setupDefaultJsonParams(JSONObject jsonObject, Activity activity) {
        try {
            // Static session values; a null value removes the key instead of sending null.
            jsonObject.put("dataCenter", TransactionSession.dataCenter);
            jsonObject.put("sessionToken", TransactionSession.sessionToken);
            jsonObject.put("language_locale", Utilities.getStringResourceByName(activity, "language"));
            jsonObject.put("residency", Utilities.getStringResourceByName(activity, "residency"));
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
    }
}
