/*
 * Requests a payment nonce asynchronously and reports the result through GetNonceCallback. Each
 * call builds a Retrofit service from the URL's protocol and authority and sends the URL's path to
 * that service. A parsed body is delivered through onSuccess. An error body that carries a "code"
 * field is also delivered through onSuccess, as a response holding only that code. Anything else,
 * including transport errors, ends in onFailure.
 */
package com.aldedex.speedpassplus.data.remote.add_payment_method_repository

import com.aldedex.speedpassplus.data.remote.add_payment_method_repository.callback.GetNonceCallback
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URL

class FdcRepository : FdcDataContract {

    /**
     * Replaced on every getNonce call, so it always points at the host of the latest request.
     */
    private var dataService: DataService? = null

    override fun getNonce(
        token: String,
        apiKey: String,
        url: URL,
        params: GetNonceParameters,
        callback: GetNonceCallback
    ) {

        // Protocol, host and port form the base URL; the path is sent separately through @Url.
        dataService = FdcApiClient.getClient(url.protocol + "://" + url.authority).create(DataService::class.java)

        // Translates Retrofit's three outcomes (parsed body, error body, network failure) into the
        // two callback methods.
        val dataCallback = object : Callback<GetNonceResponseObject> {
            override fun onResponse(call: Call<GetNonceResponseObject>, response: Response<GetNonceResponseObject>) {
                if (response.body() != null) {
                    callback.onSuccess(response.body())
                } else if (response.errorBody() != null) {
                    try {
                        // An OkHttp response body can be read only once, and string() consumes it.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        val codeResponse = GetNonceResponseObject()
                        // getString throws JSONException if "code" is missing, which routes to the
                        // catch block and then to onFailure.
                        codeResponse.code = jsonObject.getString("code")
                        callback.onSuccess(codeResponse)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.onFailure()
                    }

                } else {
                    callback.onFailure()
                }
            }

            // Covers I/O errors and failures to convert the response.
            override fun onFailure(call: Call<GetNonceResponseObject>, t: Throwable) {
                callback.onFailure()
            }
        }
        // url.path leaves out any query string. enqueue returns at once, and the callback runs
        // later on Retrofit's callback executor.
        dataService!!.getNonce(url.path, token, apiKey, params).enqueue(dataCallback)
    }
}
