/*
 * Result callback for fuel finder calls: a station list, or a code and message on failure.
 */
package com.pelsania.speedpassplus.lib.fuelfinder;

import java.util.List;

public interface FuelFinderResponse {
    void onSuccess(List<FuelStation> fuelStationList);
    void onFailure(String code, String error);
}
