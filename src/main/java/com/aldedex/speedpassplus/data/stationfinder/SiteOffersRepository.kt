/*
 * Loads the promotion offers for one station. It sends the user's stored email and the site id to
 * the promotions adapter. On a successful response it parses the "data" object with Gson and keeps
 * only the non-featured convenience store offers. Any unsuccessful response gives an empty list,
 * and the shared site terms cache is cleared before every request.
 */
package com.aldedex.speedpassplus.data.stationfinder

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.promotion.model.GetPromotionsResponse
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffer
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOfferType
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository
import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.domain.promotion.SiteTCsCache
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import javax.inject.Inject

class SiteOffersRepository @Inject constructor(
    private val wlAdapterService: WLAdapterService,
    private val userSpecificPreferences: UserSpecificPreferences
) {
    suspend fun getSiteOffers(siteId: String): List<PromotionOffer> {
        val email = userSpecificPreferences.getEmail()
        val jsonRequest = JSONObject()
        jsonRequest.put("email", email)
        jsonRequest.put("location_id", siteId)

        // This runs before the network call, so it happens whatever the response turns out to be.
        SiteTCsCache.clear()

        val adapterName = AdapterInfo.getAdapterName(RequestType.GET_PROMOTIONS)
        val procedureName = ProcedureInfo.getProcedureName(RequestType.GET_PROMOTIONS)

        val response = wlAdapterService.generateMakeCall(adapterName, procedureName, jsonRequest)

        return if (WLUtilities.isResponseSuccessful(response)) {
            // If response or responseJSON is null, a null object reaches getPromotionOffers;
            // getJSONObject throws when "data" is missing.
            val responseDataJSONObject = response?.first?.responseJSON?.getJSONObject("data")
            this.getPromotionOffers(responseDataJSONObject)
        } else {
            emptyList()
        }
    }

    // Keeps only non-featured convenience store offers
    private fun getPromotionOffers(responseJSON: JSONObject?): List<PromotionOffer> {
        val typeToken = object : TypeToken<GetPromotionsResponse>() {}
        // A null object becomes the text "null" here, which Gson parses to a null response.
        val response = Gson().fromJson<GetPromotionsResponse>(responseJSON.toString(), typeToken.type)
        return PromotionOffersRepository.mapResponseToPromotionOffers(response)?.filter {
            // The != true test keeps offers whose featured flag is false or null.
            it.offerType == PromotionOfferType.CSTORE.value && it.isFeatured != true
        } ?: emptyList()
    }
}
