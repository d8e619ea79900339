/*
 * Sends a password-reset request for an email address and turns the outcome into a success flag
 * plus a code. The adapter and procedure are looked up for RequestType.RESET_PASSWORD, and the
 * call returns a pair whose first item is a response and whose second is a failure.
 */
package com.aldedex.speedpassplus.domain.login

import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.WLUtilities
import com.worklight.wlclient.api.WLResponse

import javax.inject.Inject

import org.json.JSONObject

/**
 * Use case used to reset the profile's password.
 */
class ResetPasswordUseCase @Inject constructor(
    val wlAdapterService: WLAdapterService
) : UseCase<String, Pair<Boolean, String?>>() {

    override suspend fun execute(params: String): Pair<Boolean, String?> {

        val requestBody = JSONObject()

        requestBody.put("emailId", params)

        val adapterName = AdapterInfo.getAdapterName(RequestType.RESET_PASSWORD)
        val procedureName = ProcedureInfo.getProcedureName(RequestType.RESET_PASSWORD)

        with(wlAdapterService.generateMakeCall(adapterName, procedureName, requestBody)) {

            return when {
                // A response takes precedence over a failure. Its JSON response code is compared
                // with ResponseCode.SUCCESS.value, giving (true, code) on a match and (false,
                // code) otherwise, so the code string comes back either way.
                first != null ->
                    Pair(
                        WLUtilities.getResponseCode(
                            first?.responseJSON
                        ).toInt() == ResponseCode.SUCCESS.value,
                        WLUtilities.getResponseCode(
                            (first as WLResponse).responseJSON
                        )
                    )

                // With no response, the failure's custom error code is returned. With neither item
                // set, the result is (false, null).
                second != null -> Pair(
                    false,
                    (second as ServiceFailResponse).customErrorCode
                )

                else -> Pair(
                    false,
                    null
                )
            }
        }
    }
}
