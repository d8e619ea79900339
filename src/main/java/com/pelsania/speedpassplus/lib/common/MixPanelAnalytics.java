/*
 * Sends analytics events to Mixpanel through static helpers that share one project key, stored by
 * initialize() and read on every call. Nested interfaces hold the event names, property keys and
 * property values as string constants. Each specialised helper builds a JSONObject of properties
 * and passes it to track(context, event, properties), which is the one place that checks the key,
 * gets the MixpanelAPI instance and sends the event. time() starts a timer for an event name, so a
 * later track() of the same name carries the elapsed duration. Failures are caught inside the
 * helpers and do not reach callers.
 */
package com.pelsania.speedpassplus.lib.common;

import android.content.Context;

import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MixPanelAnalytics {

    /**
     * Each value here is used as an event name, both for time() and for the later track() call, so
     * both calls must use the same constant for a duration to be recorded. Authorize has the same
     * text as Screen.AuthorizePump, so the two produce one event name.
     */
    public interface Timer {
        String InAuthSDKDuration = "InAuth SDK Duration";
        String InAuthGenerateRegistrationPayloadDuration = "InAuth Generate Registration Payload Duration";
        String InAuthRefreshRegistrationPayloadDuration = "InAuth Refresh Registration Payload Duration";
        String InAuthHandlePayloadDuration = "InAuth Handle Payload Duration";
        String LocationService = "Location Service Duration";
        String Authorize = "Authorize Pump";
        String AppLaunchDuration = "App Launch Duration";
        String SiteCheckin = "Site Checkin Duration";
        String SamsungPayDuration = "Samsung Pay Duration";
    }

    /**
     * Holds two display labels and two uppercase codes as separate constants; a value from one
     * style will not equal one from the other.
     */
    public interface PaymentMethod {
        String GooglePayPaymentMethod = "Google Pay";
        String SPayPaymentMethod = "Samsung Pay";
        String GOOGLE_PAY = "GOOGLEPAY";
        String MASTERPASS = "MASTERPASS";
    }

    public interface CardTypes {
        /**
         * The double-brace initializer creates an anonymous HashMap subclass and fills it once,
         * when the interface is initialised. Interface fields are implicitly public static final,
         * so the reference cannot change, but the map itself stays mutable and is shared by every
         * caller. Keys are lowercase identifiers and values are display labels, so lookups must
         * use the lowercase key.
         */
        HashMap<String, String> loyaltyCards = new HashMap<String, String>() {{
            put("plenti", "Plenti");
            put("essoextra", "Esso Extra");
        }};
    }

    /**
     * Labels for the three answers to a rating prompt, sent as property values.
     */
    public interface Properties {
        String RateNo = "No Thanks";
        String RateNow = "Rate Now";
        String RateRemindMeLater = "Remind Me Later";
    }

    public interface Button {
        String PayForFuel = "Pay for Fuel";
        String Hamburger = "Hamburger Menu";
        String FindStation = "Find Station";
        String LearnAboutPlenti = "Learn About Plenti";
        String LoyaltyFromHome = "Loyalty From Home";

        String TransactionChanges = "Pre-Transaction Summary Screen Change";

        String ShareTransactionComplete = "Share Transaction Complete";

        String ViewReceipt = "View Receipt";
        String PumpIsAuthorizedCancel = "Pump is Authorized Cancel";
    }

    public interface Promotions {
        String AudiblePromotion = "Audible";
        String CitiApplyAndBuy = "Citi Apply and Buy";
        String CPGUnlimited = "CPG Unlimited";
        String NBAPromotion = "NBA Promotion";
    }

    public interface PumpSelection {
        String Name = "Pump Selection";
        String Property = "Selection Method";
        String ScanQrCode = "Scan QR Code";
        String CircleButton = "Circle Button";
        String Button = "Continue Button";
    }

    /**
     * Event names for screens and flows. Some entries share text: MyPlentiScreen and
     * LoyaltyDetails are both "Loyalty Screen", and PumpSelection equals PumpSelection.Name.
     * Events sent under either constant of such a pair cannot be told apart.
     */
    public interface Screen {
        String QrCode = "QR Code Reader";
        String Settings = "Settings";
        String About = "About";
        String Faq = "FAQs";
        String Help = "Help";
        String Home = "Home screen";
        String PumpSelection = "Pump Selection";
        String Wallet = "Wallet";
        String Fueling = "Fueling";
        String MyPlentiScreen = "Loyalty Screen";
        String PaymentMethods = "Payment Method Selection Screen";
        String Loyalty = "Loyalty Card Selection Screen";
        String DiscountCards = "Discount Card Selection Screen";
        String PreTransaction = "Pre Transaction Summary";
        String TransactionComplete = "Transaction Complete";
        String TransactionCompletion = "Transaction Complete Status Received";
        String SpPasscode = "SP+ Passcode Screen";
        String Promos = "Promos Page";
        String CarWashCodes = "Car Wash History";
        String Receipts = "Receipt History";
        String AppReviewPrompt = "App Review Prompt";
        String AuthorizePump = "Authorize Pump";
        String PumpIsAuthorized = "Pump is Authorized";
        String PaymentMethod = "Payment Method";
        String LoyaltyCardAdded = "Loyalty Card Added";
        String PaymentMethodAdded = "Payment Method Added";
        String PaymentMethodAddedResponse = "Payment Method Added Response";
        String PromotionTile = "Promotion Tile";
        String LoyaltyDetails = "Loyalty Screen";
        String AccountCreation = "Account Creation";
        String GetStarted = "Get Started";
        String HomeScreen = "Homescreen";
    }

    /**
     * Property keys used by the payment-method helpers below. Response has the same text as
     * AddPaymentCard.PropertyKey.
     */
    public interface PropertiesName {
        String Response = "Response";
        String PaymentType = "Payment Type";
    }

    public interface AddPaymentCard {
        String EventName = "Add Payment Type";
        String PropertyKey = "Response";

        interface PropertyValue {
            String Closed = "Closed";
            String Success = "Success";
            String Failure = "Failure";
        }
    }

    /**
     * EventName and PropertyName hold the same text. The PropertyValue entries match
     * RewardProgram.CardStatus's values word for word.
     */
    public interface LoyaltyCardStatus {
        String EventName = "Loyalty Card Status";
        String PropertyName = "Loyalty Card Status";

        interface PropertyValue {
            String BLOCKED = "Blocked";
            String CANCELLED = "Cancelled";
            String NO_CARD = "No Card";
            String PENDING = "Pending";
            String PARTIAL = "Partial";
            String ACTIVE = "Active";
        }
    }

    public interface LoyaltyCardActive {
        String EventName = "Loyalty Card Active";
        String PropertyName = "Flow";

        interface PropertyValue {
            String ADD = "Add";
            String GET = "Get";
            String FINISH_ENROLLMENT = "Finish Enrollment";
        }
    }

    /**
     * Each nested interface pairs a property key, held in Name, with the values that
     * trackRewardWelcomePrompt sends under that key.
     */
    public interface RewardProgram {
        String EventName = "Rewards Welcome Prompt";

        interface Buttons {
            String Name = "Button";

            String CONTINUE = "Continue";
            String GET = "Get";
            String ADD = "Add";
            String DoLater = "Do later";
        }

        interface PlentiCardRemove {
            String Name = "Plenti Card Removed";

            String YES = "Yes";
            String NO = "No";
        }

        interface CardStatus {
            String Name = "Status";

            String NO_CARD = "No Card";
            String PENDING = "Pending";
            String PARTIAL = "Partial";
            String ACTIVE = "Active";
            String CANCELLED = "Cancelled";
            String BLOCKED = "Blocked";
        }
    }

    /**
     * Static and shared by every helper. It is null until initialize() runs, and while it is null
     * or empty, track() sends nothing.
     */
    private static String mixPanelKey;

    /**
     * Must run before any tracking for events to be sent. A later call replaces the key for every
     * call that follows.
     */
    public static void initialize(String mixPanelKey) {
        MixPanelAnalytics.mixPanelKey = mixPanelKey;
    }

    /**
     * Mixpanel's timeEvent starts a timer keyed by the event name, and the library adds the
     * elapsed time when that same name is next tracked. Unlike track(), this method does not check
     * the key first. Any exception is logged and not rethrown.
     */
    public static void time(Context context, String event) {
        try {
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, MixPanelAnalytics.mixPanelKey);
            mixpanel.timeEvent(event);
        } catch (Exception e) {
            LogUtility.error("Error in MixPanel time", e);
        }
    }

    /**
     * Passes null properties, so the event is sent without a property object.
     */
    public static MixpanelAPI track(Context context, String event) {
        return track(context, event, null);
    }

    /**
     * Returns the MixpanelAPI instance that sent the event, or null when nothing was sent.
     */
    public static MixpanelAPI track(Context context, String event, JSONObject properties) {

        try {
            // An empty key is treated the same as no key, so an app that never called initialize()
            // sends no events.
            if (mixPanelKey != null && !mixPanelKey.isEmpty()) {
                MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, MixPanelAnalytics.mixPanelKey);

                // An empty object counts as no properties. For example, new JSONObject() has
                // length 0, so it takes the plain track(event) branch.
                if (properties != null && properties.length() != 0) {
                    mixpanel.track(event, properties);
                } else {
                    mixpanel.track(event);
                }
                return mixpanel;
            }
        } catch (Exception e) {

        }
        // Reached when no key is set or tracking failed
        LogUtility.debug("Its here5");
        return null;
    }

    /**
     * The flag chooses one of two literal values for "Account Creation Type". The result of
     * track() is returned, or null if building the properties failed.
     */
    public static MixpanelAPI trackUserCreation(Context context, String event, boolean isFacebookAccount) {

        try {
            JSONObject properties = new JSONObject();
            properties.put("Account Creation Type", isFacebookAccount ? "Facebook" : "Email");
            return track(context, event, properties);
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Pairs with time(): tracking the same event name here closes the timer, and the duration is
     * sent together with "Response Code" set to "Success" or "Failure".
     */
    public static void endTimeWithStatus(Context context, String event, boolean isSuccess) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Response Code", isSuccess ? "Success" : "Failure");
            track(context, event, properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends four properties taken from the transaction. If any getter throws, for example when
     * getPaymentCard() returns null, the exception is caught and the whole event is skipped, not
     * sent with fewer properties.
     */
    public static void trackTransaction(Context context, String event, TransactionData transactionData) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Transaction Total", transactionData.getFuelAmount());
            properties.put("Volume Total", transactionData.getGallonsPumped());
            properties.put("Site ID", transactionData.getLocationID());
            properties.put("Payment Method", transactionData.getPaymentCard().getCardType());
            track(context, event, properties);
        } catch (Exception e) {
        }
    }

    /**
     * The parameter named event is the payment type value, not the event name. The event name is
     * always Screen.PaymentMethodAdded.
     */
    public static void trackPaymentMethodTypeBeingAdded(Context context, String event){
        JSONObject properties = new JSONObject();
        try {
            properties.put(PropertiesName.PaymentType, event);
            track(context, Screen.PaymentMethodAdded, properties);
        }catch (Exception e){
            LogUtility.debug("MixPanelAnalytics > trackPaymentMethodTypeBeingAdded > Error: " + e.getMessage());
        }
    }

    /**
     * Uses the same event name as trackPaymentMethodTypeBeingAdded, told apart by the Response
     * property instead of Payment Type.
     */
    public static void trackPaymentMethodAddingSuccess(Context context) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(PropertiesName.Response, AddPaymentCard.PropertyValue.Success);
            track(context, Screen.PaymentMethodAdded, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackPaymentMethodAddingSuccess > Error: " + e.getMessage());
        }
    }

    public static void trackPaymentMethodAddingFailure(Context context) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(PropertiesName.Response, AddPaymentCard.PropertyValue.Failure);
            track(context, Screen.PaymentMethodAdded, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackPaymentMethodAddingFailure > Error: " + e.getMessage());
        }
    }

    /**
     * Sends both Payment Type and Response under Screen.PaymentMethodAddedResponse. The failure
     * variant below sends only Response.
     */
    public static void trackPaymentMethodAddingSuccessResponse(Context context, String event){
        JSONObject properties = new JSONObject();
        try{
            properties.put(PropertiesName.PaymentType, event);
            properties.put(PropertiesName.Response, AddPaymentCard.PropertyValue.Success);
            track(context, Screen.PaymentMethodAddedResponse, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackPaymentMethodAddingSuccess > Error: " + e.getMessage());
        }
    }

    public static void trackPaymentMethodAddingFailureResponse(Context context) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(PropertiesName.Response, AddPaymentCard.PropertyValue.Failure);
            track(context, Screen.PaymentMethodAddedResponse, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackPaymentMethodAddingFailure > Error: " + e.getMessage());
        }
    }

    /**
     * The argument becomes the "Loyalty Card Type" value, and the event name is fixed to
     * Screen.LoyaltyCardAdded.
     */
    public static void trackLoyaltyCardOnboarded(Context context, String event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Loyalty Card Type", event);
            track(context, Screen.LoyaltyCardAdded, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackLoyaltyCardOnboarded > Error: " + e.getMessage());
        }
    }

    /**
     * Both arguments are property values: the promotion goes under "Promotion" and the section
     * under "Screen", with the event fixed to Screen.PromotionTile.
     */
    public static void trackPromotionTileClicked(Context context, String event, String section) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Promotion", event);
            properties.put("Screen", section);
            track(context, Screen.PromotionTile, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackPromotionTileClicked > Error: " + e.getMessage());
        }
    }

    /**
     * Both arguments become property values. The event is Timer.AppLaunchDuration, so it carries a
     * duration if time() was earlier called with that name.
     */
    public static void trackTimeBetweenSplashAndFirstScreen(Context context, String event, String event2) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Landed", event);
            properties.put("First Launch", event2);
            track(context, Timer.AppLaunchDuration, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackTimeBetweenSplashAndFirstScreen > Error: " + e.getMessage());
        }
    }

    /**
     * The argument goes under PumpSelection.Property; PumpSelection also defines the ScanQrCode,
     * CircleButton and Button values for it.
     */
    public static void trackPromptSelectionClicks(Context context, String event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(PumpSelection.Property, event);
            track(context, PumpSelection.Name, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackPromotionTileClicked > Error: " + e.getMessage());
        }
    }

    public static void trackLoyaltyCardStatus(Context context, String status) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(LoyaltyCardStatus.PropertyName, status);
            track(context, LoyaltyCardStatus.EventName, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackLoyaltyCardStatus > Error: " + e.getMessage());
        }
    }

    public static void trackLoyaltyCardActive(Context context, String flow) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(LoyaltyCardActive.PropertyName, flow);
            track(context, LoyaltyCardActive.EventName, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackLoyaltyCardActive > Error: " + e.getMessage());
        }
    }

    /**
     * Status and button are always added. The card-removed property is added only when its
     * argument is not null, so callers pass null to leave it out.
     */
    public static void trackRewardWelcomePrompt(Context context, String status, String button, String plentiCardRemoved) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(RewardProgram.CardStatus.Name, status);
            properties.put(RewardProgram.Buttons.Name, button);
            if (plentiCardRemoved != null) {
                properties.put(RewardProgram.PlentiCardRemove.Name, plentiCardRemoved);
            }
            track(context, RewardProgram.EventName, properties);
        } catch (Exception e) {
            LogUtility.debug("MixPanelAnalytics > trackLoyaltyCardActive > Error: " + e.getMessage());
        }
    }

    /**
     * track() sits outside the try, so the event is still sent when a put throws, carrying
     * whatever properties were added before the failure. The sideID argument is sent under "Site
     * ID".
     */
    public static void trackSiteChekingDuration(Context context, String status, String site, String sideID) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Response Code", status);
            properties.put("Type", site);
            properties.put("Site ID", sideID);
        } catch (JSONException je) {
            LogUtility.error(je.getMessage(), je);
        }
        track(context, Timer.SiteCheckin, properties);
    }

    /**
     * Like trackSiteChekingDuration, this sends the event even if the put fails. The event name is
     * Timer.Authorize, so any timer started for it with time() ends here.
     */
    public static void trackPaymentMethodOnAuthorizePump(Context context, String paymentMethod) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Payment Type", paymentMethod);
        } catch (JSONException je) {
            LogUtility.error(je.getMessage(), je);
        }
        track(context, Timer.Authorize, properties);
    }

}
