/*
 * Fetches the user's receipts and turns them into a list of TransactionData for display. The
 * repository call sends a GET_RECEIPTS request with an empty JSON body. Parsing then runs on the
 * Default dispatcher: each entry of data.transactionHistory is deserialized with Gson, given
 * formatted date, time and timestamp fields, and flagged when it starts a new month. The list is
 * handed to the DAO as it grows. The result pairs either the list or an error code string.
 */
package com.aldedex.speedpassplus.domain.account

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.DateUtils
import com.aldedex.speedpassplus.util.getResponseCode

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class PaymentHistoryFullListUseCase @Inject constructor(
    var paymentHistoryRepository: ExxonRepository,
    var userAccountDao: UserAccountDao
) : UseCase<Void?, Pair<MutableList<TransactionData>?, String?>?>() {

    /**
     * The params value is ignored, and the returned pair is never null.
     */
    override suspend fun execute(params: Void?): Pair<MutableList<TransactionData>?, String?> {
        var responseObject: JSONObject

        // Holds the month of the previous entry. Because it starts empty, the first entry with a
        // month is always flagged.
        var month = ""

        val paymentHistoryList = mutableListOf<TransactionData>()

        val response = paymentHistoryRepository.execute(RequestType.GET_RECEIPTS, JSONObject())
        Timber.d("$response")
        // Only the parsing and the DAO writes move to the Default dispatcher. The network call
        // above runs in the caller's context.
        return withContext(Dispatchers.Default) {
            if (response.first != null) {
                val responseJSON = response.first?.responseJSON

                if (responseJSON.getResponseCode() == ResponseCode.SUCCESS.value) {
                    if (responseJSON!!.has("data") && responseJSON.getJSONObject(
                            "data"
                        ) != null
                    ) {
                        responseObject = responseJSON.getJSONObject("data")

                        if (responseObject.has("transactionHistory")) {
                            try {
                                val transactionHistoryArray =
                                    responseObject.getJSONArray("transactionHistory")

                                for (i in 0 until (transactionHistoryArray!!.length())) {

                                    val paymentHistoryJsonData =
                                        transactionHistoryArray.getJSONObject(i).toString()

                                    val paymentHistoryData =
                                        Gson().fromJson(
                                            paymentHistoryJsonData,
                                            TransactionData::class.java
                                        )

                                    // All three derived fields come from createdDate, so they stay
                                    // consistent with one another.
                                    paymentHistoryData?.formattedDate =
                                        DateUtils.convertDateToString(paymentHistoryData.createdDate)
                                    paymentHistoryData?.formattedTime =
                                        DateUtils.convertDateToTime(paymentHistoryData?.createdDate)
                                    paymentHistoryData?.createdAtTimestamp = paymentHistoryData?.createdDate?.time

                                    // The month is compared case-insensitively with the previous
                                    // entry only, so entries must arrive grouped by month. For
                                    // example, May, May, June flags the first and third entries.
                                    if (!paymentHistoryData.month.equals(month, ignoreCase = true)) {
                                        month = paymentHistoryData.month ?: throw NullPointerException()
                                        paymentHistoryData.isFirstInMonth = true
                                    }
                                    paymentHistoryList.add(paymentHistoryData)
                                    // This runs on every iteration with the list so far, so the
                                    // last call receives the full list.
                                    userAccountDao.updateUserTransactions(paymentHistoryList)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                // A malformed entry discards the whole list, although entries
                                // parsed before it were already passed to the DAO.
                                return@withContext Pair(
                                    null,
                                    ResponseCode.UNKNOW_RESPONSECODE.value.toString()
                                )
                            }
                        }
                    }

                }
                // A non-success response code or a missing data or transactionHistory field also
                // reaches this line, which yields an empty list and no error.
                return@withContext Pair(paymentHistoryList, null)
            } else {
                // With no response, the error's code name is reported. If there is no error
                // either, the unknown-code value is reported instead.
                if (response.second != null) {
                    return@withContext Pair(
                        null,
                        response.second?.errorCode?.name
                    )
                }
                return@withContext Pair(
                    null,
                    ResponseCode.UNKNOW_RESPONSECODE.value.toString()
                )
            }
        }

    }
}
