package com.pelsania.speedpassplus.lib.samsungpay;

/**
 * SamsungPayResponse contains the callbacks for continuing the payment flow after
 * receiving success or failure from Samsung Pay
 */
public abstract class SamsungPayResponse {

    /**
     * This interface method is called when the app has successfully obtained
     * the payload from Samsung Pay
     *
     * @param payload - string type payload
     */
    public abstract void onSuccess(String payload);

    /**
     * This method is called when there is a failure in determining payload
     *
     * @param error - the error message describing the failure
     */
    public abstract void onFailure(String error);
}
