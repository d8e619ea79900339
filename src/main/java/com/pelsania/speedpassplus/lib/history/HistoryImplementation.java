/*
 * Fetches transaction history, single receipts and car wash codes from server adapter procedures,
 * deletes car wash codes, and reports each outcome to a listener on the activity's UI thread. Each
 * public request method builds a WLAdapterService with adapter and procedure names looked up from
 * the RequestType. Its listener passes the reply JSON to a private checker, which maps the numeric
 * response code to a ResponseCode and reads the "data" object only on SUCCESS. Parsed history and
 * car wash records are stored in the static TransactionSession rather than returned, so those
 * listeners get a bare success, the failing code string, or null for transport and parse errors.
 * Car wash records take their creation dates from stored transactions by global transaction id.
 * For that reason, and because updateTransactionDataWithCarWash links both lists, history should
 * be read before car wash codes.
 */
package com.pelsania.speedpassplus.lib.history;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.PromotionType;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.common.StationPlentiStatus;
import com.pelsania.speedpassplus.lib.models.AppliedPromotion;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no instance state: the instance methods only send requests and check replies, while the
 * static readers and matchers work on TransactionSession and need no instance.
 */
public class HistoryImplementation {
    /**
     * Get Receipts
     */
    public void getReceipts(RequestType requestType, JSONObject jsonObject, final Activity activity,
                            final ServiceResponse responseListener) {
        // The caller's RequestType decides which adapter and procedure receive the jsonObject
        // body; the reply comes back through the listener built inline here.
        WLAdapterService wlAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType),
                jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("Get Transaction"+wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    // Calls the private overload with the same name; a non-numeric response code
                    // makes Integer.parseInt throw before that method's own try, so it ends in the
                    // catch here as onFailure(null).
                    getReceipts(jsonObject, activity, responseListener);
                }
                catch (Exception ex) {
                    LogUtility.error("Get Transaction Error", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure"+wlFailResponse.getResponseText());
                // Transport failures report null instead of a code, so listeners can tell them
                // apart from a server reply carrying a non-success code; posting to the UI thread
                // makes the listener run on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(null);
                    }
                });
            }
        }, activity);
    }

    public void getTransactionReceipt(RequestType requestType, final JSONObject jsonObject, final Activity activity,
                            final TransactionReceiptResponse responseListener) {
        // Same request pattern as getReceipts, but the reply holds a single receipt and goes to a
        // TransactionReceiptResponse, whose success callback receives the receipt text.
        WLAdapterService wlAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType),
                jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                // The request parameter is final so this log can print it next to the reply; the
                // next line declares a local with the same name that shadows it for the rest of
                // the method.
                LogUtility.debug("Get Transaction Receipt"+jsonObject.toString()+wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    getReceiptData(jsonObject, activity, responseListener);
                }
                catch (Exception ex) {
                    LogUtility.error("Get Transaction Receipt Error", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure"+wlFailResponse.getResponseText());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(null);
                    }
                });
            }
        }, activity);
    }

    /**
     * Check result for the receipts
     */
    private void getReceipts(JSONObject outJSON,final Activity activity, final ServiceResponse responseListener) {
        //Get Response Code
        String responseCode = Utilities.getResponseCode(outJSON);

        // A code that matches no ResponseCode value leaves rc null, which falls into the failure
        // branch below and passes the raw code string back.
        int returnCode = Integer.parseInt(responseCode);
        ResponseCode rc = null;
        for (ResponseCode r: ResponseCode.values()) {
            if (r.getValue() == returnCode) {
                rc = r;
                break;
            }
        }

        try {
            // org.json's get throws when "data" is absent, so that case reaches the catch rather
            // than the null test.
            JSONObject jsonDataObject = (JSONObject)outJSON.get("data");
            // The responseMessage read inside is discarded, but a reply without that key throws
            // and ends as onFailure(null).
            if (jsonDataObject != null) {
                //Get Response Message
                jsonDataObject.getString("responseMessage");

                if (rc == ResponseCode.SUCCESS) {
                    // Required on success: a missing transactionHistory array throws and is
                    // reported as onFailure(null). The records are stored in TransactionSession
                    // before onSuccess is posted, so the listener can read them from there.
                    JSONArray jsonTransaction = jsonDataObject.getJSONArray("transactionHistory");
                    LogUtility.debug("Get Transactions"+ jsonTransaction);
                    readTransactionData(jsonTransaction,activity);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onSuccess();
                        }
                    });

                }
                else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onFailure(responseCode);
                        }
                    });
                }
            }
        }
        catch (Exception ex) {
            LogUtility.error("Get Receipts error", ex);
            responseListener.onFailure(null);
        }
    }

    /**
     * Same response-code check as the history path, except that on SUCCESS the "receiptData"
     * string is itself the result and goes straight to the listener instead of into
     * TransactionSession.
     */
    private void getReceiptData(JSONObject outJSON,final Activity activity, final TransactionReceiptResponse responseListener) {
        //Get Response Code
        String responseCode = Utilities.getResponseCode(outJSON);

        int returnCode = Integer.parseInt(responseCode);
        ResponseCode rc = null;
        for (ResponseCode r: ResponseCode.values()) {
            if (r.getValue() == returnCode) {
                rc = r;
                break;
            }
        }

        try {
            JSONObject jsonDataObject = (JSONObject)outJSON.get("data");
            if (jsonDataObject != null) {
                //Get Response Message
                jsonDataObject.getString("responseMessage");

                if (rc == ResponseCode.SUCCESS) {
                    // Final so the Runnable can capture it; a missing receiptData key throws
                    // before anything is posted and ends as onFailure(null).
                    final String receiptData = jsonDataObject.getString("receiptData");

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onSuccess(receiptData);
                        }
                    });

                }
                else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onFailure(responseCode);
                        }
                    });
                }
            }
        }
        catch (Exception ex) {
            LogUtility.error("Fetch Receipt Data Error ", ex);
            responseListener.onFailure(null);
        }
    }

    /**
     * Get Car Wash Codes
     */
    public void getCarWashCodes(RequestType requestType, JSONObject jsonObject, final Activity activity,
                            final ServiceResponse responseListener) {
        // Requests the car wash codes; on success the private getCarWashCodes stores them in
        // TransactionSession and the listener gets a bare onSuccess.
        WLAdapterService wlAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType),
                jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("Get Car Wash"+wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    getCarWashCodes(jsonObject, activity, responseListener);
                }
                catch (Exception ex) {
                    LogUtility.error("Create User", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure"+wlFailResponse.getResponseText());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(null);
                    }
                });
            }
        }, activity);
    }

    /**
     * Sends a delete request; the reply goes through deleteCarWashCode, which only reports the
     * outcome and does not change TransactionSession.
     */
    public void deleteCarWash(RequestType requestType, JSONObject jsonObject, final Activity activity,
                                final ServiceResponse responseListener) {
        WLAdapterService wlAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType),
                ProcedureInfo.getProcedureName(requestType),
                jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("Delete Car Wash Code"+wlResponse.getResponseText());
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    deleteCarWashCode(jsonObject, activity, responseListener);
                }
                catch (Exception ex) {
                    LogUtility.error("Delete Car Wash Code Error", ex);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Delete Car Wash Code"+wlFailResponse.getResponseText());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onFailure(null);
                    }
                });
            }
        }, activity);
    }

    private void deleteCarWashCode(JSONObject outJSON,final Activity activity, final ServiceResponse responseListener) {
        //Get Response Code
        String responseCode = Utilities.getResponseCode(outJSON);

        int returnCode = Integer.parseInt(responseCode);
        ResponseCode rc = null;
        for (ResponseCode r: ResponseCode.values()) {
            if (r.getValue() == returnCode) {
                rc = r;
                break;
            }
        }

        try {
            JSONObject jsonDataObject = (JSONObject)outJSON.get("data");
            if (jsonDataObject != null) {
                //Get Response Message
                jsonDataObject.getString("responseMessage");

                if (rc == ResponseCode.SUCCESS) {
                    // Unlike the history path, transactionHistory is optional here and only
                    // logged, so a successful reply without it still reports success.
                    JSONArray jsonTransaction = jsonDataObject.has("transactionHistory") ? jsonDataObject.getJSONArray("transactionHistory") : null;
                    LogUtility.debug("Get Transactions"+ jsonTransaction);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onSuccess();
                        }
                    });

                }
                else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onFailure(responseCode);
                        }
                    });
                }
            }
        }
        catch (Exception ex) {
            LogUtility.error("Delete Car Wash Code error", ex);
            responseListener.onFailure(null);
        }
    }

    /**
     * Check result for car wash codes
     */
    private void getCarWashCodes(JSONObject outJSON,final Activity activity, final ServiceResponse responseListener) {
        //Get Response Code
        String responseCode = Utilities.getResponseCode(outJSON);

        int returnCode = Integer.parseInt(responseCode);
        ResponseCode rc = null;
        for (ResponseCode r: ResponseCode.values()) {
            if (r.getValue() == returnCode) {
                rc = r;
                break;
            }
        }

        try {
            JSONObject jsonDataObject = (JSONObject)outJSON.get("data");
            if (jsonDataObject != null) {
                //Get Response Message
                jsonDataObject.getString("responseMessage");

                if (rc == ResponseCode.SUCCESS) {
                    // A missing carWashCodes array throws and reports onFailure(null); a present
                    // but empty array still reports success, and the session list is then left as
                    // it was.
                    JSONArray jsonArrayCarWash= jsonDataObject.getJSONArray("carWashCodes");

                    // readCarWashCodes catches and logs its own errors, so a record array that
                    // fails to parse still ends in onSuccess here.
                    readCarWashCodes(jsonArrayCarWash);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onSuccess();
                        }
                    });

                }
                else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onFailure(responseCode);
                        }
                    });
                }
            }
        }
        catch (Exception ex) {
            LogUtility.error("Car Wash Error", ex);
            responseListener.onFailure(null);
        }
    }

    /***
     * Read Car Wash Codes in TransactionSession
     */
    public static void readCarWashCodes(JSONArray jsonArrayCarWash) {
        // Converts each element, drops records the single-record reader rejects, and replaces the
        // session list only when at least one survives. Nothing is stored until after the loop, so
        // an exception midway, such as a non-object element, discards the whole batch.
        try {
            LogUtility.debug("Car Wash Data"+ jsonArrayCarWash);
            if (jsonArrayCarWash != null) {
                List<CarWashData> carWashDataList = new ArrayList<CarWashData>();
                for (int i = 0; i < jsonArrayCarWash.length(); i++) {
                    JSONObject jsonObjectCarWash = jsonArrayCarWash.getJSONObject(i);
                    CarWashData carWash=readCarWashCodes(jsonObjectCarWash);
                    if(carWash!=null)
                        carWashDataList.add(carWash);
                }
                if(carWashDataList.size()>0){
                    // Sorting uses CarWashData's own natural ordering. The element that sorts
                    // first is stored as the recent car wash; with three valid codes, whichever
                    // compares lowest becomes recent.
                    Collections.sort(carWashDataList);
                    TransactionSession.setCarWashData(carWashDataList);
                    TransactionSession.setRecentCarWashData(carWashDataList.get(0));
                }
            }
        }catch (Exception ex){
            LogUtility.error("Error Car Wash Codes", ex);
        }
    }

    /**
     * Read a single car wash code record
     */
    public static CarWashData readCarWashCodes(JSONObject jsonObjectCarWash) {

        // Stays null for a null or empty object and for a missing washCode key. Once created, the
        // record is returned even if a later field read throws, so callers may get one without its
        // name or address.
        CarWashData carWash = null;
        try {
            if (jsonObjectCarWash != null && jsonObjectCarWash.length() > 0) {
                LogUtility.debug("Get Car Wash Data"+jsonObjectCarWash);
                // getString returns a JSON null as the text "null", which the check below rejects
                // case-insensitively.
                String carWashCode=jsonObjectCarWash.getString("washCode");
                if(carWashCode==null || carWashCode.equalsIgnoreCase("Null"))
                    return null;
                carWash = new CarWashData();
                carWash.setWashCode(carWashCode);
                String washCodeExpiration;
                //Read Expiration Time Left; the code is expired when no time is left
                try {
                    // When timeleftInExpiry is missing or not an int, the field is left unset and
                    // reading carries on.
                    carWash.setTimeLeftInExpiry(jsonObjectCarWash.getInt("timeleftInExpiry"));
                }catch (Exception ex){
                    LogUtility.debug("TimeLeftInExpiry Can't convert to Int");
                }
                // Expiry depends on time left alone: 0 or -3 marks the code expired, 15 keeps it
                // active, and a null time left leaves it not expired.
                carWash.setIsExpired(false);
                if(carWash.getTimeLeftInExpiry()!=null)
                    if(carWash.getTimeLeftInExpiry()<=0)
                        carWash.setIsExpired(true);

                //Format the Expiration Date
                washCodeExpiration=jsonObjectCarWash.getString("washCodeExpiration");
                // Empty text and "NULL" in any case skip the date and leave the expiration unset;
                // setCarWashExpiredSoon later treats a code without this date as not eligible.
                if(washCodeExpiration!=null && !washCodeExpiration.isEmpty() && !washCodeExpiration.equalsIgnoreCase("NULL")){
                    carWash.setWashCodeExipration(Utilities.convertStringToDate(washCodeExpiration));
                }
                carWash.setGlobalTransactionID(jsonObjectCarWash.getString("globalTransactionId"));
                carWash.setWashCodeDescription(jsonObjectCarWash.getString("washCodeDescription"));
                carWash.setName(jsonObjectCarWash.getString("name"));
                //Get creation data from transaction session
                if(carWash.getGlobalTransactionID()!=null && !carWash.getGlobalTransactionID().isEmpty()){
                    // The creation date comes from the stored transaction list rather than from
                    // this record, so transactions must already be in TransactionSession for the
                    // dates to be filled; with no match, the three date fields stay unset.
                    TransactionData transaction = getTransactionDataByGlobalTransactionId(carWash.getGlobalTransactionID());
                    if(transaction!=null) {
                        carWash.setCreatedDate(transaction.getCreatedDate());
                        carWash.setFormattedDate(transaction.getFormattedDate());
                        carWash.setFormattedTime(transaction.getFormattedTime());
                    }
                }

                LogUtility.debug("Car Wash Expiration Data - Code:"+carWash.getWashCode()+" Creation Date:"+carWash.getCreatedDate()+
                " Expiration Date:"+carWash.getWashCodeExipration()+" TimeLeft:"+carWash.getTimeLeftInExpiry());

                // address is required: if it is missing or not an object, the read throws and the
                // record is returned without an address.
                JSONObject jsonObjectAddress = (JSONObject) jsonObjectCarWash.get("address");
                // Read Address
                Address address = new Address();
                address.setAddress(jsonObjectAddress.getString("address1"));
                address.setCity(jsonObjectAddress.getString("city"));
                address.setCountry(jsonObjectAddress.getString("country"));
                address.setState(jsonObjectAddress.getString("state"));
                address.setZip(jsonObjectAddress.getString("zip"));
                carWash.setAddress(address);
            }
        }catch (Exception ex){
            LogUtility.error("Error Read Car Wash Codes ", ex);
        }
        return carWash;
    }

    /**
     * Read Transaction Data in TransactionSession
     */
    public static void readTransactionData(JSONArray jsonTransactionArray,Activity activity) {
        // Same pattern as the car wash list: null results are dropped, and the list is sorted by
        // TransactionData's natural ordering and stored only when non-empty. Any exception in the
        // loop leaves the session list unchanged.
        try {
            if (jsonTransactionArray != null) {
                List<TransactionData> transactionDataList = new ArrayList<TransactionData>();
                for (int i = 0; i < jsonTransactionArray.length(); i++) {
                    JSONObject jsonObjectTransaction = jsonTransactionArray.getJSONObject(i);
                    TransactionData transaction=readTransactionData(jsonObjectTransaction,activity);
                    if(transaction!=null)
                        transactionDataList.add(transaction);
                }
                if(transactionDataList.size()>0){
                    //Sort transactions
                    Collections.sort(transactionDataList);
                    // updateTransactionDataWithCarWash later takes element 0 of this sorted list
                    // as the recent transaction.
                    TransactionSession.setTransactionData(transactionDataList);
                }
            }
        }
        catch (Exception ex) {
            LogUtility.error("Error Transaction History", ex);
        }
    }

    /**
     * Read Transaction details
     */
    public static TransactionData readTransactionData(JSONObject jsonObjectTransaction, Activity activity) {
        // Returns null only for a null or empty object. Each optional field has its own try, so a
        // bad value loses just that field. A missing required key (createdDate, locationId,
        // gallonsPumped, siteStatus, globalTransactionId, name, or an address field) jumps to the
        // outer catch and returns the record filled up to that point.
        TransactionData transaction=null;
        try {
            if (jsonObjectTransaction != null && jsonObjectTransaction.length() > 0) {
                LogUtility.debug("Get Transaction Data"+jsonObjectTransaction);
                transaction = new TransactionData();
                try {
                    // The amount is read as text and parsed, so "42.10" becomes 42.1; a
                    // non-numeric value is logged and the amount is left unset.
                    if(jsonObjectTransaction.has("fuelAmount"))
                        transaction.setFuelAmount(Double.parseDouble(jsonObjectTransaction.getString("fuelAmount")));
                }
                catch (Exception ex) {
                    LogUtility.error("Fuel Amount Error", ex);
                }
                String dateFormat;
                //Get the Date and set it in transaction
                dateFormat=jsonObjectTransaction.getString("createdDate");
                // An empty createdDate leaves all three date fields unset. Otherwise one parsed
                // Date feeds both the formatted date, built through Utilities with the activity
                // and the two keys passed, and the formatted time.
                if(dateFormat!=null && !dateFormat.isEmpty()) {
                    Date createdDate=Utilities.convertStringToDateTime(dateFormat);
                    transaction.setCreatedDate(createdDate);

                    String formattedDate = Utilities.convertDateToString(createdDate, activity, "created_date_format", "locale");
                    transaction.setFormattedDate(formattedDate);
                    String formattedTime=Utilities.convertDateToTime(createdDate);
                    transaction.setFormattedTime(formattedTime);
                }
                transaction.setLocationID(jsonObjectTransaction.getString("locationId"));
                transaction.setGallonsPumped(jsonObjectTransaction.getString("gallonsPumped"));
                transaction.setStationPlentiStatus(StationPlentiStatus.setStationPlentiStatus(jsonObjectTransaction.getString("siteStatus")));

                //Read points earned
                try {
                    if (jsonObjectTransaction.has("rewardUnits") )
                        transaction.setPlentiPointsEarned(jsonObjectTransaction.getString("rewardUnits"));

                }catch (Exception ex){
                    LogUtility.debug("Error in RewardUnits");
                }

                //Read points used
                try {
                    if(jsonObjectTransaction.has("redeemUnits") )
                        transaction.setPlentiPointsUsed(jsonObjectTransaction.getString("redeemUnits"));

                }catch (Exception ex){
                    LogUtility.debug("Error in RedeemUnits");
                }

                //Read loyalty points earned
                try {
                    if(jsonObjectTransaction.has("pointsEarned") )
                        transaction.setLoyaltyPointsEarned(jsonObjectTransaction.getString("pointsEarned"));

                }catch (Exception ex1){
                    LogUtility.debug("Error in Points Earned");
                }

                //Read Brand Description
                try {
                    if(jsonObjectTransaction.has("siteBrandDescription") )
                        transaction.setBrandDescription(jsonObjectTransaction.getString("siteBrandDescription"));

                }catch (Exception ex1){
                    LogUtility.debug("Error in Brand Description");
                }
                try {
                    if(jsonObjectTransaction.has("loyaltyCardNumber") )
                        transaction.setLoyaltyCardNumber(jsonObjectTransaction.getString("loyaltyCardNumber"));

                }catch (Exception ex1){
                    LogUtility.debug("Error in Loyalty Card Number");
                }
                try {
                    if(jsonObjectTransaction.has("loyaltyCardType") )
                        transaction.setLoyaltyCard(LoyaltyCard.CardType.getLoyaltyType(jsonObjectTransaction.getString("loyaltyCardType")));

                }catch (Exception ex1){
                    LogUtility.debug("Error in Loyalty Card Type");
                }

                try {
                    //Read Discount Information, default to none
                    transaction.setPromotionApplied(PromotionType.None);
                    if(jsonObjectTransaction.has("appliedPromotion") ){
                        String promoType=jsonObjectTransaction.getString("appliedPromotion");
                        if(promoType!=null){
                            // The text is upper-cased before mapping, and only the two cases named
                            // in the switch are kept; any other mapped value becomes None. A null
                            // result from setPromotionType makes the switch throw, and the catch
                            // then also sets None.
                            promoType=promoType.toUpperCase();
                            switch (PromotionType.setPromotionType(promoType))
                            {
                                case CPGPromotion:
                                    transaction.setPromotionApplied(PromotionType.CPGPromotion);
                                    break;
                                case SamsungPayDiscount:
                                    transaction.setPromotionApplied(PromotionType.SamsungPayDiscount);
                                    break;
                                default:
                                    transaction.setPromotionApplied(PromotionType.None);
                                    break;

                            }
                        }
                    }
                }catch (Exception ex1){
                    transaction.setPromotionApplied(PromotionType.None);
                    LogUtility.debug("Error in Discount Applied");
                }

                //Read credit card information
                try {
                    // A card is attached only when both paymentType and creditCardNumber are
                    // present; paymentSubType is optional. The creditCardNumber value is stored as
                    // the last four digits exactly as given.
                    if(jsonObjectTransaction.has("paymentType")  && jsonObjectTransaction.has("creditCardNumber") ){
                        PaymentCard paymentCard=new PaymentCard();
                        paymentCard.setCardType(jsonObjectTransaction.getString("paymentType"));
                        paymentCard.setLast4digit(jsonObjectTransaction.getString("creditCardNumber"));
                        if(jsonObjectTransaction.has("paymentSubType") )
                            paymentCard.setCardSubType(jsonObjectTransaction.getString("paymentSubType"));
                        transaction.setPaymentCard(paymentCard);
                    }

                }catch (Exception ex1){
                    LogUtility.debug("Error in Loyalty Card Number");
                }

                //Read Data for applied promotions
                try {
                    if(jsonObjectTransaction.has("appliedPromotions") ){
                        JSONArray jsonPromotions =jsonObjectTransaction.getJSONArray("appliedPromotions");
                        List<AppliedPromotion> promotions = new ArrayList<AppliedPromotion>();
                        for(int p=0;p<jsonPromotions.length();p++) {
                            JSONObject jsonPromotion = jsonPromotions.getJSONObject(p);
                            // Each element is converted by AppliedPromotion's fromJSON, and the
                            // array is set again after every element. If the third of four
                            // elements fails, the first two stay on the transaction. An empty
                            // array sets nothing.
                            promotions.add(AppliedPromotion.Companion.fromJSON(jsonPromotion));
                            transaction.setAppliedPromotions(promotions.toArray(new AppliedPromotion[0]));
                        }
                    }

                }catch (Exception ex1){
                    LogUtility.debug("Error in appliedPromotions");
                }

                transaction.setGlobalTransactionID(jsonObjectTransaction.getString("globalTransactionId"));
                transaction.setName(jsonObjectTransaction.getString("name"));                        //Read address
                // Each address field is read with getString, so a missing city or zip also ends
                // the record early, without an address attached.
                JSONObject jsonObjectAddress = (JSONObject) jsonObjectTransaction.get("address");
                Address address = new Address();
                address.setAddress(jsonObjectAddress.getString("address1"));
                address.setCity(jsonObjectAddress.getString("city"));
                address.setCountry(jsonObjectAddress.getString("country"));
                address.setState(jsonObjectAddress.getString("state"));
                address.setZip(jsonObjectAddress.getString("zip"));
                transaction.setAddress(address);
            }
        }catch (Exception ex){
            LogUtility.error("Error Read Transaction Record", ex);
        }
        return transaction;
    }

    /**
     * Update transaction data with car wash
     * if globalTransactionID matches then add it to transaction
     */
    public static void updateTransactionDataWithCarWash() {
        //Only update when transactions exist
        if (TransactionSession.getTransactionData() != null && TransactionSession.getTransactionData().size() > 0) {
            //Update Transactions with Car Wash Code by matching globalTransactionID
            if (TransactionSession.getCarWashData() != null && TransactionSession.getCarWashData().size() > 0){
                // Runs only when both session lists are non-empty, so call it after
                // readTransactionData and readCarWashCodes have filled the session. Each
                // transaction with a non-empty global id gets the wash code of the car wash whose
                // id matches ignoring case; a transaction with no match keeps its current car wash
                // value.
                for (TransactionData transactionData : TransactionSession.getTransactionData()) {
                    if (transactionData.getGlobalTransactionID() != null && !transactionData.getGlobalTransactionID().isEmpty()) {
                        CarWashData carWashData = getCarWashDetailsByGlobalTransactionId(transactionData.getGlobalTransactionID());
                        if (carWashData != null)
                            transactionData.setCarWash(carWashData.getWashCode());
                    }
                }
                // Being inside the car wash check keeps setCarWashExpiredSoon from reading a null
                // list.
                setCarWashExpiredSoon();
            }
            // Update recent transaction with the first transaction in the list
            TransactionData recentTransaction = TransactionSession.getTransactionData().get(0);
            // Runs whenever transactions exist, even with no car wash data; because the list was
            // sorted when read, element 0 comes first in that ordering.
            TransactionSession.setRecentTransactionData(recentTransaction);
        }
    }

    /**
     * Marks the eligible car wash with the least time left and stores it as the expiring one.
     * Eligible means it has an expiration date and a time left and is not expired. For example, with eligible
     * times 30, 5 and 12, index 1 (5) is chosen; ties keep the earlier index. The -1 sentinel
     * means nothing was chosen yet. If the session list is null, this throws, so callers check it
     * first.
     */
    public static void setCarWashExpiredSoon(){
        Integer timeLeft=-1;
        int timeLeftIndex=0;
        int i=0;

        // The list is fetched through the session getter on each pass, so the scan and the later
        // flagging work on the session's current list.
        for (i=0;i<TransactionSession.getCarWashData().size();i++){
            CarWashData carWash=TransactionSession.getCarWashData().get(i);
            // Car wash is eligible if the expiration data and time left are present and it is not expired
            if (carWash.getWashCodeExipration()!=null && carWash.getTimeLeftInExpiry()!=null && !carWash.getIsExpired())
            if (timeLeft==-1){
                // An eligible code is never expired and has a time left, so its time left here is
                // positive.
                timeLeft=carWash.getTimeLeftInExpiry();
                timeLeftIndex=i;
            }

            else
            if (carWash.getTimeLeftInExpiry()<timeLeft ){
                // The else pairs with the inner if, so this comparison runs only for eligible
                // codes after the first one found.
                timeLeft=carWash.getTimeLeftInExpiry();
                timeLeftIndex=i;
            }
        }
        if (timeLeft!=-1){
            // Only the chosen entry is flagged, and the same object is stored as the expiring car
            // wash; when no code is eligible, neither is touched.
            TransactionSession.getCarWashData().get(timeLeftIndex).setExpireSoon(true);
            TransactionSession.setExpiringCarWashData(TransactionSession.getCarWashData().get(timeLeftIndex));
        }
    }

    /**
     * Returns the first stored transaction whose id equals the given one ignoring case, or null
     * when the list is null or nothing matches. A stored transaction with a null id makes this
     * throw; the single-record car wash reader catches it and returns its record without dates or
     * address.
     */
    private static TransactionData getTransactionDataByGlobalTransactionId(String globalTransactionId) {
        if (TransactionSession.getTransactionData() != null) {

            for (TransactionData tData : TransactionSession.getTransactionData()) {
                if (tData.getGlobalTransactionID().equalsIgnoreCase(globalTransactionId))
                    return tData;
            }
        }

        return null;
    }


    /**
     * Same first-match search over the car wash list, ignoring case. Here any exception, such as
     * an entry with a null id, is caught and logged, and the search returns null.
     */
    private static CarWashData getCarWashDetailsByGlobalTransactionId(String globalTransactionId) {
        try {
            if (TransactionSession.getCarWashData() != null) {
                for (CarWashData carWashData : TransactionSession.getCarWashData()) {
                    if (carWashData.getGlobalTransactionID().equalsIgnoreCase(globalTransactionId))
                        return carWashData;
                }
            }
        }catch (Exception ex){
            LogUtility.debug("History Implementation GetCarWashDetails "+ex.getMessage());
        }

        return null;
    }
}
