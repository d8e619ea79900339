/*
 * Declares a nonce request that returns nothing directly. Its outcome reaches the caller through
 * the GetNonceCallback, which is passed along with the authorization, API key, URL and parameters.
 */
package com.aldedex.speedpassplus.data.remote.add_payment_method_repository;

import com.aldedex.speedpassplus.data.remote.add_payment_method_repository.callback.GetNonceCallback;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters;

import java.net.URL;

public interface FdcDataContract {

    void getNonce(String authorization, String apiKey, URL clientRequestUrl, GetNonceParameters getNonceParameters,
                  GetNonceCallback callback);

}
