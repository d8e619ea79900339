/*
 * Holds one station search: search coordinates, distance values per axis, and an optional set of
 * filter IDs that defaults to null.
 */
package com.aldedex.speedpassplus.data.local.requests

class GetFuelStationsRequest constructor(
    var searchLongitude: Double,
    var searchLatitude: Double,
    var distanceLongitude: Double,
    var distanceLatitude: Double,
    var filterIds: Set<String>? = null
)
