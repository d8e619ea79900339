/*
 * Builds a location search body from a GetFuelStationsRequest, sends it through exxonRepository as
 * a FUEL_FINDER_GET_SITES_BY_LOCATION call, and turns the reply into a pair. On success the first
 * element holds the parsed sites. Otherwise the second holds an error code as text.
 * getStationFinderParams must run before the repository call because its JSON is the request body,
 * and parsing of the reply runs on Dispatchers.Default.
 */
package com.aldedex.speedpassplus.domain.station_finder

import com.aldedex.speedpassplus.data.local.requests.GetFuelStationsRequest
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.data.remote.model.FuelStationResponse
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.Constants.FuelFinder
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class StationFinderUseCase @Inject constructor(var exxonRepository: ExxonRepository) :
        UseCase<GetFuelStationsRequest, Pair<List<FuelStation>?, String?>>() {

    override suspend fun execute(params: GetFuelStationsRequest): Pair<List<FuelStation>?, String?> {
        val getStationFinderParams = getStationFinderParams(params)
        val response =
                exxonRepository.execute(RequestType.FUEL_FINDER_GET_SITES_BY_LOCATION,
                        getStationFinderParams)

        return withContext(Dispatchers.Default) {
            when {

                // The first element of the reply is checked before the second, so a reply that
                // carries both is treated as a response and its failure part is ignored.
                response.first != null -> {
                    Timber.d(response.toString())
                    val responseCode = response.first?.responseJSON.getResponseCode()
                    if (responseCode == ResponseCode.SUCCESS.value) {
                        // getJSONObject throws a JSONException if "data" is absent, and that
                        // exception leaves execute uncaught.
                        val json: JSONObject? =
                                response.first?.responseJSON?.getJSONObject("data")
                        val fuelResponse =
                                Gson().fromJson(json.toString(), FuelStationResponse::class.java)

                        if (fuelResponse != null) Pair(fuelResponse.sites, null)
                        else Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
                    }
                    else Pair(null, responseCode.toString())
                }
                // The cast throws ClassCastException if the failure is not a ServiceFailResponse;
                // this branch returns the name of errorCode rather than a numeric code.
                response.second != null -> Pair(
                        null,
                        (response.second as ServiceFailResponse).errorCode.name
                )
                else -> Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
            }
        }

    }

    /**
     * Puts the four coordinate fields under the FuelFinder keys and always adds a filters array,
     * even when no filter ids are given.
     */
    private fun getStationFinderParams(params: GetFuelStationsRequest): JSONObject {
        val json = JSONObject()
        params.apply {
            json.put(FuelFinder.searchLatitude, searchLatitude)
            json.put(FuelFinder.searchLongitude, searchLongitude)
            json.put(FuelFinder.distanceLatitude, distanceLatitude)
            json.put(FuelFinder.distanceLongitude, distanceLongitude)
            val filterIds = JSONArray()
            // this is needed because the local filterIds array shadows the request's field inside
            // apply; ids [3, 7] give [3,7], and null gives [].
            this.filterIds?.forEach { filterIds.put(it) }
            json.put(FuelFinder.filters, filterIds)
        }
        return json
    }

}
