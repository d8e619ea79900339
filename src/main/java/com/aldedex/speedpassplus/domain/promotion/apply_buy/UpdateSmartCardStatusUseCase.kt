/*
 * Sends a smart card application's new status to the remote repository and turns the reply back
 * into an Application. The request puts the auid, the status enum's name and the stored user's
 * cuid under an "application" key. The reply is read from data.application. A missing, unexpected
 * or unparseable reply gives null.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.model.Application
import com.aldedex.speedpassplus.domain.UseCase
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.worklight.wlclient.api.WLResponse
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class UpdateSmartCardStatusUseCase
@Inject constructor(
    var exxonRepository: ExxonRepository,
    var accountDao: UserAccountDao
) : UseCase<UpdateSmartCard, Application?>() {
    override suspend fun execute(params: UpdateSmartCard): Application? {
        val requestObj = JSONObject()
        val dataObj = JSONObject()
        dataObj.put("auid", params.auId)
        dataObj.put("status", params.status.name)
        // With no stored account or user info the cuid is null, and org.json's put with a null
        // value removes the key, so the request then carries no cuid.
        dataObj.put("cuid", accountDao.getUserAccountInfo()?.userInfo?.cuid)
        requestObj.put("application", dataObj)
        val (response, error) =
            exxonRepository.execute(
                RequestType.UPDATE_SMART_CARD_STATUS,
                requestObj
            )
        // A reply that is not a WLResponse, or one whose responseJSON is null, falls through to
        // the final null.
        if (response != null && response is WLResponse) {
            response.responseJSON?.let {
                try {
                    // Both getJSONObject calls throw JSONException when a key is missing or not an
                    // object, and the catch below turns that into null.
                    val getData = it.getJSONObject("data")
                    val getApplication = getData.getJSONObject("application")
                    val baOBJ =
                        GsonBuilder().create().fromJson(getApplication.toString(), Application::class.java)
                    return baOBJ
                } catch (e: Exception) {
                    // Only JSON and Gson parse failures become null; any other exception reaches
                    // the caller.
                    if (e is JsonSyntaxException || e is JSONException)
                        return null
                    else throw e
                }

            }
        }
        return null
    }

}
