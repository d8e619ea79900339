/*
 * Decodes the payment security check result into a GetPaymentResponse or an error code string,
 * reusing the payment list model for the payload. The left side of the input is read as a
 * WLResponse and the right side as a ServiceFailResponse; the scope argument is not used.
 */
package com.aldedex.speedpassplus.ui.payment_method

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.GetPaymentResponse
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.google.gson.Gson
import com.worklight.wlclient.api.WLResponse
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class PaymentMethodUseCasePaymentSecurityCheckResponseHandler(
    private val result: Pair<Any?, Any?>
) : suspend (CoroutineScope) -> Pair<GetPaymentResponse?, String?>? {

    /**
     * No response code is checked here: any parsed payload counts as success, and only a service
     * failure or an empty result gives an error.
     */
    override suspend fun invoke(scope: CoroutineScope): Pair<GetPaymentResponse?, String?>? = if (result.first != null) {
        Timber.d("$result")
        val parsedData =
            (result.first as WLResponse?)?.responseJSON?.get("data").toString()
        // A null response JSON becomes the text "null", which Gson parses to null.
        val response = Gson().fromJson(parsedData, GetPaymentResponse::class.java)

        // A payload that Gson parses to null makes the result null, not an error pair.
        response?.let {
            Pair(it, null)
        }
    } else if (result.second != null) {
        // The name of the failure's error code enum is returned; the cast throws if the right side
        // is of another type.
        Pair(null, (result.second!! as ServiceFailResponse).errorCode.name)
    } else
        Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
}
