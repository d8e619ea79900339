/*
 * Sends a profile settings update that sets the first-time flag to the given value and the OS type
 * to "Android", then mirrors the flag into the local settings table once the server confirms. The
 * request body holds the stored email, when there is one, and a settings array of objects with NM
 * (name) and VAL (value) keys. The use case returns nothing, so callers cannot tell whether the
 * update succeeded.
 */
package com.aldedex.speedpassplus.domain.firstTimeRC

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.getResponseCode

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class UpdateFirstTimeRcUseCase @Inject constructor(var exxonRepository: ExxonRepository,
                                                   var userAccountDao: UserAccountDao,
                                                   var userSharedPreferences: UserSpecificPreferences)  : UseCase<String, Unit>() {
    override suspend fun execute(params: String) {

        val array = JSONArray()
        val requestBody =  JSONObject()


        val email = userSharedPreferences.email
        // userEmail is left out of the body entirely when no email is stored.
        if (email != null) {
            requestBody.put ("userEmail", email)
        }

        val firstTimeSetting = JSONObject()
        firstTimeSetting.put ("NM", UserSettingsFields.showRCFirstTimeUser)
        firstTimeSetting.put ("VAL", params)

        val osTypeSetting = JSONObject()
        osTypeSetting.put ("VAL", "Android")
        osTypeSetting.put ("NM", "OSType")
        // The array holds the OSType setting first, followed by the first-time flag.
        array.put (
                osTypeSetting
        )
        array.put (
                firstTimeSetting
        )
        requestBody.put ("settings", array)

        val result = exxonRepository.execute(RequestType.UPDATE_PROFILE_SETTINGS, requestBody)

        // The local row is written only when a response exists and its code is SUCCESS; any other
        // outcome is dropped without an error.
        if (result.first != null
                && getResponseCode(result.first!!.responseJSON) == ResponseCode.SUCCESS.value) {

            // With no stored account, the setting is saved under the user id "-1".
            val userId = userAccountDao.getUserAccountInfo()?.id ?: "-1"
            userAccountDao.insertUserSettings(listOf(UserSettings(userId, params, UserSettingsFields.showRCFirstTimeUser)))
        }

    }
}
