/*
 * Callback pair for a request that returns no data: success, or failure with an error string.
 */
package com.pelsania.speedpassplus.lib.common;

public abstract class ServiceResponse {
    public abstract void onSuccess();
    public abstract void onFailure(String error);
}
