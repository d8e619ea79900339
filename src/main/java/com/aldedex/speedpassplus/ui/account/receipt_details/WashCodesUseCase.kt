/*
 * Fetches the car wash codes through the repository and returns them as a pair: on success, the
 * parsed list and a null error; on failure, a null list and an error string. The reply is read in
 * this order: a non-null first value is the service's JSON reply, a non-null second value is a
 * service failure, and if neither is set the result is "UNKNOWN".
 */
package com.aldedex.speedpassplus.ui.account.receipt_details

import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.worklight.wlclient.api.WLResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class WashCodesUseCase @Inject constructor(var repository: ExxonRepository) :
    UseCase<Unit, Pair<ArrayList<CarWashCodes>?, String?>>() {

    override suspend fun execute(params: Unit): Pair<ArrayList<CarWashCodes>?, String?> {
        val wlRequest = JSONObject()

        // The request body is an empty JSON object, since this use case takes no parameters.
        val response = repository.execute(RequestType.GET_CARWASH_CODES, wlRequest)
        // Only the parsing of the reply runs on the IO dispatcher; the repository call above runs
        // before the switch.
        return withContext(Dispatchers.IO) {
            if (response.first != null) {
                //success
                val responses = (response.first as WLResponse?)?.responseJSON
                val responseCode = getResponseCode(responses)
                if (responseCode == ResponseCode.SUCCESS.value) {
                    // The !! makes a reply with no JSON throw here instead of returning an error
                    // pair.
                    val jsonData = responses?.getJSONObject("data")!!
                    val jsonCarWashArray = jsonData.getJSONArray("carWashCodes")
                    // The TypeToken keeps the generic element type, so Gson builds CarWashCodes
                    // objects instead of untyped maps.
                    val type =
                        object : TypeToken<java.util.ArrayList<com.aldedex.speedpassplus.data.remote.model.CarWashCodes>>() { }.type
                    val resultData: java.util.ArrayList<com.aldedex.speedpassplus.data.remote.model.CarWashCodes> = Gson().fromJson(
                        jsonCarWashArray.toString(),
                        type
                    )
                    Timber.d(resultData.toString())
                    Pair(resultData, null)
                } else {//server error
                    // The error string is the response code from getResponseCode, turned into
                    // text.
                    Pair(null, responseCode.toString())
                }
            } else if (response.second != null) {//service error
                // Uses the name of the failure's errorCode as the error string.
                Pair(null, (response.second as ServiceFailResponse).errorCode.name)
            } else {
                Pair(null,"UNKNOWN")
            }
        }
    }
}
