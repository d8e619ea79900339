/*
 * Fetches promotions for the signed-in user and mirrors the result in local storage. The request
 * is built as JSON from the stored email, an optional location id and wallet-readiness flags, then
 * sent through the repository. On success the parsed "data" object is saved; on failure the stored
 * promotions are deleted. The in-memory TCs cache is emptied on every call, and premium status
 * handling runs only after a successful save unless the params defer it.
 */
package com.aldedex.speedpassplus.domain.promotion

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.promotion.PromotionRepository
import com.aldedex.speedpassplus.data.promotion.model.GetPromotionsResponse
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayStatus
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.worklight.wlclient.api.WLResponse
import org.json.JSONObject
import javax.inject.Inject

class GetPromotionsUseCase @Inject constructor(
    private val exxonRepository: ExxonRepository,
    private val digitalWalletsUtility: DigitalWalletsUtility,
    private val userSpecificPreferences: UserSpecificPreferences,
    private val promotionRepository: PromotionRepository,
    private val premiumStatusRepository: PremiumStatusRepository
) : UseCase<PromotionParams, Unit>() {

    /**
     * The request is fully built before sending, and the save comes before premium status
     * handling, so that step follows the new promotion response being stored.
     */
    override suspend fun execute(params: PromotionParams) {
        val email = userSpecificPreferences.getEmail()
        val paramsJSONObject = JSONObject()
        paramsJSONObject.put("email", email)
        // A null locationId leaves the key out entirely instead of sending a null value.
        params.locationId?.let {
            paramsJSONObject.put("location_id", it)
        }
        checkForWalletAvailability(paramsJSONObject)
        val response = exxonRepository.execute(RequestType.GET_PROMOTIONS, paramsJSONObject)
        // This is cleared before the outcome is checked, so cached TCs from earlier promotions are
        // dropped even when the request fails.
        TCsCache.clear()
        if (isResponseSuccessful(response)) {
            val responseData = response.first?.responseJSON?.getJSONObject("data")
            val getPromotionsResponse = parsePromotionResponse(responseData)
            promotionRepository.insertPromotionResponse(getPromotionsResponse)
            if (!params.delayGetPremiumStatus) {
                premiumStatusRepository.handlePremiumStatus()
            }
        } else {
            // Any failure, including a missing response, removes the previously stored promotions
            // rather than keeping the old ones.
            promotionRepository.deletePromotionResponse()
        }
    }

    /**
     * Each wallet flag is added only when that wallet reports ready, so the request never carries
     * an explicit false for a wallet.
     */
    private suspend fun checkForWalletAvailability(
        paramsJSONObject: JSONObject,
    ) {
        val googlePayStatus = digitalWalletsUtility.checkGooglePay()
        if (googlePayStatus == GooglePayStatus.READY) {
            paramsJSONObject.put(Constants.AppKeys.googlePayAvailable, true)
        }
        val samsungPayStatus = digitalWalletsUtility.checkSamsungPayStatus()
        if (samsungPayStatus == SamsungPayStatus.Ready) {
            paramsJSONObject.put(Constants.AppKeys.samsungPayAvailable, true)
        }
    }


    /**
     * The JSONObject goes through its string form so Gson can map it onto GetPromotionsResponse.
     */
    private fun parsePromotionResponse(responseJSON: JSONObject?): GetPromotionsResponse {
        val typeOfObjectsList = object : TypeToken<GetPromotionsResponse>() {}.type
        val gson = Gson()
        val jsonString = responseJSON.toString()
        return gson.fromJson(jsonString, typeOfObjectsList)
    }

    /**
     * A null first element counts as failure without reading any code. Otherwise only a response
     * code equal to the SUCCESS value returns true.
     */
    private fun isResponseSuccessful(response: Pair<WLResponse?, ServiceFailResponse?>): Boolean {
        if (response.first == null) return false
        val responseCode = response.first?.responseJSON.getResponseCode()
        return responseCode == ResponseCode.SUCCESS.value
    }

}
