/*
 * Removes a loyalty card through the remote repository and reports the outcome as a pair: the
 * first slot holds a success marker and the second holds an error name. The companion builds the
 * request body from a card's schema and identifiers, and execute sends it on the IO dispatcher.
 * Promotions are refreshed through the injected promotions use case only after a non-null
 * response, so a failed delete leaves promotions untouched.
 */
package com.aldedex.speedpassplus.domain.emr

import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.PromotionParams
import com.aldedex.speedpassplus.util.Constants
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteEMRCardUseCase @Inject constructor(
    var exxonRepository: ExxonRepository,
    var getPromotionsUseCase: GetPromotionsUseCase
) : UseCase<JSONObject, Pair<String?, String?>?>() {

    companion object {

        /**
         * JSONObject.put can throw JSONException, so the function declares it for Java callers.
         */
        @Throws(JSONException::class)
        fun getParamsForDelete(loyaltyCard: LoyaltyCard): JSONObject {
            val params = JSONObject()
            params.put(Constants.AppKeys.cardSchema, loyaltyCard.cardSchema)
            params.put(Constants.AppKeys.MUID, loyaltyCard.muid)
            params.put(Constants.AppKeys.CUID, loyaltyCard.cuid)
            return params
        }
    }

    override suspend fun execute(param: JSONObject): Pair<String?, String?>? {
        return withContext(Dispatchers.IO) {
            val data = exxonRepository.execute(
                RequestType.DELETE_LOYALTY_CARD,
                param
            )
            // A null first slot means there was no response. If the second slot is set, it is cast
            // to ServiceFailResponse and its error code name becomes the error; otherwise the
            // error is the literal UNKNOWN.
            if (data.first == null) {
                if (data.second != null) {
                    return@withContext Pair(
                        null, (data.second as ServiceFailResponse).errorCode.name
                    )
                }
                return@withContext Pair(
                    null, "UNKNOWN"
                )
            }

            Timber.d(data.toString())
            // Refresh promotions once the card is gone
            getPromotionsUseCase.execute(PromotionParams(null))
            // The promotions result is discarded, and the success pair is returned whatever that
            // call yields.
            return@withContext Pair(
                "Success", null
            )
        }

    }
}
