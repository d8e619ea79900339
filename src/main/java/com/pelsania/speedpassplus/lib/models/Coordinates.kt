/*
 * Mutable latitude and longitude pair, compared by value as a data class.
 */
package com.pelsania.speedpassplus.lib.models

data class Coordinates(
    var latitude: Double,
    var longitude: Double
)
