package com.pelsania.speedpassplus.lib.samsungpay;

/**
 * SamsungPayStatusResponse contains the callbacks for determining success or failure in initializing
 * Samsung Pay on this device
 */
public abstract class SamsungPayStatusResponse {

    /**
     * This interface method is called when the app has successfully determined
     * that Samsung Pay is functional
     *
     */
    public abstract void onSuccess();

    /**
     * This method is called when there is a failure in determining Samsung Pay status
     *
     * @param status - the status of Samsung Pay according to Samsung
     */
    public abstract void onFailure(SamsungPayStatus status);
}
