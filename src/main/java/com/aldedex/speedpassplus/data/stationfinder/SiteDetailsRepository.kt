/*
 * Fetches one fuel station's details by site id through a Worklight adapter call. It builds a JSON
 * body holding only the id, looks up the adapter and procedure names for the site-details request
 * type, and passes them all to the adapter service.
 */
package com.aldedex.speedpassplus.data.stationfinder

import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.util.Constants
import com.worklight.wlclient.api.WLResponse
import org.json.JSONObject
import javax.inject.Inject

class SiteDetailsRepository @Inject constructor(
    private val wlAdapterService: WLAdapterService
) {
    suspend fun getSiteDetails(siteId: String): Pair<WLResponse?, ServiceFailResponse?> {
        val requestParamsJson = JSONObject()
        requestParamsJson.put(Constants.AppKeys.siteId, siteId)
        val adapterName = AdapterInfo.getAdapterName(RequestType.FUEL_FINDER_GET_SITE_DETAILS)
        val procedureName =
            ProcedureInfo.getProcedureName(RequestType.FUEL_FINDER_GET_SITE_DETAILS)

        // The service's pair is returned as is, so callers inspect the response and failure halves
        // themselves.
        return wlAdapterService.generateMakeCall(adapterName, procedureName, requestParamsJson)
    }
}
