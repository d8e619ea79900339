/*
 * Sends a new passcode as a one-entry settings array, with the stored email when present, using
 * the profile settings request type. On a success response code, the same value is written to the
 * local user settings and the response is returned with no error. Otherwise the response is
 * dropped, and the result carries the error's custom code or nothing at all. Callers can treat a
 * non-null first element as success.
 */
package com.aldedex.speedpassplus.domain.passcode

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.getResponseCode
import com.worklight.wlclient.api.WLResponse
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class UpdatePassCodeUseCase @Inject constructor(

    var exxonRepository: ExxonRepository,
    var userAccountDao: UserAccountDao,
    var userSharedPreferences: UserSpecificPreferences

) : UseCase<UpdatePassCodeParams, Pair<WLResponse?, String?>>() {

    override suspend fun execute(updatePassCodeParams: UpdatePassCodeParams): Pair<WLResponse?, String?> {
        val jsonArray = JSONArray()

        val resultObject = JSONObject()
        // A null or empty email is left out of the request, so only "settings" is sent.
        userSharedPreferences.email?.let {
            if (it.isNotEmpty()) {
                resultObject.put("userEmail", it)
            }
        }

        val jsonPassCode = JSONObject()
        jsonPassCode.put("NM", UserSettingsFields.passCode_Param)
        jsonPassCode.put("VAL", updatePassCodeParams.pinValue)

        jsonArray.put(jsonPassCode)
        resultObject.put("settings", jsonArray)

        val response = exxonRepository.execute(
            RequestType.UPDATE_PROFILE_SETTINGS, resultObject
        )

        val first = response.first
        // A response with a non-success code falls through to the error handling and is not
        // returned.
        if (first != null && first.responseJSON.getResponseCode() == ResponseCode.SUCCESS.value) {
            // the local db is only updated if the server call was successful
            userAccountDao.updateUserSettings(
                UserSettingsFields.passCode_Param, updatePassCodeParams.pinValue
            )
            return Pair(first, null)
        }
        // The error's custom code is returned only when the repository supplied an error object.
        response.second?.let {
            return Pair(null, it.customErrorCode)
        }
        // Reached when there is neither success nor an error object, for example a failure code
        // with no error attached.
        return Pair(null, null)
    }
}
