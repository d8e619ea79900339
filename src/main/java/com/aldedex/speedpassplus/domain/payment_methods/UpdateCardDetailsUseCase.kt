/*
 * Sends an update-payment request that changes a stored card's expiry date and security code, and
 * can also change its billing address. execute builds a nested JSON body from UpdateCardParams and
 * passes it to the repository with RequestType.UPDATE_PAYMENT. It then turns the repository's
 * response/failure pair into a Pair whose first value is set only on success and whose second
 * value otherwise holds an error code name or string.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode
import com.worklight.wlclient.api.WLResponse

import javax.inject.Inject

import org.json.JSONObject

class UpdateCardDetailsUseCase @Inject constructor(
    var editPaymentRepository: ExxonRepository
) : UseCase<UpdateCardParams, Pair<String?, String?>>() {
    override suspend fun execute(params: UpdateCardParams): Pair<String?, String?> {
        val responseDataObject = org.json.JSONObject()
        val paymentCardObject = JSONObject()
        // Expects a month/year string such as "12/25", which gives ["12", "25"]. A null value
        // throws here, and a value with no part after the slash throws at the index reads below.
        val expiryDate = params.creditCardsFields.expiryDate!!.split(regex = "/".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()

        paymentCardObject.put(Constants.AppKeys.MUID, params.cardMuid)
        paymentCardObject.put(Constants.AppKeys.expirationYear, expiryDate[1])
        paymentCardObject.put(Constants.AppKeys.expirationMonth, expiryDate[0])
        paymentCardObject.put(Constants.AppKeys.securityCode, params.creditCardsFields.cvv)

        // The billing address is sent only when the screen type matches this exact string, and the
        // country is always "US".
        if (params.screenType == "UPDATE ADDRESS SCREEN") {
            val billingAddress = JSONObject()
            billingAddress.put(Constants.AppKeys.city, params.creditCardsFields.city)
            billingAddress.put(Constants.AppKeys.state, params.creditCardsFields.state)
            billingAddress.put(Constants.AppKeys.postalCode, params.creditCardsFields.zipCode)
            billingAddress.put(Constants.AppKeys.countryCode, "US")
            paymentCardObject.put(Constants.AppKeys.billingAddress, billingAddress)
        }

        responseDataObject.put(Constants.AppKeys.paymentCard, paymentCardObject)

        val result: Pair<WLResponse?, ServiceFailResponse?> =
            editPaymentRepository.execute(
                RequestType.UPDATE_PAYMENT,
                responseDataObject
            )
        return when {
            // A response code other than success is returned as its string form in the second
            // slot.
            result.first != null -> {
                val responseCode = result.first?.responseJSON.getResponseCode()
                when (responseCode) {
                    ResponseCode.SUCCESS.value -> Pair(result.toString(), null)
                    else -> Pair(null, responseCode.toString())
                }
            }
            result.second != null ->
                Pair(null, result.second!!.errorCode.name)
            else -> Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
        }
    }
}
