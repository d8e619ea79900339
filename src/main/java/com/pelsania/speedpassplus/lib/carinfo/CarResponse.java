package com.pelsania.speedpassplus.lib.carinfo;

import org.json.JSONObject;

/**
 * Callback for car adapter calls. Implementations must handle a null JSON argument in both
 * methods.
 */
public abstract class CarResponse {
    /**
     * This is the function to be called on success response
     *
     * @param jsonObject This is a JSON response after successful operation
     */
    public abstract void onSuccess(JSONObject jsonObject);

    /**
     * This is the function to be called on failure response
     *
     * @param jsonObject This is a JSON response after unsuccessful operation
     */
    public abstract void onFailure(JSONObject jsonObject);

}
