/*
 * Onboards a MasterPass transaction. The given transaction id goes into a JSON request along with
 * a correlation id derived from the session token, a fresh client request id, the device's GMT
 * offset and a creation timestamp, and the repository sends it as ONBOARD_MASTERPASS. The reply
 * becomes a pair: the first part is the vaulted card and the second is an error code string, with
 * the card left null on any failure.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.VaultData
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class OnboardMasterPassUseCase @Inject constructor(
    var exxonRepository: ExxonRepository,
    var userSpecificPreferences: UserSpecificPreferences
) : UseCase<String, Pair<PaymentCard?, String?>>() {

    /**
     * The outcome is decided in order. A success code yields the parsed card; any other code
     * yields that code as text. A service failure yields the name of its error code enum, and an
     * empty result on both sides yields the unknown-response code.
     */
    override suspend fun execute(parameters: String): Pair<PaymentCard?, String?> {
        val `data` = JSONObject()
        data.put(
            Constants.AppKeys.corRelationID,
            WLUtilities.generateCorrelationID(userSpecificPreferences.sessionToken)
        )
        data.put(Constants.MasterPassKeys.TRANSACTION_ID, parameters)
        data.put(Constants.MasterPassKeys.CLIENT_REQUEST_ID, WLUtilities.generateRequestId())
        data.put("deviceTimeZone", WLUtilities.getOffsetFromGMT())
        data.put(Constants.AppKeys.createdDate, WLUtilities.getCurrentDateTime())
        val onboardResult = exxonRepository.execute(RequestType.ONBOARD_MASTERPASS, data)
        return if (onboardResult.first != null) {
            Timber.d(onboardResult.toString())
            val response = onboardResult.first
            val responseCode = response?.responseJSON.getResponseCode()
            if (responseCode == ResponseCode.SUCCESS.value) {
                val status = response?.responseJSON
                // If there is no response JSON, the null becomes the text "null", which Gson
                // parses to null, so the unknown-response branch below is taken.
                val vaultData = Gson().fromJson(
                    status?.getJSONObject("data").toString(),
                    VaultData::class.java
                )

                if (vaultData != null) {
                    Pair(vaultData.cardDetail, null)
                } else {
                    Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
                }
            } else {
                Pair(null, responseCode.toString())
            }
        } else if (onboardResult.second != null) {
            Pair(null, (onboardResult.second as ServiceFailResponse).errorCode.name)
        } else {
            Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
        }
    }
}
