/*
 * Decodes the get-payment-list service result into a GetPaymentResponse or an error code string.
 * On full success it also writes the returned cards to the local account store. The input pair
 * carries the service response on the left or a ServiceFailResponse on the right. The store is
 * updated before the result is returned, so the caller gets the pair only after updateCards has
 * run.
 */
package com.aldedex.speedpassplus.ui.payment_method

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.GetPaymentResponse
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import com.worklight.wlclient.api.WLResponse
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class PaymentMethodUseCaseGetPaymentListResponseHandler(
    private val useCase: PaymentMethodUseCase,
    private val result: Pair<Any?, Any?>
) : suspend (CoroutineScope) -> Pair<GetPaymentResponse?, String?>? {

    override suspend fun invoke(scope: CoroutineScope): Pair<GetPaymentResponse?, String?>? {
        if (result.first != null) {
            Timber.d("$result")

            // Same two-level check as adding a payment: outer service code, then the code inside
            // the parsed "data" payload.
            val responseCode = getResponseCode((result.first as WLResponse?)?.responseJSON)
            if (responseCode == ResponseCode.SUCCESS.value) {
                val parsedData =
                    (result.first as WLResponse?)?.responseJSON?.get("data").toString()
                // When the response JSON is null, the text is "null" and Gson returns null, so the
                // method ends with a null result instead of a pair.
                val response = Gson().fromJson(parsedData, GetPaymentResponse::class.java)

                // Tag every card with the signed-in user's email before caching them
                if (response != null && response.responseCode?.toInt() == ResponseCode.SUCCESS.value && response.cardList != null) useCase.accountDao.getUserAccountInfo().also{
                    // Throws if no account is stored or it has no user info; the stored cards are
                    // then left unchanged.
                    val email = it?.userInfo!!.email
                    // Only reached for a non-null, successful payload that carries a card list.
                    for(item in response.cardList){
                        // The cards are changed in place, so the same objects returned in the pair
                        // also carry the email.
                        item.userId=email
                    }
                    useCase.accountDao.updateCards(response.cardList)
                }
                return response?.let { paymentResponse ->
                    val statusCode = paymentResponse.responseCode
                    // A successful payload with no card list still comes back as success, but
                    // nothing is written to the store.
                    if (statusCode != null && statusCode.toInt() == ResponseCode.SUCCESS.value) Pair(paymentResponse, null)
                    else Pair(null, paymentResponse.responseCode)
                }
            } else {
                // A non-success outer code is returned as its number in text form.
                return Pair(null, responseCode.toString())
            }
        } else if (result.second != null) {
            // The cast throws if the right side is not a ServiceFailResponse.
            return Pair(null, (result.second!! as ServiceFailResponse).errorCode.name)
        } else {
            // Neither side is set.
            return Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
        }

    }
}
