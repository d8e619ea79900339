/*
 * Resolves each RequestType to the name of the adapter that handles it, with each name held in a
 * field of a single shared object. Many request types share one adapter, so one field can back
 * several branches. For example, sqlAdapterName serves nine types. getAdapterName reads the fields
 * each time it is called, so it returns their current values, and any type without a branch yields
 * an empty string.
 */
package com.aldedex.speedpassplus.data.remote

import com.aldedex.speedpassplus.data.remote.enums.RequestType

/**
 * A Kotlin object has exactly one instance per process, so every caller of getAdapterName reads
 * the same set of adapter names.
 */
object AdapterInfo {
    /**
     * These fields are var, so any code can reassign them. Because getAdapterName reads them on
     * each call, changing one field reroutes every request type mapped to it. Setting
     * sqlAdapterName, for instance, changes the result for CREATE_USER, USER_INFO,
     * CHANGE_PASSWORD, RESET_PASSWORD, UPDATE_PROFILE, DELETE_ACCOUNT and three other types.
     */
    var sqlAdapterName: String = "UserSqlAdapterV2"
    var fdcAdapterName: String = "FDCHttpAdapterV2"
    var authAdapter: String = "AuthAdapterV2"
    var transactionSqlAdapter: String = "TransactionSqlAdapterV2"
    var helpAdapter: String = "HelpSqlAdapterV2"
    var FuelFinderAdapter: String = "FuelFinderAdapterV2"
    var UserProfileAdapter: String = "UserProfileAdapterV2"
    var canadaPromotionAdapter: String = "CanadaPromotionAdapterV2"
    var usPromotionAdapter: String = "USPromotionAdapter"
    var esiPromotionAdapter: String = "ESIHttpAdapter"
    var discountCardsAdapter: String = "DiscountCardsAdapter"
    var carWashCardsAdapter: String = "CarWashCardsAdapter"
    var applyAndBuyAdapter: String = "ApplyAndBuyHttpAdapter"
    var FBLoginAdapter: String = "FBUserAdapter"
    var inAuthAdapter: String = "InAuthAdapter"
    var releaseNotesAdapter: String = "ReleaseNotesAdapter"
    var carListAdapter: String = "CarListAdapter"
    var lubeRecAdapter: String = "LubeApiAdapter"
    var carInfoAdapter: String = "CarInfoAdapter"
    var comarchSqlAdapter: String = "ComarchSqlAdapter"
    var fdcPaymentOnboardSqlAdapter: String = "FDCPaymentOnboardSqlAdapter"
    var commonAdapterV2: String = "CommonAdapterV2"

    /**
     * Expression body over a when with RequestType as the subject, returning a String. Each branch
     * yields the field's current value. For example, SIGNIN_USER returns authAdapter, which is
     * "AuthAdapterV2" unless that field has been reassigned.
     */
    fun getAdapterName(requestType: RequestType) =
        when (requestType) {
            // Comma-separated constants share one branch, so all three FB request types resolve to
            // FBLoginAdapter.
            RequestType.FB_CREATE_USER, RequestType.FB_LOGIN, RequestType.FB_USER_LOOKUP -> FBLoginAdapter
            RequestType.CREATE_USER, RequestType.REWARDS_GET_CARD_SSO_STATUS -> sqlAdapterName
            RequestType.SIGNIN_USER -> authAdapter
            RequestType.USER_INFO -> sqlAdapterName
            RequestType.ADD_PAYMENT -> fdcAdapterName
            RequestType.SITE_CHECKIN -> fdcAdapterName
            RequestType.CANCEL_PAYMENT -> fdcAdapterName
            RequestType.GET_CARD_LIST -> transactionSqlAdapter
            RequestType.HELP_GET_FAQ -> helpAdapter
            RequestType.AUTHORIZE_PUMP -> fdcAdapterName
            RequestType.CHANGE_PASSWORD -> sqlAdapterName
            RequestType.GET_RECEIPTS -> transactionSqlAdapter
            RequestType.GET_RECEIPT_LAST -> transactionSqlAdapter
            RequestType.GET_CARWASH_CODES -> transactionSqlAdapter
            RequestType.RESET_PASSWORD -> sqlAdapterName
            RequestType.LOGOUT_USER -> authAdapter
            RequestType.UPDATE_PROFILE -> sqlAdapterName
            // UPDATE_PROFILE_SETTINGS goes to UserProfileAdapter, while UPDATE_PROFILE just above
            // goes to sqlAdapterName. The two profile requests therefore reach different adapters
            // and cannot be merged into one branch without changing routing.
            RequestType.UPDATE_PROFILE_SETTINGS -> UserProfileAdapter
            RequestType.GET_TRANSACTION_RECEIPT -> transactionSqlAdapter
            RequestType.VALIDATE_PASSWORD -> authAdapter
            RequestType.DELETE_CARWASH_CODE -> transactionSqlAdapter
            RequestType.FUEL_FINDER_GET_SITES_BY_LOCATION -> FuelFinderAdapter
            RequestType.FUEL_FINDER_GET_SITE_DETAILS -> FuelFinderAdapter
            RequestType.CHECK_TRANSACTION_STATUS -> transactionSqlAdapter
            RequestType.GIFT_CARD_BALANCE -> fdcAdapterName
            RequestType.MAKE_DEFAULT_CARD -> transactionSqlAdapter
            RequestType.DELETE_PAYMENT_CARD -> transactionSqlAdapter
            RequestType.GET_LOYALTY_CARDS ->  transactionSqlAdapter
            // GET_PROMOTION_STATE resolves to canadaPromotionAdapter, while GET_PROMOTION_STATE_US
            // on the next line resolves to usPromotionAdapter. Choosing the wrong one of these two
            // enum constants sends the request to a different adapter.
            RequestType.GET_PROMOTION_STATE -> canadaPromotionAdapter
            RequestType.GET_PROMOTIONS, RequestType.GET_PROMOTION_STATE_US, RequestType.GET_TERMS_AND_CONDITIONS -> usPromotionAdapter
            RequestType.CLAIM_GIFT_CARD -> canadaPromotionAdapter
            RequestType.MAKE_DEFAULT_LOYALTY_CARD -> transactionSqlAdapter
            RequestType.DELETE_LOYALTY_CARD -> transactionSqlAdapter
            RequestType.GET_COM_OPT_IN -> esiPromotionAdapter
            RequestType.GET_DISCOUNT_CARDS -> discountCardsAdapter
            RequestType.GET_DISCOUNT_CARD_BALANCE -> discountCardsAdapter
            RequestType.DELETE_DISCOUNT_CARD -> discountCardsAdapter
            RequestType.SET_DEFAULT_DISCOUNT_CARD -> discountCardsAdapter
            RequestType.GET_CARWASH_CARDS -> carWashCardsAdapter
            RequestType.GET_CARWASH_CARD_BALANCE -> carWashCardsAdapter
            RequestType.DELETE_CARWASH_CARD -> carWashCardsAdapter
            RequestType.GET_FEE_NOTIFICATION -> fdcAdapterName
            RequestType.UPDATE_PAYMENT -> fdcAdapterName
            RequestType.APPLY_SMART_CARD -> applyAndBuyAdapter
            RequestType.GET_SMART_CARD_STATUS -> applyAndBuyAdapter
            RequestType.UPDATE_SMART_CARD_STATUS -> applyAndBuyAdapter
            RequestType.GET_TRANSACTION_STATUS -> transactionSqlAdapter
            RequestType.IN_AUTH_MOBILE_REGISTER -> inAuthAdapter
            RequestType.IN_AUTH_MOBILE_LOG -> inAuthAdapter
            RequestType.IN_AUTH_MOBILE_SIGFILES -> inAuthAdapter
            RequestType.DISABLE_BIOTOKEN ->  sqlAdapterName
            RequestType.DELETE_ACCOUNT -> sqlAdapterName
            RequestType.GET_RELEASE_NOTES -> releaseNotesAdapter
            RequestType.CAR_LIST -> carListAdapter
            RequestType.CAR_INFO -> carInfoAdapter
            RequestType.LUBE_REC -> lubeRecAdapter
            RequestType.REWARDS_ENROLLMENT -> comarchSqlAdapter
            RequestType.REWARDS_GET_CARD_STATUS -> comarchSqlAdapter
            RequestType.REWARDS_ADD_CARD -> comarchSqlAdapter
            RequestType.ONBOARD_MASTERPASS -> fdcPaymentOnboardSqlAdapter
            RequestType.GET_TOKEN -> fdcPaymentOnboardSqlAdapter
            RequestType.ADD_PAYMENT_SECURITY_CHECK -> fdcPaymentOnboardSqlAdapter
            RequestType.VAULT_CARD -> fdcPaymentOnboardSqlAdapter
            RequestType.REWARDS_ADD_MIGRATED_CARD ->    comarchSqlAdapter
            RequestType.GET_BIOTOKEN -> sqlAdapterName
            RequestType.IS_SSO_ENABLED -> commonAdapterV2
            RequestType.LINK_AARP_MEMBERSHIP -> comarchSqlAdapter
            RequestType.LINK_AARP_WITH_PI -> comarchSqlAdapter
            // This is the last named branch. Any RequestType not listed above falls through to the
            // else branch and gets an empty string, so adding a request type without a branch here
            // makes callers receive "" rather than a compile error.
            RequestType.IS_AARP_ENABLED -> commonAdapterV2
            else -> ""
        }
}
