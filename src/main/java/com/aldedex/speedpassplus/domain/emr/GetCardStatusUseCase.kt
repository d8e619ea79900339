/*
 * Looks up a rewards card's status for an identifier number and adds any stored sign-up name and
 * email to the request. Unlike the other EMR use cases it does not switch to the IO dispatcher
 * itself, so it runs in whatever context the caller uses. The reply goes through the same
 * two-level check: first the envelope's response code, then the responseCode of the Gson-decoded
 * card data. Only a success at both levels returns the card.
 */
package com.aldedex.speedpassplus.domain.emr

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.data.remote.model.RewardsCardStatusResponse
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.getResponseCode
import com.aldedex.speedpassplus.util.sanitizeNumberString
import com.google.gson.Gson
import org.json.JSONObject
import javax.inject.Inject

class GetCardStatusUseCase @Inject constructor(
    var exxonRepository: ExxonRepository,
    var deviceSpecificPreferences: DeviceSpecificPreferences
) : UseCase<String, Pair<RewardsCard?, String?>?>() {

    override suspend fun execute(param: String): Pair<RewardsCard?, String?>? {
        val signUpData = deviceSpecificPreferences.signUpData
        val params = JSONObject()
        // The identifier is passed through sanitizeNumberString before it is sent.
        params.put("identifierNo", param.sanitizeNumberString())
        // Without stored sign-up data, only identifierNo is sent.
        signUpData?.let {
            params.put("firstName", it.firstName)
            params.put("lastName", it.lastName)
            params.put("email", it.email)
        }

        val data = exxonRepository.execute(
            RequestType.REWARDS_GET_CARD_SSO_STATUS,
            params
        )
        if (data.first != null) {
            val response = data.first
            val responseCode = response?.responseJSON.getResponseCode()
            val responseMessage = response?.responseJSON.toString()

            if (responseCode == ResponseCode.SUCCESS.value) {
                val responseObj: RewardsCardStatusResponse? =
                    Gson().fromJson(responseMessage, RewardsCardStatusResponse::class.java)
                // A null decode or missing data makes the whole function return null rather than a
                // pair. Callers must handle a null result as well as an error pair.
                return responseObj?.let {
                    val cardStatusData = it.data ?: return@let null
                    if (cardStatusData.responseCode?.toInt() == ResponseCode.SUCCESS.value) {
                        return@let Pair(cardStatusData, null)
                    } else {
                        // An inner failure reports the envelope's responseID, not the inner code.
                        return@let Pair(null, responseObj.responseID)
                    }
                }
            } else {
                return Pair(null, responseCode.toString())
            }
        } else if (data.second != null) {
            return Pair(null, (data.second as ServiceFailResponse).errorCode.name)
        } else {
            // With neither a response nor a failure object, the numeric value of
            // UNKNOW_RESPONSECODE is returned as a string. This differs from the UNKNOWN literal
            // used by the delete and enroll use cases.
            return Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())

        }
    }

}
