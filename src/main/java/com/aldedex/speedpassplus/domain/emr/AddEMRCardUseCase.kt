/*
 * Adds a rewards card by sending prepared JSON through the repository on the IO dispatcher and
 * decoding the reply into a rewards card. The companion builders produce that JSON for pending,
 * partial and anonymous cards, each with status, card number and PIN plus the fields that state
 * needs. On confirmed success, the card list and promotions are refreshed and analytics events are
 * recorded before the card is returned. Every failure yields a null card and a text code.
 */
package com.aldedex.speedpassplus.domain.emr

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.data.remote.model.RewardsCardStatusResponse
import com.aldedex.speedpassplus.data.remote.model.UserInfo
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.PromotionParams
import com.aldedex.speedpassplus.util.getResponseCode
import com.aldedex.speedpassplus.util.keepNumbersOnly
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

class AddEMRCardUseCase @Inject constructor(
    var exxonRepository: ExxonRepository,
    var getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase,
    var getPromotionsUseCase: GetPromotionsUseCase,
    var mixPanelAnalytics: MixPanelAnalytics
) : UseCase<@JvmSuppressWildcards JSONObject, Pair<RewardsCard?, String?>>() {

    /**
     * Runs on Dispatchers.IO so the network call and the follow-up use cases stay off the caller's
     * thread; the value of the when expression is the result.
     */
    override suspend fun execute(params: JSONObject): Pair<RewardsCard?, String?> = withContext(Dispatchers.IO) {
        val result = exxonRepository.execute(RequestType.REWARDS_ADD_CARD, params)
        val (data, error) = result
        when {
            data != null -> {
                Timber.d(result.toString())
                // Two codes are checked: this outer one from the raw reply and a second inside the
                // decoded data object, and both must equal SUCCESS for a card to be returned.
                val responseCode = getResponseCode(data.responseJSON)
                val jsonData = "${data.responseJSON}"
                when {
                    responseCode == ResponseCode.SUCCESS.value -> {
                        val rewardCardObjResponse =
                            Gson().fromJson(jsonData, RewardsCardStatusResponse::class.java)
                        val rewardCardObj = rewardCardObjResponse?.data
                        // A success reply without a data object still counts as failure and is
                        // reported as "UNKNOWN".
                        if (rewardCardObj == null) {
                            Pair(null, "UNKNOWN")
                        } else if (rewardCardObj.responseCode?.toInt() == ResponseCode.SUCCESS.value) {
                            // These refreshes run in sequence and their results are ignored, but
                            // they finish before the card is returned because execute suspends.
                            getLoyaltyCardsUseCase.execute(Unit)
                            getPromotionsUseCase.execute(PromotionParams(null))
                            mixPanelAnalytics.trackLoyaltyCardActive(MixPanelAnalytics.LoyaltyCardActive.LoyaltyCardActiveProperty.ADD)
                            mixPanelAnalytics.trackLoyaltyCardAdded(MixPanelAnalytics.LoyaltyCardAdded.PropertyValue.EMR)
                            Pair(rewardCardObj, null)
                        } else {
                            // When the inner code is not success, the reply's responseID is
                            // returned as the error rather than the inner code.
                            Pair(null, rewardCardObjResponse.responseID)
                        }
                    }
                    else -> Pair(null, responseCode.toString())
                }
            }
            error != null -> {
                // Transport errors are reported by the name of their error code.
                Pair(null, error.errorCode.name)
            }
            else -> {
                Pair(null, "UNKNOWN")
            }
        }
    }

    companion object {

        /**
         * A pending card needs only status, card number and PIN.
         */
        fun getParamsForPendingCard(emrCard: RewardsCard, pin: String): JSONObject {
            return JSONObject().apply {
                put("status", emrCard.status)
                put("identifierNo", emrCard.cardNo)
                put("pin", pin)
            }
        }

        fun getParamsForPartialCard(
            emrCard: RewardsCard, pin: String, zipcode: String
        ): JSONObject {
            return JSONObject().apply {
                put("status", emrCard.status)
                put("identifierNo", emrCard.cardNo)
                put("pin", pin)
                put("postalCode", zipcode)
                // Partial cards also send the postal code and set both consent flags to true.
                put("termsAndConditions", true)
                put("communicationPermission", true)
            }
        }

        fun getParamsForAnonymousCard(
            emrCard: RewardsCard,
            phone: String,
            activationCode: String,
            pin: String,
            userInfo: UserInfo?
        ): JSONObject {
            return JSONObject().apply {
                put("pin", pin)
                put("identifierNo", emrCard.cardNo)
                put("status", emrCard.status)
                // The phone number is reduced to digits before sending, and the activation code
                // goes in as cvv. The name and email come from userInfo and are null when it is
                // absent.
                put("phone", phone.keepNumbersOnly())
                put("cvv", activationCode)
                put("firstName", userInfo?.firstName)
                put("lastName", userInfo?.lastName)
                put("email", userInfo?.email)
                put("communicationPermission", true)
                put("termsAndConditions", true)
            }
        }
    }
}
