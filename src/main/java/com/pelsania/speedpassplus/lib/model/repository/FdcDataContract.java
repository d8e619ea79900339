package com.pelsania.speedpassplus.lib.model.repository;

import com.pelsania.speedpassplus.lib.model.entity.GetNonceParameters;
import com.pelsania.speedpassplus.lib.model.repository.callback.GetNonceCallback;

import java.net.URL;

/**
 * Contract for fetching a nonce. Results arrive only through the callback, not as a return value.
 */
public interface FdcDataContract {

    void getNonce(String baseURL, String authorization, URL accessTokenURL, GetNonceParameters parameters, final GetNonceCallback callback);

}
