/*
 * Fetches the receipt for one transaction id and reduces the repository result to a pair of
 * receipt text and error string, where exactly one side is set. The request runs first; the reply
 * is then read on the IO dispatcher. A successful reply yields text passed through fromHtml, and
 * any other outcome yields only a code string.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details

import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.fromHtml
import com.aldedex.speedpassplus.util.getResponseCode
import com.worklight.wlclient.api.WLResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class ReceiptDetailsUseCase @Inject constructor(var repository: ExxonRepository)
    : UseCase<String, Pair<String?, String?>>() {

    override suspend fun execute(params: String): Pair<String?, String?> {
        val body = JSONObject()
        body.put("globalTransactionId", params)
        val response = repository.execute(RequestType.GET_TRANSACTION_RECEIPT, body)
        return withContext(Dispatchers.IO) {
            when {
                // A reply arrived, but its response code still decides success; a non-success code
                // is returned as its numeric string in the second slot.
                response.first != null -> {
                    val responseJSON = (response.first as WLResponse?)?.responseJSON
                    val code = getResponseCode(response = responseJSON)
                    if (code == ResponseCode.SUCCESS.value) {
                        val dataJSONObject = responseJSON?.getJSONObject("data")
                        val htmlService = dataJSONObject?.get("receiptData").toString().fromHtml().toString()
                        Pair(htmlService, null)
                    } else {
                        Pair(null, code.toString())
                    }
                }
                // A service failure reports its error code by enum constant name, not by number.
                response.second != null -> {
                    val errorCode = (response.second as ServiceFailResponse).errorCode
                    Pair(null, errorCode.name)
                }
                else -> Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
            }
        }
    }
}
