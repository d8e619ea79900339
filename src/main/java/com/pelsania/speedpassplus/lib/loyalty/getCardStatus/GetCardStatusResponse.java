/*
 * Status callback: onFailure gets the parsed reply for non-success codes, and null otherwise.
 */
package com.pelsania.speedpassplus.lib.loyalty.getCardStatus;

public abstract class GetCardStatusResponse {

    public abstract void onSuccess(GetCardStatusResponseObject responseData);

    public abstract void onFailure(GetCardStatusResponseObject responseData);
}
