/*
 * Callback for enrollment: onSuccess gets the parsed reply, and onFailure gets a non-success code
 * or null.
 */
package com.pelsania.speedpassplus.lib.loyalty.enrollUser;

import com.pelsania.speedpassplus.lib.common.ResponseCode;

public abstract class GetCardResponse {

    public abstract void onSuccess(GetCardResponseObject responseData);

    public abstract void onFailure(ResponseCode responseCode);
}
