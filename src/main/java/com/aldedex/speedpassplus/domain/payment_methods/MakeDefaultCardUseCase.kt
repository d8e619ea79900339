/*
 * Marks a payment card as the default by sending its MUID and CUID in a MAKE_DEFAULT_CARD request.
 * It follows DeleteCardUseCase step for step, differing only in the request type. It returns the
 * same Pair, with exactly one side non-null: success text or an error code.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode

import javax.inject.Inject

import kotlin.Pair

import org.json.JSONObject

class MakeDefaultCardUseCase @Inject constructor(
    var editPaymentRepository: ExxonRepository
) : UseCase<CardParams, Pair<String?, String?>>() {

    override suspend fun execute(params: CardParams): Pair<String?, String?> {
        val defaultCardRequestJSON = JSONObject()
        defaultCardRequestJSON.put(Constants.AppKeys.MUID, params.cardMuid)
        defaultCardRequestJSON.put(Constants.AppKeys.CUID, params.cardCuid)
        // Example: a response whose code equals SUCCESS.value yields (text of the result pair,
        // null), while any other code, say 5, yields (null, "5"). A failure object with no
        // response yields (null, its errorCode name), and an empty result yields the unknown-code
        // name.
        return editPaymentRepository.execute(RequestType.MAKE_DEFAULT_CARD, defaultCardRequestJSON).let {
            when {
                it.first != null -> {
                    val responseCode =
                        getResponseCode(it.first?.responseJSON)
                    when (responseCode) {
                        ResponseCode.SUCCESS.value -> {
                            Pair(it.toString(), null)
                        }
                        else -> Pair(null, responseCode.toString())
                    }
                }
                it.second != null -> Pair(null, (it.second as ServiceFailResponse).errorCode.name)
                else -> Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
            }
        }
    }
}
