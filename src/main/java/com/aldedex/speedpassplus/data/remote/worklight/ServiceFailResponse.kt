package com.aldedex.speedpassplus.data.remote.worklight

import com.worklight.wlclient.api.WLFailResponse

/**
 * Carries either a WLFailResponse, a custom error code, or both.
 */
data class ServiceFailResponse(val wlFailResponse: WLFailResponse?,val customErrorCode:String?) {
    var errorCode: ErrorCodeHolder
    inner class ErrorCodeHolder(error:String?){
        // The server's error code, when present, takes precedence over the stored name
        var name : String = ""
                get() {
                    // When a WLFailResponse exists its error code name wins over customErrorCode.
                    if (wlFailResponse != null) return wlFailResponse.errorCode.name
                    return field
                }
        init {
            name = error ?: ""
        }
    }

    /**
     * The backend's data.responseCode when the failed answer carries one (e.g. an HTTP error with a
     * JSON body); otherwise the custom code this failure was made with (CONNECTIVITY_ERROR…).
     */
    val responseCode: String?
        get() {
            val fromBody = try {
                wlFailResponse?.responseJSON?.optJSONObject("data")?.optString("responseCode")
            } catch (e: Exception) {
                null
            }
            return fromBody?.takeIf { it.isNotEmpty() } ?: customErrorCode
        }

    init {
        errorCode = ErrorCodeHolder(null)
        // The earlier holder is replaced here; a null customErrorCode gives an empty stored name.
        errorCode = ErrorCodeHolder(customErrorCode)
    }
}
