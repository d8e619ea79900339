/*
 * Fetches the user's loyalty cards from the remote repository on the IO dispatcher and returns
 * either the card list or an error string, never both. On a SUCCESS response it parses
 * data.loyaltyList with Gson and passes the cards to the DAO. If at least one card came back, it
 * copies the first card's email into the stored account and preferences and records an analytics
 * event. Every failure path returns a null list paired with an error code name, "UNKNOWN", or the
 * response code text.
 */
package com.aldedex.speedpassplus.domain.emr

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

class GetLoyaltyCardsUseCase @Inject constructor(
    var exxonRepository: ExxonRepository,
    var userAccountDao: UserAccountDao,
    var mixPanelAnalytics: MixPanelAnalytics,
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    var userSpecificPreferences: UserSpecificPreferences
) : UseCase<Unit, Pair<ArrayList<LoyaltyCard>?, String?>>() {

    override suspend fun execute(params: Unit): Pair<ArrayList<LoyaltyCard>?, String?> = withContext(Dispatchers.IO) {
        val response = exxonRepository.execute(RequestType.GET_LOYALTY_CARDS)
        // A null first element means no parsed response came back; the error's code name is
        // returned when an error is present, otherwise "UNKNOWN".
        if (response.first == null) {
            response.second?.let {
                return@withContext Pair(null, it.errorCode.name)
            }
            return@withContext Pair(null, "UNKNOWN")
        }
        val responseString = getResponseCode(response.first?.responseJSON)

        if (responseString == ResponseCode.SUCCESS.value) {
            val data = response.first?.responseJSON!!
            val dataObject = data.getJSONObject("data")
            val loyaltyList = dataObject.getJSONArray("loyaltyList")

            // The TypeToken describes a generic List<LoyaltyCard?>, so Gson can build a typed list
            // from the array's JSON text; the result is then used as an ArrayList.
            val listLoyaltyCard = Gson().fromJson<ArrayList<LoyaltyCard>>(loyaltyList.toString(), object : TypeToken<List<LoyaltyCard?>?>() {}.type)
            // The cards are written to the DAO before the empty check, so an empty list from the
            // server is still stored.
            userAccountDao.updateLoyaltyCards(listLoyaltyCard)

            if (listLoyaltyCard.isNotEmpty()) {
                val emailAddress = listLoyaltyCard.first().email

                //Keep the stored account email in sync with the email of the first loyalty card
                emailAddress?.let {
                    // The account is updated only when the email differs, so an unchanged email
                    // causes no DAO or preference writes.
                    if (userSpecificPreferences.email != emailAddress) {
                        userAccountDao.updateUserEmail(emailAddress)
                        userSpecificPreferences.email = emailAddress

                        //remember the email as the last connected account on this device
                        deviceSpecificPreferences.lastConnectedEmail = emailAddress
                    }
                }

                // The analytics event is sent only on the path that returns a non-empty list.
                mixPanelAnalytics.trackLoyaltyCardActive(MixPanelAnalytics.LoyaltyCardActive.LoyaltyCardActiveProperty.GET)
                return@withContext Pair(listLoyaltyCard, null)
            } else{
                // An empty list is reported as a failure: the caller gets a null list with the
                // success response code as its error string.
                return@withContext Pair(null, responseString.toString())
            }


        } else {
            // Any non-success response code is handed back as the error string.
            return@withContext Pair(null, responseString.toString())
        }

    }
}
