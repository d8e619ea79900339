/*
 * Fetches a site's details and its offers at the same time on the IO dispatcher. It reads the
 * details from the response's "data" object with Gson and attaches the offers to the parsed
 * result. Both repository calls start before either is awaited. The offers are awaited only after
 * the details have been parsed, so the two requests overlap.
 */
package com.aldedex.speedpassplus.domain.station_finder

import com.aldedex.speedpassplus.data.stationfinder.SiteDetailsRepository
import com.aldedex.speedpassplus.data.stationfinder.SiteOffersRepository
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.reflect.Type
import javax.inject.Inject

class GetSiteDetailsUseCase @Inject constructor(
    private val siteDetailsRepository: SiteDetailsRepository,
    private val siteOffersRepository: SiteOffersRepository
) : UseCase<String, SiteDetailsResponse?>() {

    override suspend fun execute(params: String): SiteDetailsResponse? {
        return withContext(Dispatchers.IO) {

            val siteDetailsResult = async {
                siteDetailsRepository.getSiteDetails(params)
            }

            val promotionsResult = async {
                siteOffersRepository.getSiteOffers(params)
            }

            val response = siteDetailsResult.await()

            // On an unsuccessful response, an empty JSON object is parsed instead of the response
            // data.
            val responseJSON = if (WLUtilities.isResponseSuccessful(response)) {
                (response.first?.responseJSON?.getJSONObject("data"))
            } else JSONObject()

            // Here `also` mutates the parsed instance, setting the offers from the second request
            // on the returned object.
            parseSiteDetailsResponse(responseJSON).also {
                it.promotionOffers = promotionsResult.await()
            }

        }
    }

    private fun parseSiteDetailsResponse(responseJSON: JSONObject?): SiteDetailsResponse {
        // The TypeToken supplies the reflective target type that Gson parses into.
        val listType: Type = object : TypeToken<SiteDetailsResponse?>() {}.type
        val gson = Gson()
        return gson.fromJson(responseJSON.toString(), listType)
    }

}
