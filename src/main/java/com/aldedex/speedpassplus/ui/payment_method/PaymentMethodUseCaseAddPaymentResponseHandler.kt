/*
 * Decodes the raw result of the add-payment service call into either the parsed AddPaymentResponse
 * or an error code string. The input pair holds a service response on the left or a
 * ServiceFailResponse on the right. The handler is invoked as a suspend function and does not use
 * the scope it is given. Error codes come in three shapes: the payload's own response code, the
 * outer numeric code as text, or the failure enum's name.
 */
package com.aldedex.speedpassplus.ui.payment_method

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.AddPaymentResponse
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import com.worklight.wlclient.api.WLResponse
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/*
*Parse the result of the service
 * Get the right result of the service response
 * 1. The first one is the result data is the generic
 * 2. The second one is the error
 * 3. Both first and second are null - It could unknown issue
 * */
internal class PaymentMethodUseCaseAddPaymentResponseHandler(
    private val result: Pair<Any?, Any?>
) : suspend (CoroutineScope) -> Pair<AddPaymentResponse?, String?>? {

    /**
     * Checks the outer service code first; only when it matches SUCCESS is the "data" payload
     * parsed, and that payload carries its own response code that must also match SUCCESS.
     */
    override suspend fun invoke(scope: CoroutineScope): Pair<AddPaymentResponse?, String?>? = if (result.first != null) {
        Timber.d("$result")
        // getResponseCode reads the outer code from the response JSON; a null JSON object is
        // passed straight to it.
        val responseCode = getResponseCode((result.first as WLResponse?)?.responseJSON)
        if (responseCode == ResponseCode.SUCCESS.value) {
            val parsedData =
                (result.first as WLResponse?)?.responseJSON?.get("data").toString()
            val response = Gson().fromJson(parsedData, AddPaymentResponse::class.java)

            // If Gson yields null for the payload, the whole result is null rather than a pair, so
            // callers must handle three outcomes.
            response?.let { addPaymentResponse ->
                val statusCode = addPaymentResponse.responseCode
                // toInt throws NumberFormatException if the payload's code is not numeric text.
                if (statusCode != null && statusCode.toInt() == ResponseCode.SUCCESS.value) {
                    Pair(addPaymentResponse, null)
                } else {
                    // The payload's code is passed on unchanged as the error side.
                    Pair(null, addPaymentResponse.responseCode)
                }
            }
        } else {
            // A non-success outer code is returned as its numeric value in string form, while
            // service failures return the error code's enum name.
            Pair(null, responseCode.toString())
        }
    } else if (result.second != null) {
        /*
        * The result.second is the serviceFailed
        * */
        var errorCode = (result.second!! as ServiceFailResponse).errorCode.name
        // The right side must be a ServiceFailResponse, or the cast above throws; the name of its
        // error code enum becomes the error.
        Pair(null, errorCode)
    } else
        Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
}
