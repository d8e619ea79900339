/*
 * Asks the remote repository whether SSO is enabled, saves the answer in device preferences and
 * returns it with a code. The repository call runs in the caller's context, while parsing and the
 * preference write run on Dispatchers.Default. Each branch writes the preference, storing false
 * whenever no success response arrives.
 */
package com.aldedex.speedpassplus.domain.login

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.worklight.wlclient.api.WLResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class CheckIfSSOEnabledUseCase @Inject constructor(var exxonRepository: ExxonRepository,
                                                   var deviceSpecificPreferences: DeviceSpecificPreferences) : UseCase<Any?, Any?>() {

    // Returns the SSO flag with a response code on success, or null with an error code otherwise
    override suspend fun execute(params: Any?): Any? {
        // Sends an empty JSON body; first holds a success response, second a failure.
        val response: Pair<Any?, Any?> = exxonRepository.execute(RequestType.IS_SSO_ENABLED,
            JSONObject())
        return withContext(Dispatchers.Default) {
            when {
                response.first != null -> {
                    // toString on a null responseJSON gives the text "null", so the let block
                    // still runs; parsing that text throws JSONException and leaves the flag
                    // false.
                    val responseJSON = (response.first as WLResponse?)?.responseJSON.toString()
                    var result: Pair<Any?, String>? = null
                    responseJSON?.let {
                        var isSSOEnabled = false
                        try {
                            // Expects data.isSSOEnabled; a missing key or non-boolean value throws
                            // JSONException.
                            isSSOEnabled =
                                JSONObject(it)
                                    .getJSONObject("data")
                                    .getBoolean("isSSOEnabled")
                        } catch (e: JSONException) {
                            // Unparsable response is treated as SSO disabled
                        }
                        deviceSpecificPreferences.setSSOEnabled(isSSOEnabled)
                        // Success pairs the flag with the code's numeric value, whereas failures
                        // use enum names.
                        result = Pair(isSSOEnabled, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
                    }
                    result
                }
                response.second != null -> {
                    deviceSpecificPreferences.setSSOEnabled(false)
                    // Assumes the failure object is a ServiceFailResponse and reports its error
                    // code name.
                    Pair(null, ((response.second as ServiceFailResponse).errorCode.name))
                }
                else -> {
                    deviceSpecificPreferences.setSSOEnabled(false)
                    Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
                }
            }
        }
    }

}
