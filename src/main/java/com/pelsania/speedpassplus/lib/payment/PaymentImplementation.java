/*
 * Wraps the server calls for a user's payment, loyalty, discount, car wash and gift cards, and for
 * promotions. Each call goes through WLAdapterService, using an adapter and procedure name looked
 * up from a RequestType. Every response listener reads a numeric response code and matches it
 * against ResponseCode; only on SUCCESS does it parse the "data" object. Parsed results either go
 * straight to the caller's listener or are stored in static TransactionSession fields that the
 * rest of the app reads later. The two add-payment constructors first run
 * inAuthRegisterOrUpdateSignatureFiles and generateLogPayload, then attach that payload to the
 * request before sending it.
 */
package com.pelsania.speedpassplus.lib.payment;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.PromotionType;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.inAuth.InAuthImplementation;
import com.pelsania.speedpassplus.lib.models.AudiblePromotion;
import com.pelsania.speedpassplus.lib.models.CPGDiscount;
import com.pelsania.speedpassplus.lib.models.CarWashCard;
import com.pelsania.speedpassplus.lib.models.DiscountCard;
import com.pelsania.speedpassplus.lib.models.GooglePayPromotion;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.NBAPromotion;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.PromotionState;
import com.pelsania.speedpassplus.lib.models.PromotionV2;
import com.pelsania.speedpassplus.lib.models.ReadySetSavePromotion;
import com.pelsania.speedpassplus.lib.models.RewardPromotion;
import com.pelsania.speedpassplus.lib.models.SamsungPayDiscount;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.InAuthUtils;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.QAUtils;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from df, instances hold no request state, so one object can issue several of the card and
 * promotion calls. The exception is the two constructors that take a RequestType: building one of
 * those starts a request at once.
 */
public class PaymentImplementation {
    /**
     * Shared formatter for gift card balances. formatBalance sets RoundingMode.DOWN on it before
     * each use, so extra digits are cut, not rounded. DecimalFormat is not synchronized, so this
     * one instance should not format from two threads at the same time.
     */
    final DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Plain constructor for the card, promotion and balance calls; building it starts nothing.
     */
    public PaymentImplementation() {
    }

    /**
     * Starts the add-payment flow as soon as the object is built, so the caller makes no further
     * call. Control runs inAuthRegisterOrUpdateSignatureFiles, then
     * generatePayloadAndProcessPaymentRequest, then sendPaymentRequest, then
     * getInfoForAddPaymentRequest, which hands the redirect data to responseListener. jsonObject
     * is the caller's own request object, and the InAuth payload is added to it in place.
     */
    public PaymentImplementation(final RequestType requestType, final JSONObject jsonObject, final Activity activity, final PaymentResponse responseListener) {
        final InAuthImplementation inAuthImplementation = new InAuthImplementation();

        // Progress message shown through QAUtils.toastNow before registration starts; a matching
        // "Finish" message follows once the payload callback runs.
        QAUtils.toastNow(activity,"inAuthRegisterOrUpdateSignatureFiles -- Start ");

        //Register InAuth signature files first; the request is sent whether registration succeeds or not
        inAuthImplementation.inAuthRegisterOrUpdateSignatureFiles(activity, new ServiceResponse() {
            @Override
            public void onSuccess() {
                PaymentImplementation.this.generatePayloadAndProcessPaymentRequest(requestType, jsonObject, activity, responseListener);
            }

            @Override
            public void onFailure(final String errorCode) {
                // errorCode is dropped here and nothing reports it to responseListener; the flow
                // continues just as it does on success.
                PaymentImplementation.this.generatePayloadAndProcessPaymentRequest(requestType, jsonObject, activity, responseListener);
            }
        });
    }

    /**
     * Same sequence as the PaymentResponse constructor, but it ends in sendMasterPassCard and
     * getMasterPassPaymentRequest, which return a parsed PaymentCard to a
     * MasterPassOnboardingResponse. The listener's type alone picks which parser reads the
     * response; the RequestType only picks the adapter and procedure.
     */
    public PaymentImplementation(final RequestType requestType, final JSONObject jsonObject, final Activity activity, final MasterPassOnboardingResponse responseListener) {
        final InAuthImplementation inAuthImplementation = new InAuthImplementation();

        QAUtils.toastNow(activity,"inAuthRegisterOrUpdateSignatureFiles -- Start ");

        //Register InAuth signature files first; the request is sent whether registration succeeds or not
        inAuthImplementation.inAuthRegisterOrUpdateSignatureFiles(activity, new ServiceResponse() {
            @Override
            public void onSuccess() {
                PaymentImplementation.this.generatePayloadAndProcessMasterPassRequest(requestType, jsonObject, activity, responseListener);
            }

            @Override
            public void onFailure(final String errorCode) {
                // errorCode is ignored here as well, so onboarding goes ahead after a failed
                // signature file registration.
                PaymentImplementation.this.generatePayloadAndProcessMasterPassRequest(requestType, jsonObject, activity, responseListener);
            }
        });
    }

    /**
     * Asks InAuthUtils for a log payload and forwards it, with the original request, to
     * sendPaymentRequest. The catch only covers exceptions raised while generateLogPayload is
     * being called. An exception thrown inside the callback is caught here only if that callback
     * runs synchronously. When the catch fires, the listener gets onFailure(null) on the UI thread
     * and no request is sent.
     */
    private void generatePayloadAndProcessPaymentRequest(final RequestType requestType, final JSONObject jsonObject, final Activity activity, final PaymentResponse responseListener) {
        try {
            final InAuthUtils inAuthUtils = new InAuthUtils();

            // payLoad may be null or empty. sendPaymentRequest then sends the request without the
            // inAuthLogPayload key instead of failing.
            inAuthUtils.generateLogPayload(activity,payLoad -> {
                QAUtils.toastNow(activity, "generateLogPayload -- Finish\nsendPaymentRequest -- Start ");

                LogUtility.debug("Generate Log Payload Request Response - Generate Payload");

                PaymentImplementation.sendPaymentRequest(payLoad, requestType, jsonObject, activity, responseListener);
            });
        }
        catch (Exception ex) {
            activity.runOnUiThread(() -> responseListener.onFailure(null));
        }
    }

    /**
     * MasterPass counterpart of generatePayloadAndProcessPaymentRequest. The catch has the same
     * scope, and it reports onFailure(null) on the UI thread in the same way.
     */
    private void generatePayloadAndProcessMasterPassRequest(final RequestType requestType, final JSONObject jsonObject, final Activity activity, final MasterPassOnboardingResponse responseListener) {
        try {
            final InAuthUtils inAuthUtils = new InAuthUtils();

            inAuthUtils.generateLogPayload(activity, payLoad -> {
                QAUtils.toastNow(activity, "generateLogPayload -- Finish\nsendMasterPassRequest -- Start ");

                LogUtility.debug("Generate Log Payload Request Response - Generate Payload");

                PaymentImplementation.sendMasterPassCard(payLoad, requestType, jsonObject, activity, responseListener);
            });
        }
        catch (Exception ex) {
            activity.runOnUiThread(() -> responseListener.onFailure(null));
        }
    }

    /**
     * Sends the request to the adapter and procedure chosen by requestType, after adding the
     * payload when there is one. A success response is parsed by getInfoForAddPaymentRequest. A
     * parse exception and a transport failure both report onFailure(null) on the UI thread, so on
     * this path the caller never receives the server's error code for a transport failure.
     */
    private static void sendPaymentRequest(String payLoad, final RequestType requestType, JSONObject jsonObject,final Activity activity, final PaymentResponse responseListener) {

        // The payload key is added only when a payload exists, and the full request is logged only
        // in that case.
        if (!Lang.isNullOrEmpty(payLoad)) {
            try {
                // put changes the caller's JSONObject, so inAuthLogPayload stays on that object
                // after this method returns.
                jsonObject.put("inAuthLogPayload", payLoad);
            } catch (Exception ex) { LogUtility.error("InAuth Error PaymentImpl", ex); }

            LogUtility.debug("PaymentReq : " + jsonObject.toString());
        }

        // The service object is not kept. Constructing it with the listener and the activity is
        // the whole send step, and the listener below is the only way results come back.
        WLAdapterService paymentAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                QAUtils.toastNow(activity,"sendPaymentRequest -- Success ");

                LogUtility.debug("SUCCESS+wlResponse" + wlResponse.getResponseText());
                // This local jsonObject holds the response and shadows the request parameter of
                // the same name.
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                   // Any exception while parsing lands in the catch below and becomes
                   // onFailure(null). That includes a NumberFormatException from a non-numeric
                   // response code and a JSONException from a missing key.
                   PaymentImplementation.getInfoForAddPaymentRequest(jsonObject, activity, responseListener);
                } catch (Exception ex) {
                    LogUtility.error("add payment", ex);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onFailure(null);
                        }
                    });
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                QAUtils.toastNow(activity,"sendPaymentRequest -- Failed ");

                LogUtility.debug("Failure+PaymentImplement" + wlFailResponse.getResponseText());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(null);
                    }
                });
            }
        },activity);
    }

    /**
     * Works like sendPaymentRequest, with two differences. The try here wraps the payload check.
     * On a transport failure the listener receives the WL error code as a string instead of null.
     */
    private static void sendMasterPassCard(String payLoad, final RequestType requestType, JSONObject jsonObject,final Activity activity, final MasterPassOnboardingResponse responseListener) {
        try {
            if (!Lang.isNullOrEmpty(payLoad)) {
                jsonObject.put("inAuthLogPayload", payLoad);
            }
        } catch (Exception ex) { LogUtility.error("InAuth Error PaymentImpl", ex); }

        WLAdapterService masterPassOnboardingAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                QAUtils.toastNow(activity,"sendMasterPassRequest -- Success ");

                LogUtility.debug("SUCCESS+wlResponse" + wlResponse.getResponseText());
                // As in sendPaymentRequest, this local jsonObject is the response and hides the
                // request parameter.
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    PaymentImplementation.getMasterPassPaymentRequest(jsonObject, activity, responseListener);
                } catch (Exception ex) {
                    LogUtility.error("getMasterPassPaymentRequest", ex);
                    activity.runOnUiThread(() -> responseListener.onFailure(null));
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                QAUtils.toastNow(activity,"sendMasterPassRequest -- Failed ");

                LogUtility.debug("Failure+PaymentImplement" + wlFailResponse.getResponseText());
                activity.runOnUiThread(() -> responseListener.onFailure(wlFailResponse.getErrorCode().toString()));
            }
        },activity);
    }

    /**
     * Turns an onboarding response into a PaymentCard. The code string is parsed to an int and
     * matched to the ResponseCode whose getValue equals it. On SUCCESS, every cardDetail field is
     * read with getString or getBoolean. A single missing key therefore throws JSONException, and
     * the caller gets onFailure(null) rather than a partly filled card.
     */
    private static void getMasterPassPaymentRequest(final JSONObject jsonObject, final Activity activity, final MasterPassOnboardingResponse responseListener) {
        final String responseCode = Utilities.getResponseCode(jsonObject);
        // Integer.parseInt throws NumberFormatException for a non-numeric code. That exception
        // leaves this method and is caught by the onSuccess handler in sendMasterPassCard, which
        // reports onFailure(null).
        final int code = Integer.parseInt(responseCode);
        ResponseCode returnCode = null;

        // Linear search over every constant. A code with no matching constant leaves returnCode
        // null, which is never equal to SUCCESS, so it takes the failure branch with the raw
        // string.
        for (ResponseCode value : ResponseCode.values()) {
            if (value.getValue() == code) {
                returnCode = value;
                break;
            }
        }

        LogUtility.debug("getMasterPassPaymentRequest jsonObject=" + jsonObject.toString());

        if (returnCode == ResponseCode.SUCCESS) {
            try {
                final PaymentCard paymentCard = new PaymentCard();
                JSONObject cardDetailObject = null;
                // get throws JSONException when "data" is missing, so a SUCCESS response without
                // data ends in onFailure(null).
                final JSONObject dataJsonObject = (JSONObject) jsonObject.get("data");

                if(dataJsonObject != null)
                    cardDetailObject = dataJsonObject.getJSONObject("cardDetail");

                if (cardDetailObject != null) {
                    paymentCard.setCuid(cardDetailObject.getString("cuid"));
                    paymentCard.setRegistrationStatus(cardDetailObject.getString("registrationStatus"));
                    paymentCard.setNickName(cardDetailObject.getString("nickName"));
                    paymentCard.setExpiryDate(cardDetailObject.getString("expiryDate"));
                    paymentCard.setIsDefault(cardDetailObject.getBoolean("isDefault"));
                    paymentCard.setAccountType(cardDetailObject.getString("accountType"));
                    paymentCard.setLast4digit(cardDetailObject.getString("last4digit"));
                    paymentCard.setCardType(cardDetailObject.getString("cardType"));
                    paymentCard.setMuid(cardDetailObject.getString("muid"));
                    paymentCard.setCardSubType(cardDetailObject.getString("cardSubType"));

                    // This line is reached only after all ten fields were read. The finished card
                    // is captured as final for the UI-thread callback.
                    activity.runOnUiThread(() -> responseListener.onSuccess(paymentCard));
                }

            } catch (Exception ex) {
                LogUtility.error("Create User", ex);
                activity.runOnUiThread(() -> responseListener.onFailure(null));
            }

        } else
            activity.runOnUiThread(() -> responseListener.onFailure(responseCode));
    }

    /**
     * Parses the add-payment response into the session token, redirect URLs and account values the
     * caller needs next. The code matching is the same as in getMasterPassPaymentRequest. All ten
     * string keys in data are required, so one missing key throws and the caller gets
     * onFailure(null) instead of a partial callback.
     */
    private static void getInfoForAddPaymentRequest(final JSONObject jsonObject, final Activity activity, final PaymentResponse responseListener) {
        final String responseCode = Utilities.getResponseCode(jsonObject);
        final int code = Integer.parseInt(responseCode);
        ResponseCode returnCode = null;

        for (ResponseCode value : ResponseCode.values()) {
            if (value.getValue() == code) {
                returnCode = value;
                break;
            }
        }

        LogUtility.debug("getInfoForAddPaymentRequest jsonObject=" + jsonObject.toString());

        // Only SUCCESS reaches the data parsing. Any other code, matched or not, is passed on as
        // the original string.
        if (returnCode == ResponseCode.SUCCESS) {
            try {
                final JSONObject whiteListObject = (JSONObject) jsonObject.get("data");

                if (whiteListObject != null) {
                    // The keys are read in one order but passed to onSuccess in another. After
                    // achAuthRedirectUrl come carWashRedirectURL, discountRedirectURL and
                    // loyaltyRedirect, then customerId, systemId, onetimePaymentFlag, cuid and
                    // muid. Keep that argument order in mind when adding a key.
                    final String sessionToken = whiteListObject.getString("fdcSessionToken");
                    final String redirectionUrl = whiteListObject.getString("redirectUrl");
                    final String achAuthRedirectUrl = whiteListObject.getString("achAuthRedirectUrl");
                    final String customerId = whiteListObject.getString("customerId");
                    final String systemId = whiteListObject.getString("systemId");
                    final String onetimePaymentFlag = whiteListObject.getString("onetimePaymentFlag");
                    final String cuid = whiteListObject.getString("cuid");
                    final String loyaltyRedirect = whiteListObject.getString("loyaltyRedirectURL");
                    final String discountRedirectURL = whiteListObject.getString("discountRedirectURL");
                    final String carWashRedirectURL = whiteListObject.getString("carWashRedirectURL");
                    // This response supplies no muid, so onSuccess receives null as its last
                    // argument every time.
                    final String muid = null;

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onSuccess(sessionToken, redirectionUrl, achAuthRedirectUrl, carWashRedirectURL, discountRedirectURL, loyaltyRedirect, customerId, systemId, onetimePaymentFlag, cuid, muid);
                        }
                    });
                }
            } catch (Exception ex) {
                LogUtility.error("Create User", ex);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(null);
                    }
                });
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    responseListener.onFailure(responseCode);
                }
            });
        }
    }

    /**
     * Fetches the saved payment cards. getInfo parses the response and also replaces
     * TransactionSession.cardList. Unlike the add-payment path, a transport failure or parse
     * exception here calls onFailure(null) on whatever thread the WL callback runs on, not through
     * runOnUiThread.
     */
    public void getPaymentCardList(final RequestType requestType,  final JSONObject jsonObject,  final Activity activity, final GetCardListResponse responseListener) {
        WLAdapterService cardListAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("SUCCESS+wlResponse" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    PaymentImplementation.this.getInfo(jsonObject, activity, responseListener);
                } catch (Exception ex) {
                    LogUtility.error("Get Card List", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure+getCardList" + wlFailResponse.getResponseText());
                responseListener.onFailure(null);
            }
        },activity);
    }

    /**
     * Builds one PaymentCard for each cardList entry. Nine keys per entry are required. One
     * malformed entry throws, the whole list is dropped, TransactionSession.cardList keeps its
     * previous value, and the listener gets onFailure(null). cardToken and cardSubType are
     * optional.
     */
    private void getInfo(final JSONObject jsonObject, final Activity activity, final GetCardListResponse responseListener) {

        final String responseCode = Utilities.getResponseCode(jsonObject);
        final int code = Integer.parseInt(responseCode);
        ResponseCode returnCode = null;

        for (ResponseCode value : ResponseCode.values()) {
            if (value.getValue() == code) {
                returnCode = value;
                break;
            }
        }
        // The list is created up front so that the same instance can be stored in
        // TransactionSession and handed to the listener.
        final List<PaymentCard> paymentCardList = new ArrayList<>();
        LogUtility.debug("getCardList request jsonObject=" + jsonObject.toString());
        if (returnCode == ResponseCode.SUCCESS) {
            try {
                final JSONObject whiteListObject = (JSONObject) jsonObject.get("data");
                if (whiteListObject != null) {

                    // The whole data object goes to Utilities.readPelsaNiaApplicationJson before
                    // any card is parsed. That call has therefore already run even if cardList is
                    // missing or a later entry fails.
                    Utilities.readPelsaNiaApplicationJson(activity, whiteListObject);

                    // getJSONArray throws when cardList is missing or is not an array, which ends
                    // in the outer catch with onFailure(null).
                    final JSONArray jsonArray = whiteListObject.getJSONArray("cardList");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectArray = jsonArray.getJSONObject(i);
                            final PaymentCard paymentCard = new PaymentCard();
                            paymentCard.setCuid(jsonObjectArray.getString("cuid"));
                            paymentCard.setAccountType(jsonObjectArray.getString("accountType"));
                            paymentCard.setMuid(jsonObjectArray.getString("muid"));
                            paymentCard.setExpiryDate(jsonObjectArray.getString("expiryDate"));
                            // getBoolean accepts a JSON boolean or the strings "true" and "false"
                            // in any case. Any other value throws and aborts the whole list.
                            paymentCard.setIsDefault(jsonObjectArray.getBoolean("isDefault"));
                            paymentCard.setLast4digit(jsonObjectArray.getString("last4digit"));
                            paymentCard.setRegistrationStatus(jsonObjectArray.getString("registrationStatus"));
                            paymentCard.setCardType(jsonObjectArray.getString("cardType"));
                            paymentCard.setNickName(jsonObjectArray.getString("nickName"));

                            if(jsonObjectArray.has("cardToken"))
                                paymentCard.setToken(jsonObjectArray.getString("cardToken"));
                            if (jsonObjectArray.has("cardSubType")) {
                                paymentCard.setCardSubType(jsonObjectArray.getString("cardSubType"));
                            }

                            // The gift balance step has its own try with an empty catch. If
                            // getPaymentCardType returns null, the equals call throws
                            // NullPointerException and is swallowed here. An unknown accountType
                            // or an unreadable balance leaves the card without a gift amount, but
                            // the card stays in the list.
                            try {
                                PaymentCardType paymentCardType = PaymentCardType.getPaymentCardType(paymentCard.getAccountType());
                                if (paymentCardType.equals(PaymentCardType.Gift)) {

                                    // Only looking for the gift card balance if the key and value exists.
                                    if (!jsonObjectArray.isNull("availableBalance")) {
                                        // getDouble also accepts a numeric string, and
                                        // formatBalance then truncates. For example, 25.678 is
                                        // stored as "25.67" and 40 as "40.00".
                                        paymentCard.setGiftCardAmount(formatBalance(jsonObjectArray.getDouble("availableBalance")));
                                    }
                                }
                            } catch (Exception ex) {
                                // do nothing.
                            }

                            paymentCardList.add(paymentCard);
                        }
                    }

                    // Stored before the UI callback is posted, so a listener that reads
                    // TransactionSession.cardList gets this same list.
                    TransactionSession.cardList = paymentCardList;

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onSuccess(paymentCardList);
                        }
                    });
                }
            } catch (Exception ex) {
                LogUtility.error("getCardList", ex);
                // This parse failure calls the listener directly, while the non-success branch
                // below posts through runOnUiThread.
                responseListener.onFailure(null);
            }
        } else
            activity.runOnUiThread(() -> responseListener.onFailure(responseCode));
    }

    /**
     * Formats a balance to exactly two decimals, cutting toward zero. For example, 10 becomes
     * "10.00", 7.999 becomes "7.99" and -3.456 becomes "-3.45". The rounding mode is set on every
     * call because df is a shared field.
     */
    private String formatBalance(final double amount) {
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(amount);
    }

    /**
     * Replaces TransactionSession.lstLoyaltyCards with cards parsed from jsonArray. A null or
     * empty array sets the list to null and leaves the other session flags as they were. The new
     * list and the three flags are set only after every entry has parsed, so an exception partway
     * through keeps the previous list. A JSONException is rethrown as a RuntimeException carrying
     * its message.
     */
    public static void readLoyaltyCards (final JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            TransactionSession.lstLoyaltyCards = null;
            return;
        }

        try {
            final List<LoyaltyCard> lstCards = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final LoyaltyCard loyaltyCard = new LoyaltyCard();

                // Every key in this block is checked with has first, so an absent key is skipped
                // and the LoyaltyCard keeps its own default for that field.
                if(jsonObject.has("cuid")) {
                    loyaltyCard.setCuid(jsonObject.getString("cuid"));
                }
                if(jsonObject.has("muid")) {
                    loyaltyCard.setMuid(jsonObject.getString("muid"));
                }
                if(jsonObject.has("accountType")) {
                    loyaltyCard.setAccountType(jsonObject.getString("accountType"));
                }
                if(jsonObject.has("cardAlias")) {
                    loyaltyCard.setAlias(jsonObject.getString("cardAlias"));
                }
                if(jsonObject.has("cardNickname")) {
                    loyaltyCard.setNickName(jsonObject.getString("cardNickname"));
                }
                if(jsonObject.has("cardExpiry")) {
                    loyaltyCard.setExpiryDate(jsonObject.getString("cardExpiry"));
                }
                if(jsonObject.has("cardSchema")) {
                    // cardSchema is mapped through LoyaltyCard.CardType.getLoyaltyType, and
                    // whatever that method returns is stored as is.
                    final LoyaltyCard.CardType cardType = LoyaltyCard.CardType.getLoyaltyType(jsonObject.getString("cardSchema"));
                    loyaltyCard.setLoyaltyCardType(cardType);
                }
                if(jsonObject.has("cardToken")) {
                    loyaltyCard.setToken(jsonObject.getString("cardToken"));
                }
                if(jsonObject.has("langPref")) {
                    loyaltyCard.setLangPref(jsonObject.getString("langPref"));
                }
                if(jsonObject.has("loyaltyCardNumber")) {
                    loyaltyCard.setNumber(jsonObject.getString("loyaltyCardNumber"));
                }
                // The balance arrives as a string and is stored as a whole number, truncated
                // toward zero. For example, "1234.9" gives 1234 and "-0.5" gives 0. A non-numeric
                // value is logged and the balance is left unset, without stopping the card.
                try
                {
                    if(jsonObject.has("cardBalance")) {
                        final float floatBalance = Float.parseFloat(jsonObject.getString("cardBalance"));
                        final int intBalance = Float.valueOf(floatBalance).intValue();
                        loyaltyCard.setBalance(intBalance);
                    }
                } catch (Exception ex) {
                    LogUtility.debug("Loyalty Balance Error"+ ex);
                }
                // A failure reading cardMuid is swallowed without any logging, unlike a balance
                // failure.
                try
                {
                    if(jsonObject.has("cardMuid")) {
                        loyaltyCard.setReferencedCardMuid(jsonObject.getString("cardMuid"));
                    }
                } catch (Exception ex) {}
                if (jsonObject.has("isDefault")) {
                    loyaltyCard.setIsDefault(jsonObject.getBoolean("isDefault"));
                }
                // conversionRatio has no try of its own. A non-numeric value such as "1.5" throws
                // NumberFormatException, which is not a JSONException. It therefore leaves this
                // method without the list being replaced, and getLoyaltyCards turns it into
                // onFailure(null).
                if (jsonObject.has("conversionRatio")) {
                    loyaltyCard.setConversionRatio(Integer.valueOf(jsonObject.getString("conversionRatio")));
                }
                if (jsonObject.has("unitType")) {
                    loyaltyCard.setUnitType(jsonObject.getString("unitType"));
                }
                try
                {
                    // maxRedeemUnits and minRedeemUnits must be integer strings such as "500". Any
                    // other value is ignored, and the card keeps its default for that field.
                    if (jsonObject.has("maxRedeemUnits")) {
                        loyaltyCard.setMaxRedeemUnits(Integer.valueOf(jsonObject.getString("maxRedeemUnits")));
                    }
                } catch (Exception ex) { }
                try
                {
                    if(jsonObject.has("minRedeemUnits")) {
                        loyaltyCard.setMinRedeemUnits(Integer.valueOf(jsonObject.getString("minRedeemUnits")));
                    }
                } catch (Exception ex) {
                    LogUtility.debug("conversionratio null");
                }
                if(jsonObject.has("status")) {
                    loyaltyCard.setLoyaltyCardStatus(LoyaltyCardStatus.setLoyaltyCardStatus(jsonObject.getString("status")));
                }
                // emailVerified is skipped both when it is absent and when it is JSON null, so
                // only a real value overwrites the default.
                if(jsonObject.has("emailVerified") && !jsonObject.isNull("emailVerified")) {
                    loyaltyCard.setEmailValidated(jsonObject.getBoolean("emailVerified"));
                }
                if(jsonObject.has("email")) {
                    loyaltyCard.setEmail(jsonObject.getString("email"));
                }

                lstCards.add(loyaltyCard);
            }

            // These session updates run only after a full parse. They clear the balance-refresh
            // flag, store the list, and turn on the technical-difficulties display flag.
            TransactionSession.setRefreshPlentiBalance(false);
            // Collections.synchronizedList synchronizes each single call on the list. Code that
            // iterates it still has to hold a synchronized block on the list itself.
            TransactionSession.lstLoyaltyCards = Collections.synchronizedList(lstCards);
            TransactionSession.setDisplayTechnicalDifficulties(true);
        } catch (JSONException ex) {
            LogUtility.error("Error Loyalty Card List", ex);
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * This method is used to parse discount cards
     * @param jsonArray is list of discount cards response.
     */
    public static void parseDiscountCards (final JSONArray jsonArray) {
        // A null or empty array clears both the list and the stored default card.
        if (jsonArray == null || jsonArray.length() == 0) {
            TransactionSession.lstDiscountCards = null;
            TransactionSession.defaultDiscountCard = null;
            return;
        }

        final List<DiscountCard> discountCards = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each DiscountCard reads its own fields from its entry. A JSONException stops the
                // loop, is logged, and leaves lstDiscountCards as it was.
                final DiscountCard discountCard = new DiscountCard(jsonArray.getJSONObject(i));
                // When several entries are marked default, the last one wins, because each match
                // overwrites defaultDiscountCard.
                if (discountCard.getIsDefault()) {
                    TransactionSession.defaultDiscountCard = discountCard;
                }
                discountCards.add(discountCard);
            }

            TransactionSession.lstDiscountCards = Collections.synchronizedList(discountCards);
        } catch (JSONException ex) {
            LogUtility.error(PaymentImplementation.class.getSimpleName(), ex);
        }
    }

    /**
     * This method is used to parse car wash cards
     * @param jsonArray is list of car wash cards response.
     */
    public static void parseCarWashCards(final JSONArray jsonArray) {
        // An empty input clears the list to null. A JSONException is only logged, so
        // getCarWashCards still calls onSuccess while the previous list stays.
        if (jsonArray == null || jsonArray.length() == 0) {
            TransactionSession.lstCarWashCards = null;
            return;
        }

        final List<CarWashCard> carWashCards = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                final CarWashCard carWashCard = new CarWashCard(jsonArray.getJSONObject(i));
                carWashCards.add(carWashCard);
            }

            TransactionSession.lstCarWashCards = Collections.synchronizedList(carWashCards);
        } catch (JSONException ex) {
            LogUtility.error(PaymentImplementation.class.getSimpleName(), ex);
        }
    }

    /**
     * Requests the balance of one discount card and writes the result into that DiscountCard
     * instance. After onSuccess, the caller reads the value from its own object. The private
     * overload of the same name does the parsing.
     */
    public void getDiscountCardBalance(final RequestType requestType,  final JSONObject jsonObject, final DiscountCard discountCard, final Activity activity, final ServiceResponse responseListener) {
        WLAdapterService getDiscountCardBalanceAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("Discount Card Balance SUCCESS" + wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    PaymentImplementation.this.getDiscountCardBalance(jsonObject, discountCard, activity, responseListener);
                } catch (Exception ex) {
                    LogUtility.error("Create User", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Discount Card Balance Failure" + wlFailResponse.getResponseText());
                responseListener.onFailure(null);
            }
        },activity);
    }

    /**
     * Reads the balance response. "data" must be present, because get throws otherwise. The
     * balance itself is read from the top level of the response, not from data. A SUCCESS response
     * without a balance key, or a null discountCard argument, still calls onSuccess and leaves the
     * card unchanged.
     */
    private void getDiscountCardBalance(final JSONObject jsonObject, final DiscountCard discountCard, final Activity activity, final ServiceResponse responseListener) {

        final String responseCode = Utilities.getResponseCode(jsonObject);

        final int code = Integer.parseInt(responseCode);

        ResponseCode returnCode = null;

        for (ResponseCode value : ResponseCode.values()) {
            if (value.getValue() == code) {
                returnCode = value;
                break;
            }
        }

        try {
            final JSONObject discountCardBalanceObject = (JSONObject) jsonObject.get("data");
            if (discountCardBalanceObject != null) {
                if (returnCode == ResponseCode.SUCCESS) {
                    // A null or non-numeric balance sets the card balance to null. A numeric value
                    // such as "12.50" is stored as 12.5.
                    if (jsonObject.has("balance")) {
                        if (discountCard != null) {
                            if (jsonObject.isNull("balance")) {
                                discountCard.setCardBalance(null);
                            } else {
                                try {
                                    discountCard.setCardBalance(Double.parseDouble(jsonObject.getString("balance")));
                                } catch (NumberFormatException ex) {
                                    discountCard.setCardBalance(null);
                                }
                            }
                        }
                    }

                    // onSuccess is called on the thread the response arrives on; it is not posted
                    // to the UI thread.
                    responseListener.onSuccess();
                } else {
                    responseListener.onFailure(responseCode);
                }
            }
        } catch (Exception ex) {
                // Any exception, including a missing data key, reports the original response code
                // string instead of null.
                LogUtility.error("Get Discount Card Balance", ex);
                responseListener.onFailure(responseCode);
        }
    }

    /**
     * Marks a payment card as the default on the server. Nothing in TransactionSession changes.
     * Success and both response-based failures are posted to the UI thread, while a JSONException
     * is reported directly with null.
     */
    public void makeDefaultCard(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("Make Default Card Response " + response);

                ResponseCode responseCodeType = null;

                try {
                    // The catch below handles only JSONException. One example is getJSONObject
                    // failing because data is missing or is not an object.
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }

                    final JSONObject responseObject = response.getJSONObject("data");

                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Default card" + responseObject);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    responseListener.onSuccess();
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
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                responseListener.onFailure(responseCode);
                            }
                        });
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Default Card Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure make Default" + wlResponse.getResponseText());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure passes the raw response text rather than a response
                        // code. Callers of this method can therefore receive a code string, that
                        // text, or null.
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };

        WLAdapterService makeDefaultAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Deletes a payment card. Response handling and threading are the same as in makeDefaultCard,
     * and TransactionSession.cardList is not changed here.
     */
    public void deleteCard(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {

                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("Delete Card Response " + response);

                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    final JSONObject deleteCardObject = response.getJSONObject("data");
                    if (deleteCardObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Data delete card" + deleteCardObject);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    responseListener.onSuccess();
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
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                responseListener.onFailure(responseCode);
                            }
                        });
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Delete Card Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure delete card" + wlResponse.getResponseText());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };

        WLAdapterService deleteCardAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Loyalty version of makeDefaultCard. Here onSuccess and both onFailure(responseCode) calls
     * run directly on the response thread; only the transport failure is posted through
     * runOnUiThread.
     */
    public void makeDefaultLoyaltyCard(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("Make Default Loyalty Card Response " + response);

                ResponseCode responseCodeType = null;

                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }

                    final JSONObject responseObject = response.getJSONObject("data");

                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Default card" + responseObject);
                            responseListener.onSuccess();
                        } else {
                            responseListener.onFailure(responseCode);
                        }
                    } else {
                        responseListener.onFailure(responseCode);
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Default Card Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure make Default" + wlResponse.getResponseText());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };

        WLAdapterService makeDefaultAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Deletes a loyalty card, with the same threading as makeDefaultLoyaltyCard.
     * TransactionSession.lstLoyaltyCards is not updated here.
     */
    public void deleteLoyaltyCard(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("Delete Loyalty Card Response " + response);

                ResponseCode responseCodeType = null;

                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    final JSONObject deleteCardObject = response.getJSONObject("data");
                    if (deleteCardObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Data delete card" + deleteCardObject);
                            responseListener.onSuccess();
                        } else {
                            responseListener.onFailure(responseCode);
                        }
                    } else {
                        responseListener.onFailure(responseCode);
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Delete Card Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure delete card" + wlResponse.getResponseText());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };

        WLAdapterService deleteAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Fetches the loyalty cards and stores them through readLoyaltyCards before calling onSuccess,
     * so the listener already sees the new TransactionSession.lstLoyaltyCards. A missing
     * loyaltyList key throws JSONException before readLoyaltyCards runs, which ends in
     * onFailure(null) with the old list kept.
     */
    public void getLoyaltyCards(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("GetLoyaltyCards Response " + response);

                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    final JSONObject responseObject = response.getJSONObject("data");
                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Loyalty cards Data" + responseObject);
                            final JSONArray jsonArray = responseObject.getJSONArray("loyaltyList");

                            // readLoyaltyCards can throw a RuntimeException for a JSON error or a
                            // NumberFormatException, and this catch turns both into
                            // onFailure(null). An empty loyaltyList is not an error: the list
                            // becomes null and onSuccess is called.
                            try
                            {
                                PaymentImplementation.readLoyaltyCards(jsonArray);
                                responseListener.onSuccess();
                            }
                            catch (Exception ex)
                            {
                                responseListener.onFailure(null);
                            }

                        } else {
                            responseListener.onFailure(responseCode);
                        }
                    } else {
                        responseListener.onFailure(responseCode);
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Fetch Loyalty Card Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Fetch Loyalty Card Failed" + wlResponse.getResponseText());

                activity.runOnUiThread(() -> responseListener.onFailure(wlResponse.getResponseText()));
            }
        };

        WLAdapterService getLoyaltyAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Builds its own request from TransactionSession and string resources. Because JSONObject.put
     * with a null value removes the key, a null sessionToken, dataCenter or email is simply left
     * out of the request. On success, data becomes a PromotionState stored with
     * TransactionSession.setPromotionState before onSuccess is called.
     */
    public void getPromotionState(final RequestType requestType,final Activity activity, final ServiceResponse responseListener) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionToken", TransactionSession.sessionToken);
            jsonObject.put("dataCenter",TransactionSession.dataCenter);
            jsonObject.put("email", TransactionSession.email);
            jsonObject.put("residency", Utilities.getStringResourceByName(activity, "residency"));
            jsonObject.put("language_locale", Utilities.getStringResourceByName(activity, "language"));

        } catch (JSONException e) {
            // A put failure is only logged. The request is still sent with whatever keys were
            // added before it.
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
        WLResponseListener wlResponseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();
                LogUtility.debug("getPromotionState Response " + response);
                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    final JSONObject responseObject = response.getJSONObject("data");
                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Promotion State Data" + responseObject);
                               try {
                                    // The PromotionState constructor reads the data object. If it
                                    // throws JSONException, the stored state is left as it was and
                                    // the failure is posted with the response code.
                                    final PromotionState promotionState = new PromotionState(responseObject);
                                    TransactionSession.setPromotionState(promotionState);
                                    // Success is reported on the response thread, while the
                                    // failures below are posted to the UI thread.
                                    responseListener.onSuccess();
                               }
                               catch (JSONException ex)
                               {
                                   activity.runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           responseListener.onFailure(responseCode);
                                       }
                                   });
                               }

                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    responseListener.onFailure(responseCode);
                                }
                            });
                        }
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                responseListener.onFailure(responseCode);
                            }
                        });
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Getting Promotion State Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure in getting promotion state " + wlResponse.getResponseText());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };
        WLAdapterService getPromotionStateAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType),jsonObject, wlResponseListener,activity);

    }

    /**
     * Claims a gift card. On SUCCESS, a last4digit value in data is copied to
     * TransactionSession.last4digit before onSuccess; when the key is absent, the previous value
     * stays.
     */
    public void claimGiftCard(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("claimGiftCard Response " + response);

                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);

                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }

                    final JSONObject responseObject = response.getJSONObject("data");

                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("claimGiftCard Data" + responseObject);

                            if (responseObject.has("last4digit")) {
                                TransactionSession.last4digit = responseObject.getString("last4digit");
                            }

                            responseListener.onSuccess();
                        } else {
                            responseListener.onFailure(responseCode);
                        }
                    } else {
                        responseListener.onFailure(responseCode);
                    }
                } catch (JSONException ex) {
                    LogUtility.error("claimGiftCard Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure claimGift card" + wlResponse.getResponseText());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };

        WLAdapterService claimGiftCardAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Fetches car wash cards and stores them through parseCarWashCards. That parser catches its
     * own JSONException, so a bad entry still leads to onSuccess with the previous list kept. The
     * transport failure here is reported directly, not through runOnUiThread.
     */
    public void getCarWashCards(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("GetCarWashCards Response -> " + response);

                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    final JSONObject responseObject = response.getJSONObject("data");
                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("CarWash cards Data" + responseObject);
                            // A SUCCESS response without carWashCardList throws here and ends in
                            // onFailure(null). An empty array instead clears the stored list and
                            // still succeeds.
                            final JSONArray jsonArray = responseObject.getJSONArray("carWashCardList");
                            PaymentImplementation.parseCarWashCards(jsonArray);
                            responseListener.onSuccess();
                        } else {
                            responseListener.onFailure(responseCode);
                        }
                    } else {
                        responseListener.onFailure(responseCode);
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Parsing CarWash Cards Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Fetch CarWash Cards Failed" + wlResponse.getResponseJSON());
                responseListener.onFailure(wlResponse.getResponseText());
            }
        };

        WLAdapterService getCarWashAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Discount-card counterpart of getCarWashCards. parseDiscountCards stores both the list and
     * the default card, and it logs a bad entry without stopping the onSuccess that follows.
     */
    public void getDiscountCards(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("GetDiscountCards Response " + response);

                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    final JSONObject responseObject = response.getJSONObject("data");
                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Discount cards Data" + responseObject);
                            // A missing discountCardList throws and gives onFailure(null). An
                            // empty array clears both the list and the default card, then reports
                            // success.
                            final JSONArray jsonArray = responseObject.getJSONArray("discountCardList");
                            PaymentImplementation.parseDiscountCards(jsonArray);
                            responseListener.onSuccess();
                        } else {
                            responseListener.onFailure(responseCode);
                        }
                    } else {
                        responseListener.onFailure(responseCode);
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Parsing Discount Cards Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Fetch Discount Cards Failed" + wlResponse.getResponseJSON());
                responseListener.onFailure(wlResponse.getResponseText());
            }
        };

        WLAdapterService getDiscountAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Sets the default discount card on the server. TransactionSession.defaultDiscountCard is not
     * changed here; only parseDiscountCards sets it.
     */
    public void makeDefaultDiscountCard(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("Make Default Discount Card Response " + response);

                ResponseCode responseCodeType = null;

                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }

                    final JSONObject responseObject = response.getJSONObject("data");

                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Default card" + responseObject);
                            responseListener.onSuccess();
                        } else {
                            responseListener.onFailure(responseCode);
                        }
                    } else {
                        responseListener.onFailure(responseCode);
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Default Card Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure make Default" + wlResponse.getResponseText());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };

        WLAdapterService makeDefaultAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Deletes a car wash card, posting results to the UI thread in the same way as deleteCard. The
     * stored car wash list is not updated here.
     */
    public void deleteCarWashCard(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {

                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("Delete CarWash Card Response " + response);

                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    final JSONObject deleteCardObject = response.getJSONObject("data");
                    if (deleteCardObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Data delete CW card" + deleteCardObject);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    responseListener.onSuccess();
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
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                responseListener.onFailure(responseCode);
                            }
                        });
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Parsing Delete CW Card response Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure delete CW card" + wlResponse.getResponseText());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };

        WLAdapterService deleteCWAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Deletes a discount card. Threading matches deleteCard, and
     * TransactionSession.lstDiscountCards is left as is.
     */
    public void deleteDiscountCard(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {
        WLResponseListener wlResponseListener = new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {

                final JSONObject response = wlResponse.getResponseJSON();

                LogUtility.debug("Delete Discount Card Response " + response);

                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    final JSONObject deleteCardObject = response.getJSONObject("data");
                    if (deleteCardObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            LogUtility.debug("Data delete card" + deleteCardObject);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    responseListener.onSuccess();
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
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                responseListener.onFailure(responseCode);
                            }
                        });
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Delete Card Failed ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure delete card" + wlResponse.getResponseText());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(wlResponse.getResponseText());
                    }
                });
            }
        };

        WLAdapterService deleteAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, wlResponseListener,activity);
    }

    /**
     * Overload that leaves isSamsungPayAvailable out of the request by passing false.
     */
    public void getPromotions(final RequestType requestType,final Activity activity, final ServiceResponse responseListener)
    {
        this.getPromotions(requestType, activity, responseListener, false);
    }

    /**
     * Loads promotions into TransactionSession. The response has two independent parts. In
     * promotions, each entry is sent by its promoCode to a reader that stores one promotion
     * object. promotionsV2 replaces the whole V2 list. Each reader overwrites its own earlier
     * session value, so a promotion missing from this response keeps whatever an earlier call
     * stored.
     */
    public void getPromotions(final RequestType requestType,final Activity activity, final ServiceResponse responseListener, final boolean isSamsungPayAvailable) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionToken", TransactionSession.sessionToken);
            jsonObject.put("dataCenter",TransactionSession.dataCenter);
            jsonObject.put("email", TransactionSession.email);
            jsonObject.put("residency", Utilities.getStringResourceByName(activity, "residency"));
            jsonObject.put("language_locale", Utilities.getStringResourceByName(activity, "language"));
            // The two availability keys are added only when true, so the request never carries an
            // explicit false for either.
            if(isSamsungPayAvailable)
            {
                jsonObject.put("isSamsungPayAvailable", true);
            }

            // Google Pay availability comes from session state rather than a parameter, so it is
            // sent only if the status is already READY when this call is made.
            if(TransactionSession.getGooglePayStatus() == GooglePayStatus.READY) {
                jsonObject.put("isGooglePayAvailable", true);
            }

        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
        WLResponseListener wlResponseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                final JSONObject response = wlResponse.getResponseJSON();
                LogUtility.debug("getPromotions Response " + response);
                ResponseCode responseCodeType = null;
                try {
                    final String responseCode = Utilities.getResponseCode(response);
                    final int code = Integer.parseInt(responseCode);
                    for (ResponseCode value : ResponseCode.values()) {
                        if (value.getValue() == code) {
                            responseCodeType = value;
                            break;
                        }
                    }
                    // A missing data key throws JSONException. The outer catch turns that into a
                    // cleared V2 list and onFailure(null).
                    final JSONObject responseObject = response.getJSONObject("data");
                    if (responseObject != null) {
                        if (responseCodeType == ResponseCode.SUCCESS) {
                            try {
                                if(responseObject.has("promotions")) {
                                    final JSONArray promotionsList = responseObject.getJSONArray("promotions");
                                    if (promotionsList != null) {
                                        // Entries that are not JSON objects, such as strings or
                                        // JSON null, are skipped without error.
                                        for(int i = 0; i < promotionsList.length(); i++)
                                        {
                                            Object jsonObj;

                                            jsonObj = promotionsList.get(i);

                                            if(jsonObj != null){
                                                if (jsonObj instanceof JSONObject) {
                                                    final JSONObject promotionObject = promotionsList.getJSONObject(i);
                                                    if (promotionObject != null) {
                                                        // An entry without promoCode is treated as Plenti,
                                                        // so only its isActive value is read.
                                                        PromotionType  promotionType = PromotionType.Plenti;
                                                        if(promotionObject.has("promoCode")) {
                                                            final String promocode = promotionObject.getString("promoCode");
                                                            promotionType = PromotionType.setPromotionType(promocode);
                                                        }

                                                        // A promotion type with no case here falls out of
                                                        // the switch, and its entry is ignored.
                                                        switch(promotionType)
                                                        {
                                                            case GooglePayPromotion:
                                                                PaymentImplementation.this.readGooglePayPromotionData(promotionObject);
                                                                break;

                                                            case SamsungPayDiscount:
                                                                PaymentImplementation.this.readSamsungPayDiscountPromotion(promotionObject);
                                                                break;

                                                            case CPGPromotion:
                                                                PaymentImplementation.this.readCPGDiscountPromotion(promotionObject);
                                                                break;


                                                            case Plenti:
                                                                try {
                                                                    // isActive is read as a string and parsed with
                                                                    // Boolean.parseBoolean. So "TRUE" or a JSON true
                                                                    // counts as active, and any other text, such as
                                                                    // "yes", counts as inactive. Any exception sets the
                                                                    // flag to false.
                                                                    if(promotionObject.has("isActive")) {
                                                                        String promotionActive = promotionObject.getString("isActive");
                                                                        boolean promoActive = Boolean.parseBoolean(promotionActive);
                                                                        TransactionSession.setPromotionActive(promoActive);
                                                                    }

                                                                } catch (Exception ex) {
                                                                    TransactionSession.setPromotionActive(false);
                                                                }
                                                                break;

                                                            case NbaPromo:
                                                                PaymentImplementation.this.readNbaPromoData(promotionObject);
                                                                break;

                                                            case AudiblePromotion:
                                                                PaymentImplementation.this.readAudiblePromotionData(promotionObject);
                                                                break;

                                                            case RewardPromotion:
                                                                PaymentImplementation.this.readRewardPromotionData(promotionObject);
                                                                break;

                                                            case ReadySetSavePromotion:
                                                                PaymentImplementation.this.readReadySetSavePromotionData(promotionObject);
                                                                break;
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // This part runs after the promotion readers. A JSONException
                                // inside promotionsV2 therefore clears only the V2 list, and the
                                // values the readers already stored stay.
                                if(responseObject.has("promotionsV2")){
                                    final JSONArray promotionsListV2 = responseObject.getJSONArray("promotionsV2");
                                    final List<PromotionV2> promotionV2List = new ArrayList<>();

                                    for (int i = 0; i < promotionsListV2.length(); i++) {
                                        // getJSONObject throws for an entry that is not an object.
                                        // That aborts the whole V2 list instead of skipping the
                                        // one entry.
                                        promotionV2List.add(PromotionV2.Companion.fromJSON(promotionsListV2.getJSONObject(i)));
                                    }

                                    TransactionSession.setPromotionsList(promotionV2List);
                                }
                                else{
                                    // A response without a promotionsV2 key sets the V2 list to
                                    // null rather than keeping the old one.
                                    TransactionSession.setPromotionsList(null);
                                }
                                responseListener.onSuccess();
                            } catch (JSONException ex) {
                                // Each failure branch inside onSuccess sets the V2 list to null.
                                // The transport onFailure below leaves it untouched.
                                TransactionSession.setPromotionsList(null);
                                activity.runOnUiThread(() -> responseListener.onFailure(responseCode));
                            }

                        } else {
                            activity.runOnUiThread(() -> responseListener.onFailure(responseCode));
                            TransactionSession.setPromotionsList(null);
                        }
                    } else {
                        activity.runOnUiThread(() -> responseListener.onFailure(responseCode));
                        TransactionSession.setPromotionsList(null);
                    }
                } catch (JSONException ex) {
                    LogUtility.error("Getting Promotions Failed ", ex);
                    TransactionSession.setPromotionsList(null);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlResponse) {
                LogUtility.debug("Failure delete card" + wlResponse.getResponseText());
                activity.runOnUiThread(() -> responseListener.onFailure(wlResponse.getResponseText()));
            }
        };

        WLAdapterService getPromotionStateAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType),jsonObject, wlResponseListener,activity);
    }

    /**
     * Builds a ReadySetSavePromotion one field at a time, each in its own try. A missing or
     * mistyped key only sets that field's fallback: null for promoCode and messageType, false for
     * isActive, and "N/A" for promoText and promoTitle. The result replaces the stored promotion
     * every time.
     */
    private void readReadySetSavePromotionData(final JSONObject promotionObject)
    {
        final ReadySetSavePromotion readySetSave = new ReadySetSavePromotion();
        try {
            readySetSave.setPromoCode(promotionObject.getString("promoCode"));
        }
        catch (Exception ex)
        {
           readySetSave.setPromoCode(null);
        }

        try {
            readySetSave.setActive(promotionObject.getBoolean("isActive"));
        }
        catch (Exception ex)
        {
            readySetSave.setActive(false);
        }

        try {
            readySetSave.setMessageType(promotionObject.getString("messageType"));
        }
        catch (Exception ex)
        {
            readySetSave.setMessageType(null);
        }

        try {
            readySetSave.setPromoText(promotionObject.getString("promoText"));
        }
        catch (Exception ex)
        {
            readySetSave.setPromoText("N/A");
        }

        try {
            readySetSave.setPromoTitle(promotionObject.getString("promoTitle"));
        }
        catch (Exception ex)
        {
            readySetSave.setPromoTitle("N/A");
        }
        TransactionSession.setReadySetSavePromotion(readySetSave);
    }

    /**
     * Reads only promoCode and isActive, falling back to null and false, and stores the result
     * every time.
     */
    private void readAudiblePromotionData(final JSONObject promotionObject)
    {
        final AudiblePromotion audiblePromo = new AudiblePromotion();
        try {
            audiblePromo.setPromoCode(promotionObject.getString("promoCode"));
        }
        catch (Exception ex)
        {
            audiblePromo.setPromoCode(null);
        }

        try {
            audiblePromo.setActive(promotionObject.getBoolean("isActive"));
        }
        catch (Exception ex)
        {
            audiblePromo.setActive(false);
        }
        TransactionSession.setAudiblePromotion(audiblePromo);
    }

    /**
     * Reads the same two fields with the same fallbacks as readAudiblePromotionData, and stores
     * the result through TransactionSession.setRewardPromtion.
     */
    private void readRewardPromotionData(final JSONObject promotionObject)
    {
        final RewardPromotion rewardPromo = new RewardPromotion();
        try {
            rewardPromo.setPromoCode(promotionObject.getString("promoCode"));
        }
        catch (Exception ex)
        {
            rewardPromo.setPromoCode(null);
        }

        try {
            rewardPromo.setActive(promotionObject.getBoolean("isActive"));
        }
        catch (Exception ex)
        {
            rewardPromo.setActive(false);
        }
        TransactionSession.setRewardPromtion(rewardPromo);
    }

    /**
     * Reads each field independently, each with its own fallback. The flags fall back to false. A
     * date that is missing or that Utilities.convertStringToDate rejects becomes null. promoCode
     * falls back to an empty string and amountThreshold to 0. getInt accepts a number or a numeric
     * string, so 25 and "25" both give 25.
     */
    private void readNbaPromoData(final JSONObject promotionObject){
        final NBAPromotion nbaPromo = new NBAPromotion();
        try {
            nbaPromo.setActive(promotionObject.getBoolean("isActive"));
        }
        catch (Exception ex){
            nbaPromo.setActive(false);
        }

        try{
            nbaPromo.setStartDate(Utilities.convertStringToDate(promotionObject.getString("startDate")));
        }
        catch (Exception ex){
            nbaPromo.setStartDate(null);
        }

        try{
            nbaPromo.setEndDate(Utilities.convertStringToDate(promotionObject.getString("endDate")));
        }
        catch (Exception e){
            nbaPromo.setEndDate(null);
        }

        try{
            nbaPromo.setPromoCode(promotionObject.getString("promoCode"));
        }
        catch (Exception e){
            nbaPromo.setPromoCode("");
        }

        try{
            nbaPromo.setUserQualified(promotionObject.getBoolean("isUserQualified"));
        }
        catch (Exception e){
            nbaPromo.setUserQualified(false);
        }

        try{
            nbaPromo.setAmountThreshold(promotionObject.getInt("amountThreshold"));
        }
        catch (Exception e){
            nbaPromo.setAmountThreshold(0);
        }

        TransactionSession.setNBAPromo(nbaPromo);
    }

    /**
     * Here a field is set only when its key exists. An absent key keeps CPGDiscount's own default,
     * while a present but unreadable value gets the fallback in its catch. If anything reaches the
     * outer catch, it is logged and nothing is stored, so the previous CPGDiscount stays.
     */
    private void readCPGDiscountPromotion(final JSONObject promotionObject)
    {
        try {

            final CPGDiscount cpgDiscount = new CPGDiscount();
            if(promotionObject.has("isActive")) {
                try {

                    cpgDiscount.setPromotionActive(promotionObject.getBoolean("isActive"));
                    LogUtility.debug("CPG Promotion Active " + cpgDiscount.getPromotionActive());
                } catch (Exception ex) {
                    cpgDiscount.setPromotionActive(false);
                }
            }

            if (promotionObject.has("offerValue")) {
                try {
                    cpgDiscount.setOfferValue(promotionObject.getInt("offerValue"));
                    LogUtility.debug("CPG Promotion Offer " + cpgDiscount.getOfferValue());
                } catch (Exception ex) {
                    cpgDiscount.setOfferValue(0);
                }
            }

            if (promotionObject.has("maxRedemptionCount")) {
                try {
                    cpgDiscount.setMaxRedemptionCount(promotionObject.getInt("maxRedemptionCount"));
                    LogUtility.debug("CPG Promotion Max Count " + cpgDiscount.getMaxRedemptionCount());
                } catch (Exception ex){
                    // A present but unreadable maxRedemptionCount falls back to 5, not 0. An
                    // absent key keeps the class default instead.
                    cpgDiscount.setMaxRedemptionCount(5);
                }
            }

            if (promotionObject.has("redemptionCount")) {
                try {
                    cpgDiscount.setRedemptionCount(promotionObject.getInt("redemptionCount"));
                    LogUtility.debug("CPG Promotion Redemption " + cpgDiscount.getRedemptionCount());
                } catch (Exception ex) {
                    cpgDiscount.setRedemptionCount(0);
                }
            }

            if (promotionObject.has("showPromoAtHomeScreen")) {
                try {
                    cpgDiscount.setShowPromoAtHomeScreen(promotionObject.getBoolean(("showPromoAtHomeScreen")));
                    LogUtility.debug("CPG Promotion Show Promo " + cpgDiscount.getShowPromoAtHomeScreen());
                } catch (Exception ex) {
                    cpgDiscount.setShowPromoAtHomeScreen(false);
                }
            }

            // unlimited starts as false, so the result is false both when the key is absent and
            // when it cannot be read.
            cpgDiscount.setUnlimitedDiscount(false);
            if (promotionObject.has("unlimited")) {
                try {
                    cpgDiscount.setUnlimitedDiscount(promotionObject.getBoolean("unlimited"));
                    LogUtility.debug("CPG Promotion Unlimited " + cpgDiscount.getUnlimitedDiscount());
                } catch (Exception ex) {
                    cpgDiscount.setUnlimitedDiscount(false);
                }
            }

            TransactionSession.setCPGDiscount(cpgDiscount);
        }
        catch (Exception ex)
        {
            LogUtility.error("error parsing CPG Promotion",ex);
        }
    }

    /**
     * Each field has its own try and fallback: false, 0, or null for the end date. A bad field
     * therefore never stops the GooglePayPromotion from being stored.
     */
    private void readGooglePayPromotionData(final JSONObject promotionObject){

        final GooglePayPromotion gPayPromotion = new GooglePayPromotion();
        try {
            gPayPromotion.setActive(promotionObject.getBoolean("isActive"));
        }
        catch (Exception ex)
        {
            gPayPromotion.setActive(false);
        }

        try {
            gPayPromotion.setOfferValue(promotionObject.getInt("offerValue"));
        }
        catch (Exception ex)
        {
            gPayPromotion.setOfferValue(0);
        }

        try {
            // endDate is read at indices 5-6 and 8-9, which hold month and day in a yyyy-MM-dd
            // string, and those are joined as MM/dd. A string shorter than ten characters throws
            // StringIndexOutOfBoundsException, and the end date becomes null.
            final String endDate = promotionObject.getString("endDate");
            String promotionEndDate = endDate.substring(5,7) + '/' + endDate.substring(8,10);

            gPayPromotion.setEndDate(promotionEndDate);
        }
        catch (Exception ex)
        {
            gPayPromotion.setEndDate(null);
        }

        try{
            gPayPromotion.setFuelThresholdValue(promotionObject.getInt("fuelThresholdValue"));
        }
        catch (Exception ex){
            gPayPromotion.setFuelThresholdValue(0);
        }

        try{
            gPayPromotion.setgPayUnlimitedEnabled(promotionObject.getBoolean("gPayUnlimitedEnabled"));
        }
        catch (Exception ex){
            gPayPromotion.setgPayUnlimitedEnabled(false);
        }

        try{
            gPayPromotion.setMaxRedemptionCount(promotionObject.getInt("maxRedemptionCount"));
        }
        catch (Exception ex){
            gPayPromotion.setMaxRedemptionCount(0);
        }

        TransactionSession.setGooglePayPromotion(gPayPromotion);
    }

    /**
     * Same key-present pattern and fallbacks as readCPGDiscountPromotion, including 5 for an
     * unreadable maxRedemptionCount, but without the home screen flag.
     */
    private void readSamsungPayDiscountPromotion(final JSONObject promotionObject)
    {
        try {

            final SamsungPayDiscount samsungPayDiscount = new SamsungPayDiscount();
            if(promotionObject.has("isActive")) {
                try {

                    samsungPayDiscount.setPromotionActive(promotionObject.getBoolean("isActive"));
                } catch (Exception ex) {
                    samsungPayDiscount.setPromotionActive(false);
                }
            }

            if (promotionObject.has("offerValue")) {
                try {
                    samsungPayDiscount.setOfferValue(promotionObject.getInt("offerValue"));
                } catch (Exception ex) {
                    samsungPayDiscount.setOfferValue(0);
                }
            }

            if (promotionObject.has("maxRedemptionCount")) {
                try {
                    samsungPayDiscount.setMaxRedemptionCount(promotionObject.getInt("maxRedemptionCount"));
                } catch (Exception ex){
                    samsungPayDiscount.setMaxRedemptionCount(5);
                }
            }

            if (promotionObject.has("redemptionCount")) {
                try {
                    samsungPayDiscount.setRedemptionCount(promotionObject.getInt("redemptionCount"));
                } catch (Exception ex) {
                    samsungPayDiscount.setRedemptionCount(0);
                }
            }

            // Unlike in the CPG reader, unlimited defaults to true here. An absent or unreadable
            // samsungPayUnlimited leaves the discount unlimited.
            samsungPayDiscount.setUnlimitedDiscount(true);
            if (promotionObject.has("samsungPayUnlimited")) {
                try {
                    samsungPayDiscount.setUnlimitedDiscount(promotionObject.getBoolean("samsungPayUnlimited"));
                    LogUtility.debug("SamsungPay Promotion Unlimited " + samsungPayDiscount.isUnlimitedDiscount());
                } catch (Exception ex) {
                    samsungPayDiscount.setUnlimitedDiscount(true);
                }
            }

            TransactionSession.setSamsungPayDiscount(samsungPayDiscount);
        }
        catch (Exception ex)
        {
            LogUtility.error("Error in readSamsungPayDiscountPromotion", ex);
        }
    }

    /**
     * Sends a payment details update, and readUpdatePaymentDetailResponse reports the outcome. On
     * a transport failure the listener gets the description of the WL error code, not the response
     * text that the card calls pass.
     */
    public void updatePaymentDetails(final RequestType requestType,  final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {

        WLAdapterService updateLoyaltyEmailAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    PaymentImplementation.this.readUpdatePaymentDetailResponse(jsonObject, activity, responseListener);
                } catch (Exception ex) {
                    LogUtility.error("Update Payment Details Error ", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("UpdatePaymentDetails Failure" + wlFailResponse.getResponseText());
                responseListener.onFailure(wlFailResponse.getErrorCode().getDescription());
            }
        },activity);
    }

    /**
     * Everything, including code parsing, sits inside the try. Any problem, such as a missing data
     * key, therefore gives onFailure(null) on the current thread. A parsed success or failure code
     * is posted to the UI thread instead.
     */
    private void readUpdatePaymentDetailResponse(final JSONObject jsonObject, final Activity activity, final ServiceResponse responseListener) {

        try {
            final String responseCode = Utilities.getResponseCode(jsonObject);
            final int code = Integer.parseInt(responseCode);

            ResponseCode returnCode = null;

            for (ResponseCode value : ResponseCode.values()) {
                if (value.getValue() == code) {
                    returnCode = value;
                    break;
                }
            }

            final JSONObject data = (JSONObject) jsonObject.get("data");
            if (data != null) {
                if (returnCode == ResponseCode.SUCCESS) {
                    activity.runOnUiThread(() -> responseListener.onSuccess());
                } else {
                  activity.runOnUiThread(() -> responseListener.onFailure(responseCode));
                }
            }

        } catch (Exception ex) {
            LogUtility.error("Update Payment Details Error",ex);
            responseListener.onFailure(null);
        }
    }
}
