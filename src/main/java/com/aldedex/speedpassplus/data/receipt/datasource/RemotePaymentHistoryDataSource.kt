/*
 * Requests payment records through WlAdapterService and parses the replies with Gson. It offers
 * two calls: the full transaction history, or only the most recent receipt. Each returns a pair in
 * which a non-null second value carries the error text.
 */
package com.aldedex.speedpassplus.data.receipt.datasource

import com.aldedex.speedpassplus.data.remote.model.ConfirmationReceipt
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import parser.ResponseParser
import api.ApiOperation
import api.ResultCode
import adapter.WlAdapterService

class RemotePaymentHistoryDataSource(@JvmField val wlAdapterService: WlAdapterService) {

    /**
     * Returns the list from data.transactionHistory, or the reason it could not be read.
     */
    suspend fun getFullPaymentHistory(): Pair<List<TransactionData>?, String?> {

        val (response, error) = wlAdapterService.sendRequest(
            ApiOperation.GET_RECEIPTS, JSONObject()
        )

        // With neither a response nor an error, the error text is UNKNOW_RESPONSECODE's value as a
        // string. RemoteCarWashDataSource uses the literal "UNKNOWN" instead.
        return if (response != null) {
            val responseCode = ResponseParser.getResponseCode(response.body)
            // A success code alone is not enough; data.transactionHistory must also exist before
            // parsing starts.
            if (responseCode == ResultCode.SUCCESS.getValue() && response.body.has("data") && response.body.getJSONObject(
                    "data"
                ).has("transactionHistory")
            ) {
                val data = response.body.getJSONObject("data")
                val transactionData = data.getJSONArray("transactionHistory")
                val gson = Gson()

                // The anonymous TypeToken keeps TransactionData as the element type for Gson.
                val paymentHistoryList: ArrayList<TransactionData> =
                    gson.fromJson(transactionData.toString(), object : TypeToken<ArrayList<TransactionData>>() {}.type)
                Pair(paymentHistoryList, null)
            } else Pair(null, responseCode.toString())
        } else if (error != null) Pair(null, error.detail.message)
        else Pair(
            null,
            ResultCode.UNKNOW_RESPONSECODE.getValue().toString()
        )
    }

    suspend fun getLastReceipt(): Pair<ConfirmationReceipt?, String?> {
        val reqData: JSONObject = JSONObject()
        // The request asks for car wash details to be included with the last receipt.
        reqData.put("includeCarWash", true)
        val (response, error) = wlAdapterService.sendRequest(
            ApiOperation.GET_RECEIPT_LAST, reqData
        )
        return if (response != null) {
            val responseCode = ResponseParser.getResponseCode(response.body)
            // Unlike the history call, only the result code is checked before reading "data".
            if (responseCode == ResultCode.SUCCESS.getValue()) {
                val data = response?.body?.getJSONObject("data")
                val gson = Gson()

                // The whole data object maps onto a single ConfirmationReceipt.
                val receiptModel = gson.fromJson(
                    data.toString(),
                    ConfirmationReceipt::class.java
                )
                // On success the second value is null, so callers can treat a non-null
                // second value as failure.
                Pair(receiptModel, null)
            } else Pair(null, responseCode.toString())
        } else if (error != null) Pair(null, error.detail.message) else Pair(
            null,
            ResultCode.UNKNOW_RESPONSECODE.getValue().toString()
        )
    }
}
