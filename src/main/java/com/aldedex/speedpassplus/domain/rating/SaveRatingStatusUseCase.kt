/*
 * Saves the user's choice about the app review prompt. It first sends a profile settings update to
 * the server, then writes the same flag to the local account store only if the server reports
 * success. The request holds the email, the stored first and last name, and a one-entry settings
 * array.
 */
package com.aldedex.speedpassplus.domain.rating

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.Constants
import com.worklight.wlclient.api.WLResponse
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class SaveRatingStatusUseCase @Inject constructor(
    private var loginRepository: LoginRepository,
    private var accountDao: UserAccountDao,
    private var userPreferences: UserSpecificPreferences
) : UseCase<Boolean, Unit>() {
    override suspend fun execute(params: Boolean) {
        val settingsArray = JSONArray()
        val keyValueObj = JSONObject()
        // The flag is sent as the string "true" or "false", not as a JSON boolean, and is paired
        // with its setting name under NM.
        keyValueObj.put("VAL", params.toString())
        keyValueObj.put("NM", Constants.AppKeys.enableAppReviewPrompt)
        settingsArray.put(keyValueObj)
        val requestObj = JSONObject()
        userPreferences.email?.let {
            // A null or empty email leaves the userEmail key out of the request.
            if (it.isNotEmpty()) {
                requestObj.put("userEmail", it)
            }
        }
        accountDao.getUserAccountInfo()?.let { account ->
            account.userInfo?.apply {
                requestObj.put("firstName", firstName)
                requestObj.put("lastName", lastName)
            }

        }
        requestObj.put("settings", settingsArray)
        val (response, error) = loginRepository.execute(
            RequestType.UPDATE_PROFILE_SETTINGS,
            requestObj
        )

        (response as? WLResponse)?.let {
            // A failed call, a non-WLResponse reply or any non-success code leaves the local flag
            // unchanged.
            if (loginRepository.getResponseCode(it.responseJSON) == ResponseCode.SUCCESS.value) {
                accountDao.updateAppReviewDisplay(params)
            }
        }
    }
}
