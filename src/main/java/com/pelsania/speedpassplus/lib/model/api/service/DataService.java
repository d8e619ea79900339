package com.pelsania.speedpassplus.lib.model.api.service;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Methods for accessing data from FDC servers over the internet
 */
public interface DataService {

    /**
     * @param baseURL The base URL of the EMV party being interacted with
     * @param authorization The authorization token header parameter.  The value should be the form
     * "Bearer $TOKEN" where "$TOKEN is the single-transaction token generated form the EMV (Exxon Mobil Visa)
     *                 portal.
     *
     * @param apiKey        The Api-Key header parameter.  May be the same value as used in the Authorization header.
     * @param getNonceParameters The request body for the GetNonce request. See {@link GetNonceParameters}.
     * @return              A reference to a {@link GetNonceResponseObject}
     */
    @POST
    Call<GetNonceResponseObject> getNonce(@Url String baseURL, @Header("Authorization") String authorization, @Header("Api-Key") String apiKey, @Body GetNonceParameters getNonceParameters);

}
