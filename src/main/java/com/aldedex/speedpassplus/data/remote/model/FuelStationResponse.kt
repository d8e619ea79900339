/*
 * Holds an optional list of FuelStation entries under sites.
 */
package com.aldedex.speedpassplus.data.remote.model

class FuelStationResponse {

    var sites: List<FuelStation>? = null
}
