/*
 * Maps each RequestType to the procedure name string that ExxonRepository.execute passes to
 * WLAdapterService.generateMakeCall, next to the adapter name taken from AdapterInfo for the same
 * or another type. The whole mapping is one `when`, so it holds no state and callers can use it in
 * any order. Some procedure names reuse one string for several request types, and some do not
 * follow the wording of their enum constant. Any type left out of the `when` falls to the final
 * branch and comes back as an empty string.
 */
package com.aldedex.speedpassplus.data.remote

import com.aldedex.speedpassplus.data.remote.enums.RequestType

/**
 * A stateless singleton, so getProcedureName can be called from any coroutine without setup.
 */
object ProcedureInfo {
    /**
     * These two constants hold the same text that getProcedureName returns for
     * FUEL_FINDER_GET_SITES_BY_LOCATION and FUEL_FINDER_GET_SITE_DETAILS. The `when` below uses
     * its own literals, so renaming a constant does not change what that method returns.
     */
    val GetSitesByLocation = "getSitesByLocation"
    val GetSiteDetails = "getSiteDetails"

    /**
     * Returns the procedure name for requestType by a single lookup. For example, SIGNIN_USER
     * gives "login" and GET_CARD_LIST gives "getPaymentTypes".
     */
    fun getProcedureName(requestType : RequestType) : String{
        var paymentValue = "getPromotionState"
        // Every branch, the fallback included, assigns paymentValue, so the value returned is the
        // one set by the matched branch.
        when(requestType){
            RequestType.FB_USER_LOOKUP -> paymentValue = "fbUserLookUp"
            RequestType.FB_LOGIN -> paymentValue = "fbAssociateAccount"
            RequestType.FB_CREATE_USER -> paymentValue = "fbCreateUser"
            RequestType.CREATE_USER -> paymentValue = "createUser"
            RequestType.SIGNIN_USER -> paymentValue = "login"
            // The returned name carries a "Last" suffix that the enum constant does not have.
            // GET_RECEIPT_LAST below follows the same pattern.
            RequestType.USER_INFO -> paymentValue = "getUserInfoLast"
            RequestType.ADD_PAYMENT -> paymentValue = "addPayment"
            RequestType.SITE_CHECKIN -> paymentValue = "siteCheckinRequest"
            RequestType.GET_CARD_LIST -> paymentValue = "getPaymentTypes"
            RequestType.HELP_GET_FAQ -> paymentValue = "getFaqs"
            RequestType.CANCEL_PAYMENT -> paymentValue = "cancelRequest"
            RequestType.AUTHORIZE_PUMP -> paymentValue = "authorizPump"
            RequestType.CHANGE_PASSWORD -> paymentValue = "changePassword"
            RequestType.GET_RECEIPTS -> paymentValue = "getTransactionHistory"
            RequestType.GET_RECEIPT_LAST -> paymentValue = "getTransactionHistoryLast"
            RequestType.GET_CARWASH_CODES -> paymentValue = "getCarWashCodes"
            RequestType.RESET_PASSWORD -> paymentValue = "resetPassword"
            RequestType.LOGOUT_USER -> paymentValue = "logout"
            RequestType.UPDATE_PROFILE -> paymentValue = "updateProfile"
            RequestType.UPDATE_PROFILE_SETTINGS -> paymentValue = "updateUserProfile"
            RequestType.GET_TRANSACTION_RECEIPT -> paymentValue = "getTransactionReceipt"
            RequestType.VALIDATE_PASSWORD -> paymentValue = "validatePassword"
            RequestType.DELETE_CARWASH_CODE -> paymentValue = "removeCarwashCode"
            // These literals match the GetSitesByLocation and GetSiteDetails constants above but
            // are written out again here.
            RequestType.FUEL_FINDER_GET_SITES_BY_LOCATION -> paymentValue = "getSitesByLocation"
            RequestType.FUEL_FINDER_GET_SITE_DETAILS -> paymentValue = "getSiteDetails"
            RequestType.AUTHORIZE_PUMP_WITH_CAR_WASH -> paymentValue = "authorizPumpWithCarWash"
            // Both status types send the same procedure name, so the request body and adapter are
            // the only things that can set their calls apart.
            RequestType.CHECK_TRANSACTION_STATUS, RequestType.GET_TRANSACTION_STATUS -> paymentValue = "checkTransactionStatus"
            RequestType.GIFT_CARD_BALANCE -> paymentValue = "getGiftCardBalance"
            RequestType.MAKE_DEFAULT_CARD -> paymentValue = "setAsDefaultCard"
            RequestType.DELETE_PAYMENT_CARD -> paymentValue = "removeCard"
            RequestType.GET_LOYALTY_CARDS -> paymentValue = "getLoyaltyCards"
            // GET_PROMOTION_STATE_US shares this name with GET_PROMOTION_STATE. execute pairs the
            // name with AdapterInfo.getAdapterName for the same type, so only that adapter name
            // can tell the two calls apart.
            RequestType.GET_PROMOTION_STATE, RequestType.GET_PROMOTION_STATE_US -> paymentValue = "getPromotionState"
            RequestType.GET_PROMOTIONS -> paymentValue = "getPromotions"
            RequestType.CLAIM_GIFT_CARD -> paymentValue = "claimGiftCard"
            RequestType.MAKE_DEFAULT_LOYALTY_CARD -> paymentValue = "setAsDefaultLoyaltyCard"
            RequestType.DELETE_LOYALTY_CARD -> paymentValue = "removeLoyaltyCard"
            RequestType.GET_COM_OPT_IN -> paymentValue = "getComOptIn"
            RequestType.GET_DISCOUNT_CARDS -> paymentValue = "getDiscountCards"
            RequestType.GET_DISCOUNT_CARD_BALANCE -> paymentValue = "getDiscountCardBalance"
            RequestType.DELETE_DISCOUNT_CARD -> paymentValue = "removeDiscountCard"
            RequestType.SET_DEFAULT_DISCOUNT_CARD -> paymentValue = "setDefaultDiscountCard"
            RequestType.GET_CARWASH_CARDS -> paymentValue = "getCarWashCards"
            RequestType.GET_CARWASH_CARD_BALANCE -> paymentValue = "getCarwashCardBalance"
            RequestType.DELETE_CARWASH_CARD -> paymentValue = "removeCarWashCard"
            RequestType.GET_FEE_NOTIFICATION -> paymentValue = "getFeeNotification"
            RequestType.UPDATE_PAYMENT -> paymentValue = "updatePayment"
            RequestType.APPLY_SMART_CARD -> paymentValue = "applySmartCard"
            RequestType.GET_SMART_CARD_STATUS -> paymentValue = "getSmartCardStatus"
            RequestType.UPDATE_SMART_CARD_STATUS -> paymentValue = "updateAndGetStatus"
            RequestType.IN_AUTH_MOBILE_REGISTER -> paymentValue = "inAuthMobileRegister"
            RequestType.IN_AUTH_MOBILE_LOG -> paymentValue = "inAuthMobileLog"
            RequestType.IN_AUTH_MOBILE_SIGFILES -> paymentValue = "inAuthMobileSigfiles"
            RequestType.DISABLE_BIOTOKEN -> paymentValue = "disableBiotoken"
            RequestType.DELETE_ACCOUNT -> paymentValue = "deleteAccount"
            RequestType.GET_RELEASE_NOTES -> paymentValue = "getReleaseNotes"
            RequestType.CAR_LIST_MAKE -> paymentValue = "getCarMakes"
            RequestType.CAR_LIST_MODEL -> paymentValue = "getCarModels"
            RequestType.CAR_LIST_YEAR -> paymentValue = "getModelYears"
            RequestType.CAR_LIST_TRIM -> paymentValue = "getTrim"
            RequestType.CAR_LIST_TRIM_AND_ENGINE_TYPE -> paymentValue = "getTrimAndEngineTypes"
            RequestType.CAR_FUEL_TYPE -> paymentValue = "getCarFuelType"
            RequestType.CAR_INFO_EXXON_FUEL -> paymentValue = "getEXXONFuelType"
            RequestType.CAR_INFO_UPDATE -> paymentValue = "updateCarInfo"
            RequestType.LUBE_REC_MAIN -> paymentValue = "getLubRecommendation"
            RequestType.GET_ENGINE_TYPE -> paymentValue = "getEngineTypes"
            RequestType.REWARDS_ENROLLMENT -> paymentValue = "enrollUser"
            RequestType.REWARDS_GET_CARD_STATUS -> paymentValue = "getCardStatus"
            // Here the procedure name does not follow the enum wording.
            // REWARDS_GET_CARD_SSO_STATUS maps to "retrieveCardDetails", so search by the string
            // rather than by the constant.
            RequestType.REWARDS_GET_CARD_SSO_STATUS -> paymentValue = "retrieveCardDetails"
            RequestType.REWARDS_ADD_CARD -> paymentValue = "addCard"
            RequestType.REWARDS_ADD_MIGRATED_CARD -> paymentValue = "addMigratedCard"
            RequestType.ONBOARD_MASTERPASS -> paymentValue = "onBoardMasterpass"
            RequestType.ADD_PAYMENT_SECURITY_CHECK -> paymentValue = "addPaymentSecurityCheck"
            RequestType.GET_TOKEN -> paymentValue = "getToken"
            RequestType.VAULT_CARD -> paymentValue = "vaultCard"
            RequestType.GET_BIOTOKEN -> paymentValue = "getBiotoken"
            RequestType.IS_SSO_ENABLED -> paymentValue = "isSSOEnabled"
            RequestType.GET_TERMS_AND_CONDITIONS -> paymentValue = "getTermsAndConditions"
            RequestType.LINK_AARP_MEMBERSHIP -> paymentValue = "linkPartnerWithMemberID"
            RequestType.LINK_AARP_WITH_PI -> paymentValue = "linkPartnerWithPI"
            RequestType.IS_AARP_ENABLED -> paymentValue = "isAARPLinkingEnable"
            else -> paymentValue = ""
        }

        // The result can be the empty string from the fallback branch, and nothing in this method
        // checks for that before returning.
        return paymentValue

    }
}
