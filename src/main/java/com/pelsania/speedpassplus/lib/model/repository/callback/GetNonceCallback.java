package com.pelsania.speedpassplus.lib.model.repository.callback;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject;

/**
 * Exactly one of these methods is expected per request. onFailure carries no detail about the
 * cause.
 */
public interface GetNonceCallback {

    /**
     * Get an EMV Nonce
     *
     * @param responseObject recreate model object from JSON response. See {@link GetNonceResponseObject}.
     */
    void onSuccess(GetNonceResponseObject responseObject);

    /**
     * Called when the request fails.
     */
    void onFailure();
}
