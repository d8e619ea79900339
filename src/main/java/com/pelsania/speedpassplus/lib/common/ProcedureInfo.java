/*
 * Translates each RequestType constant into the procedure name string used for that request,
 * through a single switch. The strings cannot be derived from the constant names: USER_INFO
 * becomes "getUserInfoLast" and GET_CARD_LIST becomes "getPaymentTypes", so every new request type
 * needs its own case. Constants without a case get an empty string back, not null.
 */
package com.pelsania.speedpassplus.lib.common;

public class ProcedureInfo {

    /**
     * These two constants have the same text as the strings in the FUEL_FINDER cases, but the
     * switch repeats them as literals. Changing a constant here does not change what
     * getProcedureName returns.
     */
    public static final String GetSitesByLocation = "getSitesByLocation";
    public static final String GetSiteDetails = "getSiteDetails";

    /**
     * Switching on a null enum throws NullPointerException in Java, so requestType must not be
     * null.
     */
    public static String getProcedureName(RequestType requestType) {
        // Starts as an empty string, so a constant that reaches default returns "" to the caller.
        String procedureName = "";

        switch (requestType) {
            // String comparison in Java is case-sensitive, so each literal must keep its exact
            // spelling and casing; "getCarWashCards" and "getCarwashCardBalance" differ in case.
            case CREATE_USER:
                procedureName = "createUser";
                break;
            case USER_INFO:
                procedureName = "getUserInfoLast";
                break;
            // CHANGE_PASSWORD, VALIDATE_PASSWORD and RESET_PASSWORD map to three separate
            // procedures.
            case CHANGE_PASSWORD:
                procedureName = "changePassword";
                break;
            case HELP_GET_FAQ:
                procedureName = "getFaqs";
                break;
            case SIGNIN_USER:
                procedureName = "login";
                break;


            case LOGOUT_USER:
                procedureName = "logout";
                break;

            // UPDATE_PROFILE_SETTINGS and UPDATE_PROFILE are distinct: "updateUserProfile" versus
            // "updateProfile".
            case UPDATE_PROFILE_SETTINGS:
                procedureName = "updateUserProfile";
                break;
            case UPDATE_PROFILE:
                procedureName = "updateProfile";
                break;
            case VALIDATE_PASSWORD:
                procedureName = "validatePassword";
                break;
            // GET_RECEIPTS and GET_RECEIPT_LAST differ only by the "Last" suffix, the same pattern
            // as USER_INFO's "getUserInfoLast".
            case GET_RECEIPTS:
                procedureName = "getTransactionHistory";
                break;
            case GET_RECEIPT_LAST:
                procedureName = "getTransactionHistoryLast";
                break;
            case GET_CARWASH_CODES:
                procedureName = "getCarWashCodes";
                break;
            case DELETE_CARWASH_CODE:
                procedureName = "removeCarwashCode";
                break;
            case GET_TRANSACTION_RECEIPT:
                procedureName = "getTransactionReceipt";
                break;
            case RESET_PASSWORD:
                procedureName = "resetPassword";
                break;
            case ADD_PAYMENT:
                procedureName = "addPayment";
                break;
            case ADD_PAYMENT_SECURITY_CHECK:
                procedureName = "addPaymentSecurityCheck";
                break;
            case GET_CARD_LIST:
                procedureName = "getPaymentTypes";
                break;
            case AUTHORIZE_PUMP:
                procedureName = "authorizPump";
                break;
            case CANCEL_PAYMENT:
                procedureName = "cancelRequest";
                break;
            // GET_TRANSACTION_STATUS and CHECK_TRANSACTION_STATUS both return
            // "checkTransactionStatus", so callers get the same name from either constant.
            case GET_TRANSACTION_STATUS:
                procedureName = "checkTransactionStatus";
                break;
            case FB_LOGIN:
                procedureName = "fbAssociateAccount";
                break;
            case FB_USER_LOOKUP:
                procedureName = "fbUserLookUp";
                break;
            case FB_CREATE_USER:
                procedureName = "fbCreateUser";
                break;
            case SITE_CHECKIN:
                procedureName = "siteCheckinRequest";
                break;
            // These two cases return the same text as the GetSitesByLocation and GetSiteDetails
            // constants above.
            case FUEL_FINDER_GET_SITES_BY_LOCATION:
                procedureName = "getSitesByLocation";
                break;
            case FUEL_FINDER_GET_SITE_DETAILS:
                procedureName = "getSiteDetails";
                break;
            // The car-wash variant appends "WithCarWash" to the same base name as AUTHORIZE_PUMP.
            case AUTHORIZE_PUMP_WITH_CAR_WASH:
                procedureName = "authorizPumpWithCarWash";
                break;
            case CHECK_TRANSACTION_STATUS:
                procedureName = "checkTransactionStatus";
                break;
            case GIFT_CARD_BALANCE:
                procedureName = "getGiftCardBalance";
                break;
            case MAKE_DEFAULT_CARD:
                procedureName = "setAsDefaultCard";
                break;
            case DELETE_PAYMENT_CARD:
                procedureName = "removeCard";
                break;
            case GET_LOYALTY_CARDS:
                procedureName = "getLoyaltyCards";
                break;
            case DELETE_LOYALTY_CARD:
                procedureName = "removeLoyaltyCard";
                break;
            // GET_PROMOTION_STATE and GET_PROMOTION_STATE_US both return "getPromotionState"; the
            // constants differ but the procedure is the same.
            case GET_PROMOTION_STATE:
                procedureName = "getPromotionState";
                break;
            case GET_PROMOTION_STATE_US:
                procedureName = "getPromotionState";
                break;
            case GET_PROMOTIONS:
                procedureName = "getPromotions";
                break;
            case CLAIM_GIFT_CARD:
                procedureName = "claimGiftCard";
                break;
            case MAKE_DEFAULT_LOYALTY_CARD:
                procedureName = "setAsDefaultLoyaltyCard";
                break;
            case GET_COM_OPT_IN:
                procedureName = "getComOptIn";
                break;
            case GET_DISCOUNT_CARDS:
                procedureName = "getDiscountCards";
                break;
            case GET_DISCOUNT_CARD_BALANCE:
                procedureName = "getDiscountCardBalance";
                break;
            case DELETE_DISCOUNT_CARD:
                procedureName = "removeDiscountCard";
                break;
            case SET_DEFAULT_DISCOUNT_CARD:
                procedureName = "setDefaultDiscountCard";
                break;
            case GET_CARWASH_CARDS:
                procedureName = "getCarWashCards";
                break;
            case GET_CARWASH_CARD_BALANCE:
                procedureName = "getCarwashCardBalance";
                break;
            case DELETE_CARWASH_CARD:
                procedureName = "removeCarWashCard";
                break;
            case GET_FEE_NOTIFICATION:
                procedureName = "getFeeNotification";
                break;
            case UPDATE_PAYMENT:
                procedureName = "updatePayment";
                break;
            case APPLY_SMART_CARD:
                procedureName = "applySmartCard";
                break;
            case GET_SMART_CARD_STATUS:
                procedureName = "getSmartCardStatus";
                break;
            // UPDATE_SMART_CARD_STATUS maps to "updateAndGetStatus", a name that does not follow
            // its constant.
            case UPDATE_SMART_CARD_STATUS:
                procedureName = "updateAndGetStatus";
                break;

            // The three IN_AUTH_MOBILE cases and DISABLE_BIOTOKEN each map to a procedure of
            // matching name.
            case IN_AUTH_MOBILE_REGISTER:
                procedureName = "inAuthMobileRegister";
                break;
            case IN_AUTH_MOBILE_LOG:
                procedureName = "inAuthMobileLog";
                break;
            case IN_AUTH_MOBILE_SIGFILES:
                procedureName = "inAuthMobileSigfiles";
                break;
            case DISABLE_BIOTOKEN:
                procedureName = "disableBiotoken";
                break;

            case GET_RELEASE_NOTES:
                procedureName = "getReleaseNotes";
                break;

            // The car-information cases each have their own procedure. CAR_LIST_TRIM and
            // CAR_LIST_TRIM_AND_ENGINE_TYPE differ, as do GET_ENGINE_TYPE and the combined trim
            // call.
            case CAR_LIST_MAKE:
                procedureName = "getCarMakes";
                break;
            case CAR_LIST_MODEL:
                procedureName = "getCarModels";
                break;
            case CAR_LIST_YEAR:
                procedureName = "getModelYears";
                break;
            case CAR_LIST_TRIM:
                procedureName = "getTrim";
                break;
            case CAR_LIST_TRIM_AND_ENGINE_TYPE:
                procedureName = "getTrimAndEngineTypes";
                break;
            case CAR_FUEL_TYPE:
                procedureName = "getCarFuelType";
                break;
            case CAR_INFO_EXXON_FUEL:
                procedureName = "getEXXONFuelType";
                break;
            case CAR_INFO_UPDATE:
                procedureName = "updateCarInfo";
                break;
            case GET_ENGINE_TYPE:
                procedureName = "getEngineTypes";
                break;
            case LUBE_REC_MAIN:
                procedureName = "getLubRecommendation";
                break;
            // REWARDS_ENROLLMENT maps to "enrollUser", and REWARDS_ADD_CARD and
            // REWARDS_ADD_MIGRATED_CARD map to two separate procedures.
            case REWARDS_ENROLLMENT:
                procedureName = "enrollUser";
                break;
            case REWARDS_GET_CARD_STATUS:
                procedureName = "getCardStatus";
                break;
            case REWARDS_ADD_CARD:
                procedureName = "addCard";
                break;
            case REWARDS_ADD_MIGRATED_CARD:
                procedureName = "addMigratedCard";
                break;
            case ONBOARD_MASTERPASS:
                procedureName = "onBoardMasterpass";
                break;
            case GET_TOKEN:
                procedureName = "getToken";
                break;
            case VAULT_CARD:
                procedureName = "vaultCard";
                break;
            // Reached by any constant not listed above, which leaves procedureName as the empty
            // string.
            default:
                break;
        }

        return procedureName;
    }
}
