/*
 * Fetches the smart card status and uses Gson to turn data.application from the response into an
 * Application. It returns that object directly rather than posting it.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy

import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.model.Application
import com.aldedex.speedpassplus.domain.UseCase
import com.google.gson.GsonBuilder
import javax.inject.Inject

class CheckSmartCardStatusUseCase @Inject constructor(
    var exxonRepository: ExxonRepository
) : UseCase<Unit, Application?>() {

    /**
     * Returns null for a transport failure, an empty response, missing keys or any parse
     * exception, so callers cannot tell these cases apart.
     */
    override suspend fun execute(params: Unit): Application? {
        val response = exxonRepository.execute(RequestType.GET_SMART_CARD_STATUS)

        if (response.first != null) {
            response.first?.let { resp ->
                resp.responseJSON?.let {
                    return try {
                        val applicationJSON = it.getJSONObject("data").getJSONObject("application")
                        // A new Gson instance is built on each call.
                        GsonBuilder().create().fromJson(applicationJSON.toString(), Application::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

        return null
    }

}
