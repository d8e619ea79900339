package com.pelsania.speedpassplus.lib.services;

import android.location.Location;

/**
 * Interface class to access the location.
 */
public interface LocationResponse {

    /**
     * Interface method to access current location.
     * @param location - location
     */
    void getLocation(Location location);

    /**
     * Error method to handle the error.
     */
    void onFailure();

}
