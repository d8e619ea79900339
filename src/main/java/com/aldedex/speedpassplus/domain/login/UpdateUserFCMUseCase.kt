/*
 * Sends the device's push token and OS type as profile settings for the stored user email, then
 * turns the result into a pair. The token arrives as the parameter, is wrapped with the OS entry
 * into one settings array, and goes out in a single UPDATE_PROFILE_SETTINGS request. Any server
 * reply that is not success, any repository error, and the case where neither is present all
 * become error text.
 */
package com.aldedex.speedpassplus.domain.login

import android.content.Context
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * The result pair is (success code, error text), and exactly one side is non-null in every branch.
 */
class UpdateUserFCMUseCase @Inject constructor(
    var context: Context
    , var exxonRepository: ExxonRepository
    , var userSpecificPreferences: UserSpecificPreferences) : UseCase<String, Pair<String?, String?>>() {
    override suspend fun execute(params: String): Pair<String?, String?> {
        Timber.d("TOKEN received");
        // Each setting is a name/value object keyed "NM"/"VAL", so the server receives both
        // entries in the same shape.
        val osTypeSetting = JSONObject()
        osTypeSetting.put("NM", "OSType")
        osTypeSetting.put("VAL", "Android")
        val pushTokenSetting = JSONObject()
        pushTokenSetting.put("NM", Constants.Notification.devicePushToken)
        pushTokenSetting.put("VAL", params)
        val jsonArray = JSONArray()
        jsonArray.put(osTypeSetting)
        jsonArray.put(pushTokenSetting)
        val payload = JSONObject()
        payload.put("settings", jsonArray)
        payload.put("userEmail", userSpecificPreferences.email)

        val response = exxonRepository.execute(RequestType.UPDATE_PROFILE_SETTINGS, payload)
        return if (response.first != null) {
            // A parsed server reply wins over the error side, even if both are set.
            if (getResponseCode(response.first!!.responseJSON) == ResponseCode.SUCCESS.value)
                Pair(ResponseCode.SUCCESS.value.toString(), null)
            else {
                // The code is parsed again here to report the server's non-success value as text.
                Pair(null, getResponseCode(response.first!!.responseJSON).toString())
            }
        } else if (response.second != null) {
            // The error enum's name is returned, not a numeric code.
            Pair(null, response.second!!.errorCode.name)
        } else {
            Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
        }
    }
}
