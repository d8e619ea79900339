/*
 * Fetches car wash codes through WlAdapterService and turns the JSON reply into CarWashCodes
 * objects with Gson. The result is a pair: either the list, or an error text.
 */
package com.aldedex.speedpassplus.data.receipt.datasource

import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import parser.ResponseParser
import api.ApiOperation
import api.ResultCode
import adapter.WlAdapterService

class RemoteCarWashDataSource(@JvmField val wlAdapterService: WlAdapterService) {

    /**
     * Exactly one side of the pair is non-null. A list means success; a string means failure.
     */
    suspend fun getCarWashHistory(): Pair<List<CarWashCodes>?, String?> {
        val (response, error) = wlAdapterService.sendRequest(
            ApiOperation.GET_CARWASH_CODES, JSONObject()
        )

        // Without a response, the error's detail message is returned. With neither a response nor
        // an error, the literal "UNKNOWN" is returned.
        return if (response != null) {
            val responseCode = ResponseParser.getResponseCode(response.body)
            // Parsing needs a success code and a data.carWashCodes array. Otherwise the code
            // itself becomes the error text, so code 5 gives "5".
            if (responseCode == ResultCode.SUCCESS.getValue() && response.body.has("data") && response.body.getJSONObject(
                    "data"
                ).has("carWashCodes")
            ) {
                val data = response.body.getJSONObject("data")
                val carWashCodes = data?.getJSONArray("carWashCodes")
                val gson = Gson()

                // The anonymous TypeToken keeps the element type, so Gson builds CarWashCodes
                // objects rather than generic maps.
                val carWashHistoryList: ArrayList<CarWashCodes> = gson.fromJson(
                    carWashCodes.toString(),
                    object : TypeToken<ArrayList<CarWashCodes>>() {}.type
                )

                Pair(carWashHistoryList, null)
            } else Pair(null, responseCode.toString())
        } else if (error != null) Pair(null, error.detail.message)
        else Pair(
            null, "UNKNOWN"
        )
    }
}
