/*
 * Carries a station check-in: coordinates as strings, the station id, the pump number, and whether
 * a QR scanner was used.
 */
package com.aldedex.speedpassplus.storage.database.model

class SiteCheckInRequest(
    val latitude: String? = null,
    val longitude: String? = null,
    val stationId: String? = "",
    val pumpNumber: Int = 0,
    val qrScannerUsed: Boolean = false
) {

}
