/*
 * Retrofit interface for the nonce request. The caller supplies the whole endpoint path, the
 * Authorization header and the Api-Key header on each call, and the parameters go as the request
 * body.
 */
package com.aldedex.speedpassplus.data.remote.add_payment_method_repository

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface DataService {

    @POST
    fun getNonce(
        @Url urlPath: String,
        @Header("Authorization") token: String,
        @Header("Api-Key") apiKey: String, @Body params: GetNonceParameters
    ): Call<GetNonceResponseObject>
}
