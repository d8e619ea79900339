/*
 * Wraps three pay-for-fuel backend calls (last receipt, cancel, transaction status) as suspending
 * methods that each return a pair of result and error text. Each method builds a JSONObject
 * request, passes it to the repository, and reads back a pair holding a success response and a
 * failure. A success is read as a WLResponse and its response code decides between returning data
 * and returning the code as text. A failure returns its error code name, and when neither is
 * present the unknown-code value is returned. Only getLastReceipt has side effects: it refreshes
 * promotions and stores a car-wash code through the DAO.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.ConfirmationReceipt
import com.aldedex.speedpassplus.data.remote.pay_fuel.PayForFuelRepository
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.PromotionParams
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.worklight.wlclient.api.WLResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class PayForFuelUseCase @Inject constructor(
        var accountDao: UserAccountDao,
        var payForFuelRepository: PayForFuelRepository,
        var inAuthUseCase: inAuthUseCase,
        var mixPanelAnalytics: MixPanelAnalytics,
        var userSpecificPreferences: UserSpecificPreferences,
        var getPromotionsUseCase: GetPromotionsUseCase,
        var premiumStatusRepository: PremiumStatusRepository,
) : CoroutineScope {
    /**
     * This one Job is the parent of both the Main-dispatcher coroutineContext and the IO scope, so
     * cancelling it cancels coroutines started in either.
     */
    private var job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * For this method exactly one side of the returned pair is non-null: the receipt on success,
     * otherwise an error string.
     */
    suspend fun getLastReceipt(): Pair<ConfirmationReceipt?, String?> {
        val jsonObject = JSONObject()
        // Sets the carWashInclude flag in the request body; the carWashCodes read below come from
        // the receipt this request returns.
        jsonObject.put(Constants.AppKeys.carWashInclude, true)

        val response = payForFuelRepository.getLastReceipt(jsonObject)

        val failResponse = response.second

        // A success response takes precedence, and the failure is looked at only when the first
        // slot is null.
        if (response.first != null) {
            Timber.d(response.toString())

            val wlResponse = response.first as WLResponse?
            val responseCode = getResponseCode(wlResponse?.responseJSON)

            if (responseCode == ResponseCode.SUCCESS.value) {

                val params = PromotionParams(null)

                // Runs before the receipt is parsed, so promotions are requested on every success
                // code, even when the receipt later turns out null.
                getPromotionsUseCase.execute(params)

                // a missing response body parses to a null receipt
                val data = wlResponse?.responseJSON?.getJSONObject("data")

                val lastReceipt =
                        Gson().fromJson(data.toString(), ConfirmationReceipt::class.java)
                if (lastReceipt != null) {
                    // Only the first code is stored; a receipt with codes [A, B] persists A and
                    // ignores B.
                    if (lastReceipt.carWashCodes.isNotEmpty()) {
                        // The DAO insert is moved to the IO dispatcher, and the method resumes in
                        // the caller's context afterwards.
                        withContext(Dispatchers.IO) {
                            accountDao.insertLastCarWashCode(lastReceipt.carWashCodes[0])
                        }
                    }
                    return Pair(lastReceipt, null)
                } else {
                    // A success code with no parsable receipt is still reported to the caller as
                    // the unknown response code.
                    return Pair(null, "${ResponseCode.UNKNOW_RESPONSECODE.value}")
                }

            } else {
                return Pair(null, "$responseCode")
            }

        } else if (failResponse != null) {
            // Failures are reported by the enum name of their error code, not by a numeric value.
            return Pair(null, failResponse.errorCode.name)
        } else {
            return Pair(null, "${ResponseCode.UNKNOW_RESPONSECODE.value}")
        }
    }


    /**
     * On success the first slot holds the data object's string form. If data is absent or not a
     * JSON object, the template turns the null into the text "null", not a null value.
     */
    suspend fun cancelTransaction(globalTransactionId: String): Pair<String?, String?> {
        val jsonObject = JSONObject()
        jsonObject.put("globalTransactionId", globalTransactionId)
        val response = payForFuelRepository.cancelTransaction(jsonObject)
        val failResponse = response.second

        if (response.first != null) {
            Timber.d(response.toString())

            val wlResponse = response.first as WLResponse?
            val responseCode = getResponseCode(wlResponse?.responseJSON)

            if (responseCode == ResponseCode.SUCCESS.value) {

                // The safe cast yields null instead of throwing when "data" is not a JSONObject.
                val data = wlResponse?.responseJSON?.get("data") as? JSONObject
                return Pair("$data", null)
            } else {
                return Pair(null, "$responseCode")
            }

        } else if (failResponse != null) {
            return Pair(null, failResponse.errorCode.name)
        } else {
            return Pair(null, "${ResponseCode.UNKNOW_RESPONSECODE.value}")
        }
    }


    /**
     * On success the first slot holds the transactionStatus string. If data is not an object both
     * slots are null, and org.json's getString throws when the key is missing.
     */
    suspend fun fetchTransactionStatus(globalTransactionId: String): Pair<String?, String?> {
        val jsonObject = JSONObject()
        jsonObject.put("globalTransactionId", globalTransactionId)
        val response = payForFuelRepository.getTransactionStatus(jsonObject)
        val failResponse = response.second

        if (response.first != null) {
            Timber.d(response.toString())

            val wlResponse = response.first as WLResponse?
            val responseCode = getResponseCode(wlResponse?.responseJSON)
            if (responseCode == ResponseCode.SUCCESS.value) {

                val data = wlResponse?.responseJSON?.get("data") as? JSONObject
                val transactionStatus =
                        data?.getString("transactionStatus")
                return Pair(transactionStatus, null)
            } else {
                return Pair(null, "$responseCode")
            }

        } else if (failResponse != null) {
            return Pair(null, failResponse.errorCode.name)
        } else {
            return Pair(null, "${ResponseCode.UNKNOW_RESPONSECODE.value}")
        }
    }

}
