/*
 * Builds a settings update request from the stored email and two preference values, sends it
 * through the login repository, and turns the reply into a Boolean. Success needs a non-null first
 * element in the repository's result whose parsed response code equals the success value. Anything
 * else yields false, including a missing response.
 */
package com.aldedex.speedpassplus.domain.notification

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.UseCase
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

// Sends the receipt and marketing preferences to the service as a "settings" array
// of objects formatted as { "NM": <setting name>, "VAL": <setting value> }
class ChangeNotificationStateUseCase @Inject constructor(
    var loginRepository: LoginRepository,
    var accountDao: UserAccountDao,
    var userSharedPreferences: UserSpecificPreferences
) : UseCase<ChangeNotificationParams, Boolean>() {

    override suspend fun execute(changeNotificationParams: ChangeNotificationParams): Boolean {
        val jsonArray = JSONArray()


        val resultObject = JSONObject()
        // A null or empty email leaves "userEmail" out of the request altogether, so only
        // "settings" is sent.
        userSharedPreferences.email?.let {
            if (it.isNotEmpty()) {
                resultObject.put("userEmail", it)
            }
        }

        val jsonNotificationPrefObject = JSONObject()
        jsonNotificationPrefObject.put("NM", UserSettingsFields.receiptPreference)
        jsonNotificationPrefObject.put("VAL", changeNotificationParams.receiptPref)

        val jsonMarketingPrefObject = JSONObject()
        jsonMarketingPrefObject.put("NM", UserSettingsFields.emailOptIn)
        jsonMarketingPrefObject.put("VAL", changeNotificationParams.marketingOpt)

        // The receipt entry always comes before the marketing entry, whatever the order of the
        // params fields. For example, params ("Y", "N") produce [{NM: receipt field, VAL: "N"},
        // {NM: opt-in field, VAL: "Y"}].
        jsonArray.put(jsonNotificationPrefObject)
        jsonArray.put(jsonMarketingPrefObject)

        resultObject.put("settings", jsonArray)

        val response = loginRepository.updateSettingsPreferences(resultObject)
        // When no response object came back, resCode stays null and the comparison below returns
        // false.
        val resCode = response.first?.let {
            loginRepository.getResponseCode(it.responseJSON)
        }
        return resCode == ResponseCode.SUCCESS.value
    }
}
