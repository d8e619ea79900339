/*
 * Callback that receives either a parsed smart card or a failure code.
 */
package com.pelsania.speedpassplus.lib.applyAndBuy;

public abstract class ApplyCardResponse {
    public abstract void onSuccess(SmartCard smartCard);

    public abstract void onFailure(String code);
}
