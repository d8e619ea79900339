/*
 * Sends help FAQ requests through the injected adapter service and reads numeric response codes
 * from returned JSON; the adapter and procedure names both come from the HELP_GET_FAQ request
 * type.
 */
package com.aldedex.speedpassplus.data.remote.helprepository

import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.util.WLUtilities
import com.worklight.wlclient.api.WLResponse

import javax.inject.Inject

import org.json.JSONObject

/**
 * Repository class for Help queries
 */
class HelpSectionRepository @Inject constructor(
	var wlAdapterService: WLAdapterService
) {

	/**
	 * Parses the code string to Int and returns it only if some ResponseCode has that value,
	 * otherwise -1; a non-numeric code makes parseInt throw instead of returning.
	 */
	fun getResponseCode(jsonObject: JSONObject): Int {
		// Parse the response for response code
		val code = Integer.parseInt(WLUtilities.getResponseCode(jsonObject))

		// Compare with the response code enum
		ResponseCode.values().forEach { enumValue ->
			if (enumValue.value == code)
				return enumValue.value
		}

		return -1
	}

	suspend fun getFaqs(jsonObject: JSONObject): Pair<WLResponse?, ServiceFailResponse?> =
		wlAdapterService.generateMakeCall(
			AdapterInfo.getAdapterName(RequestType.HELP_GET_FAQ),
			ProcedureInfo.getProcedureName(RequestType.HELP_GET_FAQ),
			jsonObject
		)
}
