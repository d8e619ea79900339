/*
 * Builds a feedback survey URL by appending query parameters, and builds a form-style POST body
 * for the apply/buy flow as bytes. Values are joined as given, with no URL encoding.
 */
package com.aldedex.speedpassplus.util

object UrlSerializer {
    // Returns null when first name, last name or email is missing
    fun getFeedbackUrlFromParams(params: UrlParams): String? {

        var url = "https://survey.medallia.com/?pelsania-usa-qa-station-survey&ctry=" + params.country
        url = params.firstName?.let {
            "$url&fn=$it"
        } ?: return null
        url = params.lastName?.let {
            "$url&ln=$it"
        } ?: return null
        url = params.email?.let {
            "$url&em=$it"
        } ?: return null
        // Site id is optional; without it the URL ends at the email parameter.
        url = params.siteId?.let {
            "$url&si=$it"
        } ?: url
        return url
    }

    /**
     * Joins session id, two fixed type fields, environment and return page into one string and
     * returns its UTF-8 bytes.
     */
    fun getApplyBuyPostDataFromParams(params: ApplyBuyUrlParams): ByteArray {
        return ("CUST_SESSION_ID=" + params.auId
                + "&MERCHANT_PROCESS_TYPE=O"
                + "&MERCHANT_USER_TYPE=S"
                + "&Env=" + params.env
                + "&returnpage=" + params.returnPage).toByteArray()
    }

    data class UrlParams(
        var country: String,
        var firstName: String? = null,
        var lastName: String? = null,
        var email: String? = null,
        var siteId: String? = null
    )

    data class ApplyBuyUrlParams(
        var auId: String,
        var env: String,
        var returnPage: String
    )
}
