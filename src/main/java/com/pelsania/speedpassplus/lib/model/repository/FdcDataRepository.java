/*
 * Builds a one-off Retrofit client rooted at the host of the access-token URL and sends the nonce
 * request through DataService asynchronously. The result goes to the caller's GetNonceCallback.
 * Only a 2xx answer whose body carries a token reaches onSuccess. Any other answer or transport
 * error is logged and ends in onFailure, which carries no detail.
 */
package com.pelsania.speedpassplus.lib.model.repository;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject;
import com.pelsania.speedpassplus.lib.model.api.service.DataService;
import com.pelsania.speedpassplus.lib.model.repository.callback.GetNonceCallback;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks the card gateway for a single-use nonce for the card details (the details encrypted with the gateway's
 * key), at the address getToken gave; the bearer token and the api key authorise the call.
 */
public class FdcDataRepository implements FdcDataContract {

    /**
     * Fixed at construction and sent unchanged with every nonce request.
     */
    private final String mApiKey;

    public FdcDataRepository(String apiKey) {
        mApiKey = apiKey;
    }

    @Override
    public void getNonce(String baseURL, String authorization, URL accessTokenURL, GetNonceParameters parameters,
                         final GetNonceCallback callback) {
        // Keeps only the scheme and authority and drops the path and query, because Retrofit's
        // baseUrl must be a root that ends in a slash.
        String root = accessTokenURL.getProtocol() + "://" + accessTokenURL.getAuthority() + "/";
        // A new client is built on every call; nothing is cached between requests.
        DataService service = new Retrofit.Builder()
                .baseUrl(root)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DataService.class);
        // Adds the prefix only when it is missing, so a token passed with or without it gives the
        // same header value.
        String bearer = authorization.startsWith("Bearer ") ? authorization : "Bearer " + authorization;
        // baseURL goes to the service method as an argument, separate from the client root built
        // above.
        service.getNonce(baseURL, bearer, mApiKey, parameters).enqueue(new Callback<GetNonceResponseObject>() {
            @Override
            public void onResponse(Call<GetNonceResponseObject> call, Response<GetNonceResponseObject> response) {
                // A 2xx status alone is not enough: an empty body, or a body whose getToken is
                // null, also counts as failure.
                if (response.isSuccessful() && response.body() != null && response.body().getToken() != null) {
                    callback.onSuccess(response.body());
                } else {
                    LogUtility.debug("getNonce failed: HTTP " + response.code());
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<GetNonceResponseObject> call, Throwable t) {
                // Transport errors such as no network, a timeout or a body the Gson converter
                // cannot read arrive here instead of in onResponse.
                LogUtility.error("getNonce", t);
                callback.onFailure();
            }
        });
    }
}
