/*
 * Maps each request kind to the name of the server adapter that handles it. The single static
 * lookup, getAdapterName, switches over RequestType and returns one of the string fields declared
 * at the top of the class. It uses no other state and needs no call order. Many request kinds
 * share one adapter, and some adapters are reached from several separate case groups. To find
 * every kind routed to one adapter, search every case for that field.
 */
package com.pelsania.speedpassplus.lib.common;

public class AdapterInfo {

    /**
     * These names are package-private and not final, so code in this package can reassign one, and
     * every later getAdapterName call for the matching kinds returns the new value.
     */
    static String sqlAdapterName = "UserSqlAdapterV2";
    static String inAuthAdapter = "InAuthAdapter";
    static String fdcAdapterName = "FDCHttpAdapterV2";
    static String authAdapter = "AuthAdapterV2";
    static String FBLoginAdapter = "FBUserAdapter";
    static String transactionSqlAdapter = "TransactionSqlAdapterV2";
    static String helpAdapter = "HelpSqlAdapterV2";
    static String FuelFinderAdapter = "FuelFinderAdapterV2";
    static String canadaPromotionAdapter = "CanadaPromotionAdapterV2";
    static String usPromotionAdapter = "USPromotionAdapter";
    static String carWashCardsAdapter = "CarWashCardsAdapter";
    static String discountCardsAdapter = "DiscountCardsAdapter";
    static String comarchSqlAdapter = "ComarchSqlAdapter";
    static String applyAndBuyAdapter = "ApplyAndBuyHttpAdapter";
    static String esiPromotionAdapter = "ESIHttpAdapter";
    static String releaseNotesAdapter = "ReleaseNotesAdapter";
    static String carListAdapter = "CarListAdapter";
    static String carInfoAdapter = "CarInfoAdapter";
    static String UserProfileAdapter = "UserProfileAdapterV2";
    static String lubeRecAdapter = "LubeApiAdapter";
    static String fdcPaymentOnboardSqlAdapter = "FDCPaymentOnboardSqlAdapter";

    /**
     * Returns the adapter name for requestType from a single switch; labels listed together
     * without a break share one result, e.g. FB_USER_LOOKUP falls through with FB_LOGIN and
     * FB_CREATE_USER to "FBUserAdapter".
     */
    public static String getAdapterName(RequestType requestType) {
        // This is the result for any kind with no case below, so an unrouted kind yields the empty
        // string instead of an error.
        String adapterName = "";
        // Switching on a null requestType throws NullPointerException before any case runs.
        switch (requestType) {
            case CREATE_USER:
                adapterName = sqlAdapterName;
                break;
            case FB_LOGIN:
            case FB_CREATE_USER:
            case FB_USER_LOOKUP:
                adapterName = FBLoginAdapter;
                break;
            case SIGNIN_USER:
                adapterName = authAdapter;
                break;
            case IN_AUTH_MOBILE_REGISTER:
            case IN_AUTH_MOBILE_LOG:
            case IN_AUTH_MOBILE_SIGFILES:
                adapterName = inAuthAdapter;
                break;
            // ADD_PAYMENT, SITE_CHECKIN and CANCEL_PAYMENT each have their own case but all return
            // fdcAdapterName, the same value as the GIFT_CARD_BALANCE group further down, so
            // reassigning that one field moves all seven kinds.
            case ADD_PAYMENT:
                adapterName = fdcAdapterName;
                break;
            case SITE_CHECKIN:
                adapterName = fdcAdapterName;
                break;
            case CANCEL_PAYMENT:
                adapterName = fdcAdapterName;
                break;
            case FUEL_FINDER_GET_SITES_BY_LOCATION:
            case FUEL_FINDER_GET_SITE_DETAILS:
                adapterName = FuelFinderAdapter;
                break;
            // Thirteen kinds, covering payment cards, loyalty cards, receipts, transaction status
            // and car wash codes, all resolve to transactionSqlAdapter.
            case GET_CARD_LIST:
            case MAKE_DEFAULT_CARD:
            case DELETE_PAYMENT_CARD:
            case GET_LOYALTY_CARDS:
            case GET_RECEIPT_LAST:
            case CHECK_TRANSACTION_STATUS:
            case GET_RECEIPTS:
            case DELETE_LOYALTY_CARD:
            case MAKE_DEFAULT_LOYALTY_CARD:
            case GET_TRANSACTION_RECEIPT:
            case GET_CARWASH_CODES:
            case DELETE_CARWASH_CODE:
            case GET_TRANSACTION_STATUS:
                adapterName = transactionSqlAdapter;
                break;
            case GET_RELEASE_NOTES:
                adapterName = releaseNotesAdapter;
                break;
            case HELP_GET_FAQ:
                adapterName = helpAdapter;
                break;
            case GIFT_CARD_BALANCE:
            case AUTHORIZE_PUMP:
            case GET_FEE_NOTIFICATION:
            case UPDATE_PAYMENT:
                adapterName = fdcAdapterName;
                break;
            // USER_INFO through DISABLE_BIOTOKEN share sqlAdapterName with CREATE_USER above.
            case USER_INFO:
            case CHANGE_PASSWORD:
            case RESET_PASSWORD:
            case UPDATE_PROFILE:
            case DISABLE_BIOTOKEN:
                adapterName = sqlAdapterName;
                break;
            // These resolve to the same adapter as SIGNIN_USER.
            case VALIDATE_PASSWORD:
            case LOGOUT_USER:
                adapterName = authAdapter;
                break;
            case UPDATE_PROFILE_SETTINGS:
                adapterName = UserProfileAdapter;
                break;
            // GET_PROMOTION_STATE and GET_PROMOTION_STATE_US go to different adapters, so the two
            // promotion-state kinds are not interchangeable.
            case GET_PROMOTION_STATE:
            case CLAIM_GIFT_CARD:
                adapterName = canadaPromotionAdapter;
                break;
            case GET_PROMOTIONS:
            case GET_PROMOTION_STATE_US:
                adapterName = usPromotionAdapter;
                break;
            case GET_COM_OPT_IN:
                adapterName = esiPromotionAdapter;
                break;
            case GET_DISCOUNT_CARDS:
            case GET_DISCOUNT_CARD_BALANCE:
            case DELETE_DISCOUNT_CARD:
            case SET_DEFAULT_DISCOUNT_CARD:
                adapterName = discountCardsAdapter;
                break;
            // Car wash cards use their own adapter, unlike GET_CARWASH_CODES and
            // DELETE_CARWASH_CODE, which resolve to transactionSqlAdapter above.
            case GET_CARWASH_CARDS:
            case GET_CARWASH_CARD_BALANCE:
            case DELETE_CARWASH_CARD:
                adapterName = carWashCardsAdapter;
                break;
            case APPLY_SMART_CARD:
            case GET_SMART_CARD_STATUS:
            case UPDATE_SMART_CARD_STATUS:
                adapterName = applyAndBuyAdapter;
                break;
            case CAR_INFO:
                adapterName = carInfoAdapter;
                break;
            case CAR_LIST:
                adapterName = carListAdapter;
                break;
            case LUBE_REC:
                adapterName = lubeRecAdapter;
                break;
            //paymentOnboardingRequestTypes
            case ONBOARD_MASTERPASS:
            case GET_TOKEN:
            case ADD_PAYMENT_SECURITY_CHECK:
            case VAULT_CARD:
                adapterName = fdcPaymentOnboardSqlAdapter;
                break;
            //Rewards RequestType
            case REWARDS_ENROLLMENT:
            case REWARDS_GET_CARD_STATUS:
            case REWARDS_ADD_CARD:
            case REWARDS_ADD_MIGRATED_CARD:
                adapterName = comarchSqlAdapter;
                break;
        }
        // Holds either the matched field's current value or the empty string set at the start.
        return adapterName;
    }

}
