/*
 * Receives the outcome of getNonce: a response object on success, or a bare failure signal that
 * carries no error details.
 */
package com.aldedex.speedpassplus.data.remote.add_payment_method_repository.callback;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject;

public interface GetNonceCallback {

    void onSuccess(GetNonceResponseObject getNonceResponseObject);

    void onFailure();

}
