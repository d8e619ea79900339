/*
 * Contract for requesting a nonce. An implementation receives the base URL, the authorization
 * value, an access-token URL and the request body, and reports back through GetNonceCallback.
 */
package com.pelsania.speedpassplus.lib.model.repository;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters;
import com.pelsania.speedpassplus.lib.model.repository.callback.GetNonceCallback;

import java.net.URL;

public interface FdcDataContract {

    void getNonce(String baseURL, String authorization, URL accessTokenURL, GetNonceParameters parameters, final GetNonceCallback callback);

}
