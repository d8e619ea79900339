package com.aldedex.speedpassplus.data.remote.model

/**
 * Answer of FDCHttpAdapterV2.addPayment: the hosted card page to open (redirectUrl, or
 * achAuthRedirectUrl for a checking account) and the values posted to it. Read with Gson, so the
 * names follow the JSON keys.
 */
data class AddPaymentResponse(
    var responseCode: String? = null,
    var responseMessage: String? = null,
    var redirectUrl: String? = null,
    var achAuthRedirectUrl: String? = null,
    var loyaltyRedirectURL: String? = null,
    var discountRedirectURL: String? = null,
    var carWashRedirectURL: String? = null,
    var fdcSessionToken: String? = null,
    var customerId: String? = null,
    var cuid: String? = null,
    var systemId: String? = null,
    var onetimePaymentFlag: String? = null
)
