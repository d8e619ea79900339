/*
 * Enrolls a user in rewards by sending phone, PIN, consent flags and profile fields, then decodes
 * the reply into a rewards card. execute runs on the IO dispatcher and checks codes at two levels:
 * the envelope's response code, then the responseCode inside the decoded card data. Both must
 * equal the success value. Only on that double success does it reload loyalty cards and record two
 * analytics events, returning the card with a null error. Every other path returns a null card
 * with an error string.
 */
package com.aldedex.speedpassplus.domain.emr

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.data.remote.model.RewardsCardStatusResponse
import com.aldedex.speedpassplus.data.remote.model.UserInfo
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.getResponseCode
import com.aldedex.speedpassplus.util.keepNumbersOnly
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnrollForRewardsUseCase @Inject constructor(
    var exxonRepository: ExxonRepository,
    var getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase,
    var mixPanelAnalytics: MixPanelAnalytics
) : UseCase<JSONObject, Pair<RewardsCard?, String?>?>() {

    companion object {

        /**
         * Both consent flags are always sent as true. With a null userInfo, put receives null,
         * which org.json treats as removing the key, so firstName, lastName and email are left
         * out.
         */
        fun getParamsForEnroll(phone: String, pin: String, userInfo: UserInfo?): JSONObject {
            return JSONObject().apply {
                put("phone", phone.keepNumbersOnly())
                put("pin", pin)
                put("termsAndConditions", true)
                put("communicationPermission", true)
                put("firstName", userInfo?.firstName)
                put("lastName", userInfo?.lastName)
                put("email", userInfo?.email)
            }
        }
    }


    override suspend fun execute(param: JSONObject): Pair<RewardsCard?, String?>? {
        return withContext(Dispatchers.IO) {
            val data = exxonRepository.execute(RequestType.REWARDS_ENROLLMENT, param)
            // Transport failure is handled as in the delete flow: the ServiceFailResponse error
            // code name if present, else UNKNOWN.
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
            val response = data.first
            Timber.d(data.toString())
            val responseCode = response?.responseJSON.getResponseCode()
            val responseMessage = response?.responseJSON.toString()

            // This is the outer check. A non-success code is returned as its string form, so a
            // code of 2 comes back as "2".
            if (responseCode != ResponseCode.SUCCESS.value) {
                return@withContext Pair(null, responseCode.toString())
            }

            // responseMessage is the whole responseJSON rendered as text and reparsed by Gson. If
            // responseJSON was null, the text is "null", Gson yields null, and the result falls to
            // UNKNOWN.
            val responseObj: RewardsCardStatusResponse =
                Gson().fromJson(responseMessage, RewardsCardStatusResponse::class.java)
                    ?: return@withContext Pair(null, "UNKNOWN")

            val cardStatusData = responseObj.data
                ?: return@withContext Pair(null, "UNKNOWN")

            // This is the inner check on the decoded card data. A null responseCode fails the
            // comparison and takes the else branch, which returns the envelope's responseID as the
            // error.
            if (cardStatusData.responseCode?.toInt() == ResponseCode.SUCCESS.value) {
                // Loyalty cards are reloaded and the analytics events fire before the card is
                // returned; the reload's result is discarded.
                getLoyaltyCardsUseCase.execute(Unit)
                mixPanelAnalytics.trackLoyaltyCardActive(MixPanelAnalytics.LoyaltyCardActive.LoyaltyCardActiveProperty.FINISH_ENROLLMENT)
                mixPanelAnalytics.trackLoyaltyCardAdded(MixPanelAnalytics.LoyaltyCardAdded.PropertyValue.EMR)
                return@withContext Pair(cardStatusData, null)
            } else {
                return@withContext Pair(null, responseObj.responseID)
            }
        }

    }
}
