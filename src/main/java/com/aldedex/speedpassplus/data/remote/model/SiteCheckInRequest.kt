/*
 * Check-in request data: location, station, pump number and whether QR scanning was used.
 */
package com.aldedex.speedpassplus.data.remote.model

class SiteCheckInRequest (var latitude: String? = null,
                          var longitude: String? = null,
                          var stationId: String? = "",
                          var pumpNumber: Int = 0,
                          var qrScannerUsed: Boolean = false)
